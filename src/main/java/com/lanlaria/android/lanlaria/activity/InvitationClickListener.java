/*
 * Forwards a click to the InvitationActivity it was built with by calling onShareClick with the
 * clicked view, after first passing the click to VdsAgent.
 */
package com.lanlaria.android.lanlaria.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InvitationClickListener implements View.OnClickListener {
  private final InvitationActivity activity;

  InvitationClickListener(InvitationActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onShareClick(view);
  }
}
