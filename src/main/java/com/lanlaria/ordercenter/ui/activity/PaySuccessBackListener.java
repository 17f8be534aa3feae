/*
 * Click listener for the success screen's top-bar right text: it records the click with VdsAgent,
 * then calls the activity's onBackClick, which finishes it.
 */
package com.lanlaria.ordercenter.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PaySuccessBackListener implements View.OnClickListener {
    private final PaySuccessActivity activity;

    PaySuccessBackListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onBackClick(view);
    }
}
