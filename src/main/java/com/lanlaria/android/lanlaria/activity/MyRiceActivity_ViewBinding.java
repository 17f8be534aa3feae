/*
 * Binds MyRiceActivity's four view fields to its layout and sends clicks on the pay and record
 * rows to its onClick. The constructor finds and casts each view, keeps the two clickable ones and
 * attaches a DebouncingOnClickListener to each. unbind clears the fields and those two listeners,
 * and throws if it runs twice.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.TitleView;

public class MyRiceActivity_ViewBinding implements Unbinder {
    private MyRiceActivity target;
    private View viewRlPay;
    private View viewRlPayRecord;

    @UiThread
    public MyRiceActivity_ViewBinding(MyRiceActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TitleView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        // rlPay is looked up once and used for both the field and the listener. A missing view, or
        // one that is not a RelativeLayout, throws here.
        view = Utils.findRequiredView(source, R.id.rlPay, "field 'rlPay' and method 'onClick'");
        target.rlPay = Utils.castView(view, R.id.rlPay, "field 'rlPay'", RelativeLayout.class);
        viewRlPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlPayRecord, "field 'rlPayRecord' and method 'onClick'");
        target.rlPayRecord = Utils.castView(view, R.id.rlPayRecord, "field 'rlPayRecord'", RelativeLayout.class);
        viewRlPayRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRiceActivity target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind fails at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.tvMoney = null;
        target.rlPay = null;
        target.rlPayRecord = null;

        // The listeners capture target, so they are removed before the view references are
        // dropped, and no click can reach onClick after unbind.
        viewRlPay.setOnClickListener(null);
        viewRlPay = null;
        viewRlPayRecord.setOnClickListener(null);
        viewRlPayRecord = null;
    }
}
