/*
 * Click handler for the title bar's back icon: it reports the click to VdsAgent, then has
 * TitleView.finishActivity finish the Activity held as the stored Context.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class FinishClickListener implements View.OnClickListener {

    private final Context context;

    FinishClickListener(Context context) {
        this.context = context;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        TitleView.finishActivity(context, v);
    }
}
