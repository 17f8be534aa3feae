/*
 * ButterKnife binding for WelcomeActivity. The constructor finds four views in source by id and
 * assigns them to the target's fields, with findRequiredViewAsType failing if a view is missing or
 * has the wrong type. unbind nulls those fields once, and a second call returns early because
 * target has already been cleared.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.ivAd = Utils.findRequiredViewAsType(source, R.id.ivAd, "field 'ivAd'", ImageView.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tvPass, "field 'tvPass'", TextView.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rlAd, "field 'rlAd'", RelativeLayout.class);
    target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.ivAd = null;
    target.tvPass = null;
    target.rlAd = null;
    target.cl_bottom = null;
  }
}
