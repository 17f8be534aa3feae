/*
 * Looks up the six views of ModifyMyInfoDetailActivity by id in a source view and assigns them
 * directly into the activity's package-visible fields; unbind later sets those fields back to
 * null.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.ClearEditText;
import com.lanlaria.base.widget.TitleView;

public class ModifyMyInfoDetailActivity_ViewBinding implements Unbinder {
    private ModifyMyInfoDetailActivity target;

    @UiThread
    public ModifyMyInfoDetailActivity_ViewBinding(ModifyMyInfoDetailActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TitleView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", ClearEditText.class);
        target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rlNickname, "field 'rlNickname'", RelativeLayout.class);
        target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
        target.etAbout = Utils.findRequiredViewAsType(source, R.id.etAbout, "field 'etAbout'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyMyInfoDetailActivity target = this.target;
        // Clearing target before the fields are nulled makes a second unbind call throw instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.tvName = null;
        target.etName = null;
        target.rlNickname = null;
        target.ll_about = null;
        target.etAbout = null;
    }
}
