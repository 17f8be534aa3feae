/*
 * Forwards a click to the MyInfoActivity it was built with by calling onUnbindWeChatClick with the
 * clicked view, after first passing the click to VdsAgent.
 */
package com.lanlaria.android.lanlaria.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MyInfoUnbindWeChatClickListener implements View.OnClickListener {
  private final MyInfoActivity activity;

  MyInfoUnbindWeChatClickListener(MyInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onUnbindWeChatClick(view);
  }
}
