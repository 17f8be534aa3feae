/*
 * Shared click listener for AllLockBinder's loading cover: a click is only passed to VdsAgent, and
 * having a listener makes the cover clickable so it takes taps.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.binder;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class EmptyClickListener implements View.OnClickListener {

    static final View.OnClickListener INSTANCE = new EmptyClickListener();

    private EmptyClickListener() {
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        AllLockBinder.noOpClick(v);
    }
}
