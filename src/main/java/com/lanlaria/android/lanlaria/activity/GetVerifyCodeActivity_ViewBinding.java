/*
 * Binds GetVerifyCodeActivity's views by id to its fields and routes clicks on three views to its
 * onClick through debounced listeners. The constructor does all lookups at once and fails if a
 * required view is missing or has the wrong type. unbind clears the fields and listeners and may
 * run only once per binding.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.ClearEditText;

public class GetVerifyCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the guard against a second unbind.
   */
  private GetVerifyCodeActivity target;

  /**
   * Kept only so unbind can remove the click listeners later.
   */
  private View tvGetCodeView;
  private View btnNextView;
  private View ivCloseView;

  @UiThread
  public GetVerifyCodeActivity_ViewBinding(final GetVerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is absent or of another
    // type.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on the previous one before
    // calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivClose is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetVerifyCodeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.btnNext = null;

    // Removing the listeners drops their references to the old target along with the views.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
