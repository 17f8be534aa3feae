/*
 * Forwards a click to ProductExchangeSuccessActivity.onBackClick with the clicked view. The click
 * first goes to VdsAgent, so it is reported before the activity handles it.
 */
package com.lanlaria.android.lanlaria.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ProductExchangeSuccessClickListener implements View.OnClickListener {
  private final ProductExchangeSuccessActivity activity;

  ProductExchangeSuccessClickListener(ProductExchangeSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
