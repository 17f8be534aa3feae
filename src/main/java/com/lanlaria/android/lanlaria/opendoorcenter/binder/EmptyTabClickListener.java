/*
 * Same as EmptyClickListener but installed by AllLockTabListener on tab change: it reports the
 * click to VdsAgent and does nothing else, so the cover absorbs taps.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.binder;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class EmptyTabClickListener implements View.OnClickListener {

    static final View.OnClickListener INSTANCE = new EmptyTabClickListener();

    private EmptyTabClickListener() {
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        AllLockTabListener.noOpClick(v);
    }
}
