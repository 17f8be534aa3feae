/*
 * Forwards a click to the ModifyMyInfoActivity it was built with by calling onUnbindConfirm with
 * the clicked view, after first passing the click to VdsAgent.
 */
package com.lanlaria.android.lanlaria.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ModifyMyInfoClickListener implements View.OnClickListener {
  private final ModifyMyInfoActivity activity;

  ModifyMyInfoClickListener(ModifyMyInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onUnbindConfirm(view);
  }
}
