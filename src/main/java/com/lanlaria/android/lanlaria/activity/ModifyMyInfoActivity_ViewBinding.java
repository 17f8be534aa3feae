/*
 * Connects ModifyMyInfoActivity's layout to its fields and its single click handler. The
 * constructor resolves each id and assigns the typed view to the target. For the nickname, email,
 * real-name and WeChat rows it installs a DebouncingOnClickListener that forwards the clicked view
 * to target.onClick, and it keeps those four views here for later cleanup. unbind reverses all of
 * this and can run only once.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.TitleView;

public class ModifyMyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private ModifyMyInfoActivity target;

  /**
   * The clickable rows are tracked apart from the target's fields so unbind can remove every
   * listener, including the one on rlWeChat, which has no field.
   */
  private View rlNicknameView;
  private View rlEmailView;
  private View rlRealNameView;
  private View rlWeChatView;

  /**
   * Runs on the UI thread with source as the root searched for every id below.
   */
  @UiThread
  public ModifyMyInfoActivity_ViewBinding(final ModifyMyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, and the quoted field
    // name appears in the message, so the layout must contain every one of these views.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlNickname, "field 'rlNickname' and method 'onClick'");
    target.rlNickname = Utils.castView(view, R.id.rlNickname, "field 'rlNickname'", RelativeLayout.class);
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows forward to the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tvWeChat, "field 'tvWeChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEmail, "field 'rlEmail' and method 'onClick'");
    target.rlEmail = Utils.castView(view, R.id.rlEmail, "field 'rlEmail'", RelativeLayout.class);
    rlEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoRealName = Utils.findRequiredViewAsType(source, R.id.tvGoRealName, "field 'tvGoRealName'", TextView.class);
    target.tvRealNameStatus = Utils.findRequiredViewAsType(source, R.id.tvRealNameStatus, "field 'tvRealNameStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlRealName, "field 'rlRealName' and method 'onClick'");
    target.rlRealName = Utils.castView(view, R.id.rlRealName, "field 'rlRealName'", RelativeLayout.class);
    rlRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TitleView.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.svMain, "field 'svMain'", ScrollView.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rbMan, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rbWoman, "field 'rbWoman'", RadioButton.class);
    // rlWeChat gets a listener but is not stored on the target, so the activity meets it only
    // through its id in onClick.
    view = Utils.findRequiredView(source, R.id.rlWeChat, "method 'onClick'");
    rlWeChatView = view;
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
    ModifyMyInfoActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity, such as refreshUserInfo, would hit
    // null, so unbind must come after the last such use.
    target.tvNickname = null;
    target.rlNickname = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvWeChat = null;
    target.rlEmail = null;
    target.tvGoRealName = null;
    target.tvRealNameStatus = null;
    target.rlRealName = null;
    target.topView = null;
    target.svMain = null;
    target.rbMan = null;
    target.rbWoman = null;

    // Detaching each listener keeps later clicks from reaching the activity's onClick.
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlEmailView.setOnClickListener(null);
    rlEmailView = null;
    rlRealNameView.setOnClickListener(null);
    rlRealNameView = null;
    rlWeChatView.setOnClickListener(null);
    rlWeChatView = null;
  }
}
