/*
 * Forwards a click to IdCardJoinTeamSearchActivity.onCancelClick with the clicked view. The click
 * first goes to VdsAgent, so it is reported before the activity handles it.
 */
package com.lanlaria.android.lanlaria.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class IdCardJoinTeamSearchClickListener implements View.OnClickListener {
  private final IdCardJoinTeamSearchActivity activity;

  IdCardJoinTeamSearchClickListener(IdCardJoinTeamSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onCancelClick(view);
  }
}
