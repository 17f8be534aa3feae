/*
 * Connects an OrderDetailActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches click listeners that all forward to the
 * activity's single onClick(View). Six clickable views are also kept in this binder's own fields
 * so unbind can later detach their listeners. unbind reverses the work once: it drops the activity
 * reference, nulls every bound field, then removes and forgets each listener, and a second call
 * throws.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.widget.RemindView;
import com.lanlaria.base.widget.TitleView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, set by the constructor and nulled by unbind, which uses null to detect a
   * repeated unbind.
   */
  private OrderDetailActivity target;

  /**
   * Holds the llCancel view only so unbind can remove its click listener; the other View fields
   * below do the same for their own views.
   */
  private View view2131296500;

  private View view2131296502;

  private View view2131296498;

  private View view2131296507;

  private View view2131296821;

  private View view2131296503;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must be present
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, so a
    // layout change that drops or retypes one of these views fails when the activity is bound
    // instead of leaving a field null.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TitleView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
    target.tvUseDate = Utils.findRequiredViewAsType(source, R.id.tvUseDate, "field 'tvUseDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvNumAndDevice = Utils.findRequiredViewAsType(source, R.id.tvNumAndDevice, "field 'tvNumAndDevice'", TextView.class);
    target.tvEnableTime = Utils.findRequiredViewAsType(source, R.id.tvEnableTime, "field 'tvEnableTime'", TextView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tvPeopleName, "field 'tvPeopleName'", TextView.class);
    target.tvPeopleTel = Utils.findRequiredViewAsType(source, R.id.tvPeopleTel, "field 'tvPeopleTel'", TextView.class);
    target.viewRemind = Utils.findRequiredViewAsType(source, R.id.viewRemind, "field 'viewRemind'", RemindView.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.flMain, "field 'flMain'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // For clickable views the plain lookup comes first, so the same View can be both cast into the
    // activity field and kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.llCancel, "field 'llCancel' and method 'onClick'");
    target.llCancel = Utils.castView(view, R.id.llCancel, "field 'llCancel'", LinearLayout.class);
    view2131296500 = view;
    // The debouncing listener filters rapid repeated clicks. Every handler passes the clicked view
    // on, so onClick must tell the buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llContactServer, "field 'llContactServer' and method 'onClick'");
    target.llContactServer = Utils.castView(view, R.id.llContactServer, "field 'llContactServer'", LinearLayout.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBluetooth, "field 'llBluetooth' and method 'onClick'");
    target.llBluetooth = Utils.castView(view, R.id.llBluetooth, "field 'llBluetooth'", LinearLayout.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGoPay, "field 'llGoPay' and method 'onClick'");
    target.llGoPay = Utils.castView(view, R.id.llGoPay, "field 'llGoPay'", LinearLayout.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCancelBottom = Utils.findRequiredViewAsType(source, R.id.llCancelBottom, "field 'llCancelBottom'", LinearLayout.class);
    // tvNoNet and llContactServer2 get only a listener and no activity field; their View is kept
    // here solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tvNoNet, "method 'onClick'");
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llContactServer2, "method 'onClick'");
    view2131296503 = view;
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
    OrderDetailActivity target = this.target;
    // Clearing target before anything else makes a second unbind hit this check and throw instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvOrderNo = null;
    target.tvMoney = null;
    target.tvStatus = null;
    target.tvRoomName = null;
    target.tvUseDate = null;
    target.tvAddress = null;
    target.tvNumAndDevice = null;
    target.tvEnableTime = null;
    target.tvPeopleName = null;
    target.tvPeopleTel = null;
    target.viewRemind = null;
    target.flMain = null;
    target.llBottom = null;
    target.llCancel = null;
    target.llContactServer = null;
    target.llBluetooth = null;
    target.llGoPay = null;
    target.llCancelBottom = null;

    // Each anonymous listener captures target, so detaching them removes that reference to the
    // activity from the views.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}
