/*
 * Connects CommunityFragment's onClick to the rbActive and rbTeam views. Each view gets a
 * debouncing listener that forwards the clicked view to the target, and unbind removes both
 * listeners and drops every reference.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  private View rbActiveView;
  private View rbTeamView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rbActive, "method 'onClick'");
    rbActiveView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding one to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbTeam, "method 'onClick'");
    rbTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is set to null by the first unbind, so a second call fails here instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rbActiveView.setOnClickListener(null);
    rbActiveView = null;
    rbTeamView.setOnClickListener(null);
    rbTeamView = null;
  }
}
