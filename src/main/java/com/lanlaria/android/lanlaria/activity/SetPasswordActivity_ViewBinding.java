/*
 * Fills SetPasswordActivity's two password fields and its confirm button, and sends clicks on
 * btnConfirm and ivClose to the activity's onClick through debouncing listeners. The clickable
 * views are kept so unbind can detach their listeners; unbind clears fields and listeners and can
 * run only once.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.widget.PasswordEditText;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same is true of viewIvClose.
   */
  private View viewBtnConfirm;

  private View viewIvClose;

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", PasswordEditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.etPasswordAgain, "field 'etPasswordAgain'", PasswordEditText.class);
    // One lookup of btnConfirm supplies both the typed field and the click source, so a missing id
    // fails with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // Repeat taps in quick succession are filtered, so the confirm handler is not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close view is only wired for clicks and gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btnConfirm = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // listener objects that point at the activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
