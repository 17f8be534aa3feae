/*
 * Links MeetingRoomDetailActivity's view fields and click handlers to the views found under a
 * source view, and removes those links on unbind. Each field is looked up by id and cast to its
 * declared type. The three radio buttons pass clicks to onRbClick. The confirm button, the time
 * retry text, the address row and the no-network text pass clicks to onClick. Every one of these
 * listeners is a DebouncingOnClickListener. The clickable views are also kept in private fields,
 * because unbind must remove their listeners after the target's fields are nulled, and two of them
 * have no target field.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.widget.RemindView;
import com.lanlaria.base.widget.TitleView;

public class MeetingRoomDetailActivity_ViewBinding implements Unbinder {
  private MeetingRoomDetailActivity target;

  /**
   * These view references exist only so that unbind can remove the click listeners.
   */
  private View rbTodayView;
  private View rbTomorrowView;
  private View rbFreeView;
  private View btnConfirmView;
  private View tvTimeNoNetView;
  private View rlAddressView;
  private View tvNoNetView;

  @UiThread
  public MeetingRoomDetailActivity_ViewBinding(MeetingRoomDetailActivity target) {
    // Uses the window's decor view as the source, so every lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingRoomDetailActivity_ViewBinding(final MeetingRoomDetailActivity target, View source) {
    this.target = target;

    // The description string names the field for the error raised when the view is missing or has
    // the wrong type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tvSpace, "field 'tvSpace'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tvPeople, "field 'tvPeople'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tvDevice, "field 'tvDevice'", TextView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tvWifi, "field 'tvWifi'", TextView.class);
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tvClean, "field 'tvClean'", TextView.class);
    target.tvDoor = Utils.findRequiredViewAsType(source, R.id.tvDoor, "field 'tvDoor'", TextView.class);
    target.tvCold = Utils.findRequiredViewAsType(source, R.id.tvCold, "field 'tvCold'", TextView.class);
    // Reused for each clickable lookup. Here the lookup and the cast are separate steps, so the
    // plain View can take the listener and the typed view goes to the field.
    View view;
    view = Utils.findRequiredView(source, R.id.rbToday, "field 'rbToday' and method 'onRbClick'");
    target.rbToday = Utils.castView(view, R.id.rbToday, "field 'rbToday'", RadioButton.class);
    rbTodayView = view;
    // The clicked view is passed on, so one onRbClick serves all three radio buttons. The
    // debouncing listener drops repeated clicks that come in while an earlier one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbTomorrow, "field 'rbTomorrow' and method 'onRbClick'");
    target.rbTomorrow = Utils.castView(view, R.id.rbTomorrow, "field 'rbTomorrow'", RadioButton.class);
    rbTomorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbFree, "field 'rbFree' and method 'onRbClick'");
    target.rbFree = Utils.castView(view, R.id.rbFree, "field 'rbFree'", RadioButton.class);
    rbFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbClick(p0);
      }
    });
    target.rgTools = Utils.findRequiredViewAsType(source, R.id.rgTools, "field 'rgTools'", RadioGroup.class);
    target.cursor = Utils.findRequiredViewAsType(source, R.id.cursor, "field 'cursor'", ImageView.class);
    target.rvTimeList = Utils.findRequiredViewAsType(source, R.id.rvTimeList, "field 'rvTimeList'", RecyclerView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TitleView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTimeLong = Utils.findRequiredViewAsType(source, R.id.tvTimeLong, "field 'tvTimeLong'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    // The description names both the field and the handler method, because this view is assigned
    // and also wired for clicks.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The confirm button shares onClick with the other three clickable views that are not radio
    // buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flMain = Utils.findRequiredViewAsType(source, R.id.flMain, "field 'flMain'", FrameLayout.class);
    target.viewRemind = Utils.findRequiredViewAsType(source, R.id.viewRemind, "field 'viewRemind'", RemindView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.llService, "field 'llService'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvTimeNoNet, "field 'tvTimeNoNet' and method 'onClick'");
    target.tvTimeNoNet = Utils.castView(view, R.id.tvTimeNoNet, "field 'tvTimeNoNet'", TextView.class);
    tvTimeNoNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", TextView.class);
    target.tvFreeTime = Utils.findRequiredViewAsType(source, R.id.tvFreeTime, "field 'tvFreeTime'", TextView.class);
    target.rlFreeTime = Utils.findRequiredViewAsType(source, R.id.rlFreeTime, "field 'rlFreeTime'", RelativeLayout.class);
    target.tvDeductionTime = Utils.findRequiredViewAsType(source, R.id.tvDeductionTime, "field 'tvDeductionTime'", TextView.class);
    target.rlDeductionTime = Utils.findRequiredViewAsType(source, R.id.rlDeductionTime, "field 'rlDeductionTime'", RelativeLayout.class);
    // rlAddress has no target field, so rlAddressView is the only reference unbind can use to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.rlAddress, "method 'onClick'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like rlAddress, tvNoNet gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.tvNoNet, "method 'onClick'");
    tvNoNetView = view;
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
    MeetingRoomDetailActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvSpace = null;
    target.tvDesc = null;
    target.tvAddress = null;
    target.tvPeople = null;
    target.tvDevice = null;
    target.tvWifi = null;
    target.tvClean = null;
    target.tvDoor = null;
    target.tvCold = null;
    target.rbToday = null;
    target.rbTomorrow = null;
    target.rbFree = null;
    target.rgTools = null;
    target.cursor = null;
    target.rvTimeList = null;
    target.topView = null;
    target.tvTime = null;
    target.tvTimeLong = null;
    target.tvPrice = null;
    target.tvTotal = null;
    target.btnConfirm = null;
    target.flMain = null;
    target.viewRemind = null;
    target.llService = null;
    target.tvTimeNoNet = null;
    target.tvAddressTitle = null;
    target.tvFreeTime = null;
    target.rlFreeTime = null;
    target.tvDeductionTime = null;
    target.rlDeductionTime = null;

    // Listeners are removed through the stored references, because the target's fields are already
    // null at this point.
    rbTodayView.setOnClickListener(null);
    rbTodayView = null;
    rbTomorrowView.setOnClickListener(null);
    rbTomorrowView = null;
    rbFreeView.setOnClickListener(null);
    rbFreeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvTimeNoNetView.setOnClickListener(null);
    tvTimeNoNetView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    tvNoNetView.setOnClickListener(null);
    tvNoNetView = null;
  }
}
