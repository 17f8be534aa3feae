/*
 * Forwards a click to EnterpriseServiceDetailActivity.dialPhone, after first passing it to
 * VdsAgent. The FragmentActivity, label and GeneralFragmentDialog are fixed when the listener is
 * built, so every click reuses those same three values along with the clicked view.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlaria.android.lanlaria.dialog.GeneralFragmentDialog;

final class EnterpriseServiceDetailClickListener implements View.OnClickListener {
  private final EnterpriseServiceDetailActivity activity;

  private final FragmentActivity fragmentActivity;

  private final String label;

  private final GeneralFragmentDialog dialog;

  EnterpriseServiceDetailClickListener(EnterpriseServiceDetailActivity activity,
      FragmentActivity fragmentActivity, String label, GeneralFragmentDialog dialog) {
    this.activity = activity;
    this.fragmentActivity = fragmentActivity;
    this.label = label;
    this.dialog = dialog;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.dialPhone(fragmentActivity, label, dialog, view);
  }
}
