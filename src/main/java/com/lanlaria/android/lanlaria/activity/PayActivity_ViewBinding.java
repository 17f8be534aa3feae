/*
 * Connects a PayActivity to its layout. The constructor finds each required view, assigns it to
 * the activity's fields, and routes its clicks to one of two handlers. The four amount buttons and
 * the pay button call onClick, while the two channel buttons call onRbClick. Each clickable view
 * is also kept in a binder field, so that unbind, which may run only once, can null the activity
 * fields and then detach and forget every listener.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.TitleView;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private PayActivity target;

  /**
   * Kept only so unbind can remove the rbOne listener; the other View fields do the same for their
   * buttons.
   */
  private View view2131296600;

  private View view2131296607;

  private View view2131296604;

  private View view2131296601;

  private View view2131296593;

  private View view2131296608;

  private View view2131296329;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the whole decor view, so every id below must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type throws here, so binding fails at once instead of
    // leaving a field null.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.rbOne, "field 'rbOne' and method 'onClick'");
    target.rbOne = Utils.castView(view, R.id.rbOne, "field 'rbOne'", RadioButton.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbTwo, "field 'rbTwo' and method 'onClick'");
    target.rbTwo = Utils.castView(view, R.id.rbTwo, "field 'rbTwo'", RadioButton.class);
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbThree, "field 'rbThree' and method 'onClick'");
    target.rbThree = Utils.castView(view, R.id.rbThree, "field 'rbThree'", RadioButton.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbOther, "field 'rbOther' and method 'onClick'");
    target.rbOther = Utils.castView(view, R.id.rbOther, "field 'rbOther'", RadioButton.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbAlipay, "field 'rbAlipay' and method 'onRbClick'");
    target.rbAlipay = Utils.castView(view, R.id.rbAlipay, "field 'rbAlipay'", RadioButton.class);
    view2131296593 = view;
    // The channel buttons go to onRbClick, unlike the amount buttons above, so onClick never
    // receives their clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbWechatPay, "field 'rbWechatPay' and method 'onRbClick'");
    target.rbWechatPay = Utils.castView(view, R.id.rbWechatPay, "field 'rbWechatPay'", RadioButton.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    view2131296329 = view;
    // The pay button shares onClick with the amount buttons; the debouncing listener filters rapid
    // repeated taps.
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
    PayActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.rbOther = null;
    target.etMoney = null;
    target.tvPay = null;
    target.rbAlipay = null;
    target.rbWechatPay = null;
    target.btnPay = null;

    // Listeners are cleared after the fields; each anonymous listener captures target, so removing
    // them drops that reference to the activity from each view.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
