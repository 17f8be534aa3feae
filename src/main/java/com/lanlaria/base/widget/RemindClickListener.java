/*
 * Shared stateless click handler exposed as INSTANCE, so callers never construct it; each click is
 * reported to VdsAgent and then passed to RemindView.noOp.
 */
package com.lanlaria.base.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RemindClickListener implements View.OnClickListener {

    static final View.OnClickListener INSTANCE = new RemindClickListener();

    private RemindClickListener() {
        // no-op
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        RemindView.noOp(v);
    }
}
