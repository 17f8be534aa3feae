/*
 * Forwards a click to the HomeActivity it was built with by calling onQuickLockDismissed with the
 * clicked view, after first passing the click to VdsAgent.
 */
package com.lanlaria.android.lanlaria.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class HomeClickListener implements View.OnClickListener {
  private final HomeActivity activity;

  HomeClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onQuickLockDismissed(view);
  }
}
