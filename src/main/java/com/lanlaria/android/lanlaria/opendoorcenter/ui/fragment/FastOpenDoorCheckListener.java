/*
 * Relays the quick-open switch's checked changes to its fragment, first reporting each change to
 * the VdsAgent instrumentation hook, then calling onQuickOpenChanged.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.fragment;

import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class FastOpenDoorCheckListener
        implements CompoundButton.OnCheckedChangeListener {
    private final FastOpenDoorFragment fragment;

    FastOpenDoorCheckListener(FastOpenDoorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        this.fragment.onQuickOpenChanged(buttonView, isChecked);
    }
}
