/*
 * Forwards a click to ModifyMyInfoDetailActivity.onAboutClick with the clicked view, after first
 * passing it to VdsAgent. The Email, Nickname and Sign listeners follow the same pattern on the
 * same activity.
 */
package com.lanlaria.android.lanlaria.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ModifyMyInfoDetailAboutClickListener implements View.OnClickListener {
  private final ModifyMyInfoDetailActivity activity;

  ModifyMyInfoDetailAboutClickListener(ModifyMyInfoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onAboutClick(view);
  }
}
