/*
 * Adapts a View click into a call to RemindView.onRetryClick, passing along the OnFinishListener
 * given at construction and the clicked view, after reporting the click to VdsAgent.
 */
package com.lanlaria.base.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlaria.callback.OnFinishListener;

final class EventClickListener implements View.OnClickListener {

    private final OnFinishListener listener;

    EventClickListener(OnFinishListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        RemindView.onRetryClick(listener, v);
    }
}
