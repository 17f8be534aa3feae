/*
 * Click listener for the call-confirmation dialog built by EnterpriseItemListAdapter: it keeps the
 * adapter, activity, phone number and dialog it was given, reports each click to VdsAgent, then
 * passes those values and the clicked view back to the adapter's dialPhone.
 */
package com.lanlaria.android.lanlaria.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlaria.android.lanlaria.dialog.GeneralFragmentDialog;

final class CallClickListener implements View.OnClickListener {
    private final EnterpriseItemListAdapter adapter;
    private final FragmentActivity activity;
    private final String phone;
    private final GeneralFragmentDialog dialog;

    CallClickListener(EnterpriseItemListAdapter adapter, FragmentActivity activity, String phone, GeneralFragmentDialog dialog) {
        this.adapter = adapter;
        this.activity = activity;
        this.phone = phone;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        adapter.dialPhone(activity, phone, dialog, v);
    }
}
