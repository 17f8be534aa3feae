/*
 * Fills SetPasswordActivityNew's two password fields and its confirm button, and sends clicks on
 * btnLogin and ivClose to the activity's onClick through debouncing listeners. The two clickable
 * views are kept so unbind can detach their listeners; unbind clears fields and listeners and can
 * run only once.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.widget.PasswordEditText;

public class SetPasswordActivityNew_ViewBinding implements Unbinder {
  private SetPasswordActivityNew target;

  /**
   * Kept only so unbind can remove the click listener; the same is true of viewIvClose.
   */
  private View viewBtnLogin;

  private View viewIvClose;

  @UiThread
  public SetPasswordActivityNew_ViewBinding(final SetPasswordActivityNew target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", PasswordEditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.etPasswordAgain, "field 'etPasswordAgain'", PasswordEditText.class);
    // The btnLogin view is looked up once and serves both as the btnConfirm field (cast to Button)
    // and as a click source, which is why the error text names both.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnLogin, "field 'btnConfirm'", Button.class);
    viewBtnLogin = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches onClick
    // once rather than sending two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivClose has no field, only a listener; if the id is missing from the layout, the lookup
    // throws here.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewIvClose = view;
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
    SetPasswordActivityNew target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btnConfirm = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
