/*
 * Fills TeamRiceActivity's title, balance text and two clickable rows, and sends clicks on both
 * rows to the activity's onClick through debouncing listeners. The two rows are kept so unbind can
 * remove their listeners; unbind clears fields and listeners and can run only once.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.TitleView;

public class TeamRiceActivity_ViewBinding implements Unbinder {
  private TeamRiceActivity target;

  /**
   * Kept only so unbind can detach the listener; the same is true of viewRlPayRecord.
   */
  private View viewRlPay;

  private View viewRlPayRecord;

  @UiThread
  public TeamRiceActivity_ViewBinding(final TeamRiceActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TitleView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // The rlPay view is looked up once and used both as the typed field and as a click source; the
    // rlPayRecord lookup below works the same way.
    view = Utils.findRequiredView(source, R.id.rlPay, "field 'rlPay' and method 'onClick'");
    target.rlPay = Utils.castView(view, R.id.rlPay, "field 'rlPay'", RelativeLayout.class);
    viewRlPay = view;
    // Repeat taps in quick succession are filtered, so a double tap on the pay row reaches onClick
    // once instead of opening the pay screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPayRecord, "field 'rlPayRecord' and method 'onClick'");
    target.rlPayRecord = Utils.castView(view, R.id.rlPayRecord, "field 'rlPayRecord'", RelativeLayout.class);
    viewRlPayRecord = view;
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
    TeamRiceActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvMoney = null;
    target.rlPay = null;
    target.rlPayRecord = null;

    // Listeners are removed before the view references are dropped, so the rows no longer hold the
    // listener objects that reach the activity.
    viewRlPay.setOnClickListener(null);
    viewRlPay = null;
    viewRlPayRecord.setOnClickListener(null);
    viewRlPayRecord = null;
  }
}
