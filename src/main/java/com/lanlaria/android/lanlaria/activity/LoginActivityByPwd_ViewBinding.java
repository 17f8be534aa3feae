/*
 * Wires LoginActivityByPwd's layout to its fields and click handler. The constructor looks up each
 * view by id and stores it on the target. Clicks on the close, login, code-login and
 * forgot-password views go through a DebouncingOnClickListener to target.onClick, and those four
 * views are also kept here so unbind can detach their listeners. unbind may run once and clears
 * all of it.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.ClearEditText;

public class LoginActivityByPwd_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private LoginActivityByPwd target;

  private View ivCloseView;
  private View btnLoginView;
  private View loginByCodeView;
  private View forgetPasswordView;

  /**
   * Runs on the UI thread with source as the root to search; on return every view field the
   * activity reads is set.
   */
  @UiThread
  public LoginActivityByPwd_ViewBinding(final LoginActivityByPwd target, View source) {
    this.target = target;

    View view;
    // A missing required view makes the lookup throw with the quoted description, so the layout
    // ids must match these.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The clicked view itself is forwarded, so onClick can tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_code, "field 'loginByCode' and method 'onClick'");
    target.loginByCode = Utils.castView(view, R.id.login_by_code, "field 'loginByCode'", TextView.class);
    loginByCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWxLogin = Utils.findRequiredViewAsType(source, R.id.ivWxLogin, "field 'ivWxLogin'", ImageView.class);
    // The forgot-password view gets a listener but no field on the target, so this binding holds
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    forgetPasswordView = view;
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
    LoginActivityByPwd target = this.target;
    // Clearing target first means a repeat call throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etMobile = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.loginByCode = null;
    target.ivWxLogin = null;

    // Removing the listeners stops these views from calling back into the activity's onClick.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    loginByCodeView.setOnClickListener(null);
    loginByCodeView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
