/*
 * Fills TeamCouponActivity's title, tab layout and pager fields from the root view, and clears
 * them in unbind; there are no click listeners to manage.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.TitleView;

public class TeamCouponActivity_ViewBinding implements Unbinder {
  private TeamCouponActivity target;

  @UiThread
  public TeamCouponActivity_ViewBinding(TeamCouponActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, so a layout missing
    // topView, tl_tab or vp_content fails at bind time rather than later in setupTabs.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TitleView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamCouponActivity target = this.target;
    // The first unbind clears target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tlTab = null;
    target.vpContent = null;
  }
}
