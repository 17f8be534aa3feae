/*
 * Forwards a click to the IdCardPactActivity it was built with by calling onCancelClick with the
 * clicked view, after first passing the click to VdsAgent.
 */
package com.lanlaria.android.lanlaria.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class IdCardPactClickListener implements View.OnClickListener {
  private final IdCardPactActivity activity;

  IdCardPactClickListener(IdCardPactActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onCancelClick(view);
  }
}
