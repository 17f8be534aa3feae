/*
 * Forwards a click on its view to the AboutUsActivity it was built with, calling dialTel with the
 * clicked view after first passing the click to VdsAgent.
 */
package com.lanlaria.android.lanlaria.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AboutUsClickListener implements View.OnClickListener {
  private final AboutUsActivity activity;

  AboutUsClickListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.dialTel(view);
  }
}
