/*
 * Forwards a click to ModifyMyInfoDetailActivity.onSignClick with the clicked view, after first
 * passing it to VdsAgent. Its sibling listeners route other clicks on that activity the same way.
 */
package com.lanlaria.android.lanlaria.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ModifyMyInfoDetailSignClickListener implements View.OnClickListener {
  private final ModifyMyInfoDetailActivity activity;

  ModifyMyInfoDetailSignClickListener(ModifyMyInfoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onSignClick(view);
  }
}
