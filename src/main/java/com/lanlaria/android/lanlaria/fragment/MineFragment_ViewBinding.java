/*
 * Binds MineFragment's views from an inflated layout with ButterKnife and sends clicks on thirteen
 * of them to two handlers. The constructor looks up each required view by id, casts it into the
 * matching target field, and for clickable ones keeps the view in a local field and attaches a
 * debouncing listener. Views that need a login call onNeedLoginClick, and the rest call
 * onNoNeedLoginClick. unbind reverses all of this once: it nulls the target's view fields, removes
 * every listener and drops the kept views.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.CommonShapeButton;
import com.lanlaria.base.widget.CustomTextView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Each of these fields keeps a clickable view so unbind can remove its listener; the target's
   * own field for the same view is nulled first.
   */
  private View ivHeadClick;
  private View rlMyOrderClick;
  private View rlMyTeamClick;
  private View rlMyActivityClick;
  private View rlAboutUsClick;
  private View llLoginClick;
  private View btnJoinClick;
  private View llRiceClick;
  private View llCouponClick;
  private View rlCheckUpdateClick;
  private View rlFaceClick;
  private View rlSelectHostClick;
  private View rlTestWebClick;

  /**
   * Must run on the UI thread; each lookup throws if the id is missing from source or the view has
   * the wrong type, so a layout change fails here rather than later.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception when the view is absent, naming both the
    // field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onNeedLoginClick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadClick = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself on the
    // main thread, so a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNeedLoginClick(p0);
      }
    });
    // Views with no click handler are bound in one step with findRequiredViewAsType and need no
    // field of their own.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'tvHead'", TextView.class);
    target.tvHeadDes = Utils.findRequiredViewAsType(source, R.id.tvHeadDes, "field 'tvHeadDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMyOrder, "field 'rlMyOrder' and method 'onNeedLoginClick'");
    target.rlMyOrder = Utils.castView(view, R.id.rlMyOrder, "field 'rlMyOrder'", RelativeLayout.class);
    rlMyOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNeedLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyTeam, "field 'rlMyTeam' and method 'onNeedLoginClick'");
    target.rlMyTeam = Utils.castView(view, R.id.rlMyTeam, "field 'rlMyTeam'", CustomTextView.class);
    rlMyTeamClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNeedLoginClick(p0);
      }
    });
    // From here the handler changes: these views call onNoNeedLoginClick.
    view = Utils.findRequiredView(source, R.id.rlMyActivity, "field 'rlMyActivity' and method 'onNoNeedLoginClick'");
    target.rlMyActivity = Utils.castView(view, R.id.rlMyActivity, "field 'rlMyActivity'", CustomTextView.class);
    rlMyActivityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoNeedLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAboutUs, "field 'rlAboutUs' and method 'onNoNeedLoginClick'");
    target.rlAboutUs = Utils.castView(view, R.id.rlAboutUs, "field 'rlAboutUs'", RelativeLayout.class);
    rlAboutUsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoNeedLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLogin, "field 'llLogin' and method 'onNoNeedLoginClick'");
    target.llLogin = Utils.castView(view, R.id.llLogin, "field 'llLogin'", ConstraintLayout.class);
    llLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoNeedLoginClick(p0);
      }
    });
    // Four text views are bound one after another with no listeners between them.
    target.tvMyRice = Utils.findRequiredViewAsType(source, R.id.tvMyRice, "field 'tvMyRice'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_rice = Utils.findRequiredViewAsType(source, R.id.tv_rice, "field 'tv_rice'", TextView.class);
    target.tvMyCoupon = Utils.findRequiredViewAsType(source, R.id.tvMyCoupon, "field 'tvMyCoupon'", TextView.class);
    // btnJoin, ll_rice and ll_coupon all share onNeedLoginClick, so that method tells them apart
    // by the clicked view.
    view = Utils.findRequiredView(source, R.id.btnJoin, "field 'btnJoin' and method 'onNeedLoginClick'");
    target.btnJoin = Utils.castView(view, R.id.btnJoin, "field 'btnJoin'", CommonShapeButton.class);
    btnJoinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNeedLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rice, "field 'll_rice' and method 'onNeedLoginClick'");
    target.ll_rice = Utils.castView(view, R.id.ll_rice, "field 'll_rice'", LinearLayout.class);
    llRiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNeedLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onNeedLoginClick'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    llCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNeedLoginClick(p0);
      }
    });
    target.llRiceCoupon = Utils.findRequiredViewAsType(source, R.id.llRiceCoupon, "field 'llRiceCoupon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlCheckUpdate, "field 'rlCheckUpdate' and method 'onNoNeedLoginClick'");
    target.rlCheckUpdate = Utils.castView(view, R.id.rlCheckUpdate, "field 'rlCheckUpdate'", CustomTextView.class);
    rlCheckUpdateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoNeedLoginClick(p0);
      }
    });
    // The view with id rlFace is stored in the field tvFaceStatus, so any lookup error names
    // tvFaceStatus.
    view = Utils.findRequiredView(source, R.id.rlFace, "field 'tvFaceStatus' and method 'onNeedLoginClick'");
    target.tvFaceStatus = Utils.castView(view, R.id.rlFace, "field 'tvFaceStatus'", CustomTextView.class);
    rlFaceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNeedLoginClick(p0);
      }
    });
    // rlSelectHost and rlTestWeb, like rlCheckUpdate above, go to onNoNeedLoginClick.
    view = Utils.findRequiredView(source, R.id.rlSelectHost, "field 'rlSelectHost' and method 'onNoNeedLoginClick'");
    target.rlSelectHost = Utils.castView(view, R.id.rlSelectHost, "field 'rlSelectHost'", CustomTextView.class);
    rlSelectHostClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoNeedLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTestWeb, "field 'rlTestWeb' and method 'onNoNeedLoginClick'");
    target.rlTestWeb = Utils.castView(view, R.id.rlTestWeb, "field 'rlTestWeb'", CustomTextView.class);
    rlTestWebClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoNeedLoginClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared, so the nulling below still reaches
    // the fragment.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after its view hierarchy is
    // gone.
    target.ivHead = null;
    target.tvHead = null;
    target.tvHeadDes = null;
    target.rlMyOrder = null;
    target.rlMyTeam = null;
    target.rlMyActivity = null;
    target.rlAboutUs = null;
    target.llLogin = null;
    target.tvMyRice = null;
    target.tv_coupon = null;
    target.tv_rice = null;
    target.tvMyCoupon = null;
    target.btnJoin = null;
    target.ll_rice = null;
    target.ll_coupon = null;
    target.llRiceCoupon = null;
    target.rlCheckUpdate = null;
    target.tvFaceStatus = null;
    target.rlSelectHost = null;
    target.rlTestWeb = null;

    // Removing each listener breaks the link from the view to the fragment through the anonymous
    // listener.
    ivHeadClick.setOnClickListener(null);
    ivHeadClick = null;
    rlMyOrderClick.setOnClickListener(null);
    rlMyOrderClick = null;
    rlMyTeamClick.setOnClickListener(null);
    rlMyTeamClick = null;
    rlMyActivityClick.setOnClickListener(null);
    rlMyActivityClick = null;
    rlAboutUsClick.setOnClickListener(null);
    rlAboutUsClick = null;
    llLoginClick.setOnClickListener(null);
    llLoginClick = null;
    btnJoinClick.setOnClickListener(null);
    btnJoinClick = null;
    llRiceClick.setOnClickListener(null);
    llRiceClick = null;
    llCouponClick.setOnClickListener(null);
    llCouponClick = null;
    rlCheckUpdateClick.setOnClickListener(null);
    rlCheckUpdateClick = null;
    rlFaceClick.setOnClickListener(null);
    rlFaceClick = null;
    rlSelectHostClick.setOnClickListener(null);
    rlSelectHostClick = null;
    // The last of the thirteen clickable views, in the same order in which the constructor
    // attached them.
    rlTestWebClick.setOnClickListener(null);
    rlTestWebClick = null;
  }
}
