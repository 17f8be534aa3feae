/*
 * Connects PayDetailActivity's fields to its layout and routes clicks to its onClick method. The
 * constructor finds each view by id, casts it to the field's type and assigns it. For rbRice,
 * rbAlipay, rbWechatPay, btnConfirm and tvNoNet it also sets a click listener and keeps the view
 * in a private field. unbind undoes both steps: it nulls the activity's fields and clears those
 * five listeners.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.widget.RemindView;
import com.lanlaria.base.widget.TitleView;

public class PayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means unbind has already run.
   */
  private PayDetailActivity target;

  /**
   * Views that received click listeners, kept only so that unbind can remove those listeners.
   */
  private View view2131296593;
  private View view2131296602;
  private View view2131296608;
  private View view2131296821;
  private View view2131296323;

  @UiThread
  public PayDetailActivity_ViewBinding(PayDetailActivity target) {
    // With only the activity given, the window's decor view is the root that is searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailActivity_ViewBinding(final PayDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not found or the view has
    // another type; the quoted text names the field in that message.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TitleView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tvSeats, "field 'tvSeats'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tvDevice, "field 'tvDevice'", TextView.class);
    target.tvTotalContent = Utils.findRequiredViewAsType(source, R.id.tvTotalContent, "field 'tvTotalContent'", TextView.class);
    // A clickable view is found and cast in two steps, so that one view object can be stored for
    // unbind and also given a listener.
    view = Utils.findRequiredView(source, R.id.rbRice, "field 'rbRice' and method 'onClick'");
    target.rbRice = Utils.castView(view, R.id.rbRice, "field 'rbRice'", RadioButton.class);
    view2131296602 = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbAlipay, "field 'rbAlipay' and method 'onClick'");
    target.rbAlipay = Utils.castView(view, R.id.rbAlipay, "field 'rbAlipay'", RadioButton.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbWechatPay, "field 'rbWechatPay' and method 'onClick'");
    target.rbWechatPay = Utils.castView(view, R.id.rbWechatPay, "field 'rbWechatPay'", RadioButton.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgTools = Utils.findRequiredViewAsType(source, R.id.rgTools, "field 'rgTools'", RadioGroup.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flMain = Utils.findRequiredViewAsType(source, R.id.flMain, "field 'flMain'", FrameLayout.class);
    target.viewRemind = Utils.findRequiredViewAsType(source, R.id.viewRemind, "field 'viewRemind'", RemindView.class);
    // tvNoNet has no field on the activity; only its click is bound, to the same onClick method.
    view = Utils.findRequiredView(source, R.id.tvNoNet, "method 'onClick'");
    view2131296821 = view;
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
    PayDetailActivity target = this.target;
    // A second call throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ivPic = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvSeats = null;
    target.tvDevice = null;
    target.tvTotalContent = null;
    target.rbRice = null;
    target.rbAlipay = null;
    target.rbWechatPay = null;
    target.rgTools = null;
    target.tvTotal = null;
    target.btnConfirm = null;
    target.flMain = null;
    target.viewRemind = null;

    // Removing the listeners drops their references to the activity, which the views would
    // otherwise keep holding.
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
  }
}
