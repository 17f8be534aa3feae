/*
 * Binds QRCodeActivity's four view fields to its layout by id and type, without click listeners.
 * Each lookup throws if the id is missing or the view has another type. unbind nulls the fields
 * and throws if called a second time.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.CommonShapeButton;
import com.lanlaria.base.widget.TitleView;

public class QRCodeActivity_ViewBinding implements Unbinder {
    private QRCodeActivity target;

    @UiThread
    public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
        this.target = target;

        target.mDBV = Utils.findRequiredViewAsType(source, R.id.dbv_custom, "field 'mDBV'", DecoratedBarcodeView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TitleView.class);
        target.zxing_status_view = Utils.findRequiredViewAsType(source, R.id.zxing_status_view, "field " +
                "'zxing_status_view'", TextView.class);
        target.btnExplain = Utils.findRequiredViewAsType(source, R.id.btnExplain, "field 'btnExplain'", CommonShapeButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QRCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a repeated unbind fails at the check above instead of running again.
        this.target = null;

        target.mDBV = null;
        target.topView = null;
        target.zxing_status_view = null;
        target.btnExplain = null;
    }
}
