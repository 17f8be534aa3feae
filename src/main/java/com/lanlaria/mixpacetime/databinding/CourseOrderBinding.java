/*
 * Shows one course order on a page. The constructor resolves 41 views through mapBindings,
 * setOrderEntity stores the order and marks it dirty, and executeBindings copies the order's
 * fields into fourteen text views. Two values are derived: the three coupon views appear only when
 * has_use_coupon equals 1, and the payment type shows "--" when its name is null or empty.
 * mDirtyFlags, guarded by synchronized(this), links the calls: bit 0x1 marks a new order and 0x2 a
 * full refresh, and either one causes a complete rewrite of the bound views.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.entity.MTCourseOrderEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseOrderBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the 26 views without bound values to slots 15 to 40. Slots 1 to 14 hold the
     * text views written from the order, and slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.xRefreshView, 16);
        sViewsWithIds.put(R.id.flMain, 17);
        sViewsWithIds.put(R.id.line1, 18);
        sViewsWithIds.put(R.id.viewLine1, 19);
        sViewsWithIds.put(R.id.tvMeetingGoods, 20);
        sViewsWithIds.put(R.id.tvGoodsSpecification, 21);
        sViewsWithIds.put(R.id.line2, 22);
        sViewsWithIds.put(R.id.tvMoney, 23);
        sViewsWithIds.put(R.id.line4, 24);
        sViewsWithIds.put(R.id.viewLine4, 25);
        sViewsWithIds.put(R.id.tvCourseTitle, 26);
        sViewsWithIds.put(R.id.tvCourseNameTitle, 27);
        sViewsWithIds.put(R.id.tvCourseTimeTitle, 28);
        sViewsWithIds.put(R.id.tvCourseTimeLengthTitle, 29);
        sViewsWithIds.put(R.id.tvCourseAddressTitle, 30);
        sViewsWithIds.put(R.id.line3, 31);
        sViewsWithIds.put(R.id.viewLine3, 32);
        sViewsWithIds.put(R.id.tvOrderInfoTitle, 33);
        sViewsWithIds.put(R.id.tvOrderNoTitle, 34);
        sViewsWithIds.put(R.id.tvOrderPayTypeTitle, 35);
        sViewsWithIds.put(R.id.tvOrderTimeTitle, 36);
        sViewsWithIds.put(R.id.clBottom, 37);
        sViewsWithIds.put(R.id.llCancel, 38);
        sViewsWithIds.put(R.id.llGoPay, 39);
        sViewsWithIds.put(R.id.viewRemind, 40);
    }

    // views
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ScrollView flMain;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final View line4;
    @NonNull
    public final TextView llCancel;
    @NonNull
    public final TextView llGoPay;
    /**
     * Unlike the other views this field is private; it holds slot 0, the root passed to the
     * constructor.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TitleView title;
    @NonNull
    public final TextView tvCouponCostDesc;
    @NonNull
    public final TextView tvCouponText;
    @NonNull
    public final TextView tvCouponPrice;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCourseAddressTitle;
    @NonNull
    public final TextView tvGoodsType;
    @NonNull
    public final TextView tvCourseNameTitle;
    @NonNull
    public final TextView tvCourseTime;
    @NonNull
    public final TextView tvCourseTimeLength;
    @NonNull
    public final TextView tvCourseTimeLengthTitle;
    @NonNull
    public final TextView tvCourseTimeTitle;
    @NonNull
    public final TextView tvCourseTitle;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    public final TextView tvGoodsSpecification;
    @NonNull
    public final TextView tvMeetingGoods;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvOrderInfoTitle;
    @NonNull
    public final TextView tvOrderCode;
    @NonNull
    public final TextView tvOrderNoTitle;
    @NonNull
    public final TextView tvPayType;
    @NonNull
    public final TextView tvOrderPayTypeTitle;
    @NonNull
    public final TextView tvCreatedAt;
    @NonNull
    public final TextView tvOrderTimeTitle;
    @NonNull
    public final TextView tvOrderType;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine3;
    @NonNull
    public final View viewLine4;
    @NonNull
    public final RemindView viewRemind;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    // variables
    @Nullable
    private MTCourseOrderEntity orderEntity;

    /**
     * Resolves every view once, clears the locating tags of the root and the bound text views, and
     * schedules the first pass. The 0 passed to super means no observable fields are tracked.
     */
    public CourseOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns a 41-slot array: the root at 0, the fourteen bound text views at 1 to 14 and the
        // id-only views at 15 to 40. Each cast below must match the view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.clBottom = (ConstraintLayout) bindings[37];
        this.flMain = (ScrollView) bindings[17];
        this.line1 = (View) bindings[18];
        this.line2 = (View) bindings[22];
        this.line3 = (View) bindings[31];
        this.line4 = (View) bindings[24];
        this.llCancel = (TextView) bindings[38];
        this.llGoPay = (TextView) bindings[39];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TitleView) bindings[15];
        this.tvCouponCostDesc = (TextView) bindings[6];
        // Clears the tag that mapBindings used to find this bound view. Views that only carry an
        // id keep their tags.
        this.tvCouponCostDesc.setTag(null);
        this.tvCouponText = (TextView) bindings[5];
        this.tvCouponText.setTag(null);
        this.tvCouponPrice = (TextView) bindings[7];
        this.tvCouponPrice.setTag(null);
        this.tvAddress = (TextView) bindings[11];
        this.tvAddress.setTag(null);
        this.tvCourseAddressTitle = (TextView) bindings[30];
        this.tvGoodsType = (TextView) bindings[8];
        this.tvGoodsType.setTag(null);
        this.tvCourseNameTitle = (TextView) bindings[27];
        this.tvCourseTime = (TextView) bindings[9];
        this.tvCourseTime.setTag(null);
        this.tvCourseTimeLength = (TextView) bindings[10];
        this.tvCourseTimeLength.setTag(null);
        this.tvCourseTimeLengthTitle = (TextView) bindings[29];
        this.tvCourseTimeTitle = (TextView) bindings[28];
        this.tvCourseTitle = (TextView) bindings[26];
        this.tvGoodsName = (TextView) bindings[3];
        this.tvGoodsName.setTag(null);
        this.tvTotalPrice = (TextView) bindings[4];
        this.tvTotalPrice.setTag(null);
        this.tvGoodsSpecification = (TextView) bindings[21];
        this.tvMeetingGoods = (TextView) bindings[20];
        this.tvMoney = (TextView) bindings[23];
        this.tvOrderInfoTitle = (TextView) bindings[33];
        this.tvOrderCode = (TextView) bindings[12];
        this.tvOrderCode.setTag(null);
        this.tvOrderNoTitle = (TextView) bindings[34];
        this.tvPayType = (TextView) bindings[13];
        this.tvPayType.setTag(null);
        this.tvOrderPayTypeTitle = (TextView) bindings[35];
        this.tvCreatedAt = (TextView) bindings[14];
        this.tvCreatedAt.setTag(null);
        this.tvOrderTimeTitle = (TextView) bindings[36];
        this.tvOrderType = (TextView) bindings[2];
        this.tvOrderType.setTag(null);
        this.tvOrderStatus = (TextView) bindings[1];
        this.tvOrderStatus.setTag(null);
        this.viewLine1 = (View) bindings[19];
        this.viewLine3 = (View) bindings[32];
        this.viewLine4 = (View) bindings[25];
        this.viewRemind = (RemindView) bindings[40];
        this.xRefreshView = (SmartRefreshLayout) bindings[16];
        setRootTag(root);
        // Replaces the all-ones start value with 0x2. With no order yet, the first pass hides the
        // coupon views, shows "--" for the pay type and sets the other texts from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because a full refresh already covers a pending order
            // change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a bind is still owed, including the all-ones value that exists
            // before the constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 belongs to this layout. Other ids return false, and a value of the
        // wrong type throws ClassCastException from the cast.
        switch (variableId) {
            case 3:
                setOrderEntity((MTCourseOrderEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the order (null is allowed), sets bit 0x1, notifies observers of this binding for id
     * 3 and requests a rebind. The views update later, in executeBindings.
     */
    public void setOrderEntity(@Nullable MTCourseOrderEntity orderEntity) {
        this.orderEntity = orderEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step. A setOrderEntity call made during
            // this pass sets a new bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to 0, so a null order compares unequal to 1 and keeps the coupon views hidden.
        int orderEntityHas_use_coupon = 0;
        java.lang.String orderEntityCoupon_cost_desc = null;
        java.lang.String orderEntityActivity_address = null;
        java.lang.String orderEntityGoods_type = null;
        java.lang.String orderEntityActivity_time = null;
        java.lang.String orderEntityActivity_time_count = null;
        java.lang.String orderEntityCoupon_price = null;
        boolean orderEntityHas_use_couponEQuals1 = false;
        java.lang.String orderEntityCreated_at = null;
        java.lang.String orderEntityOrder_code = null;
        java.lang.String orderEntityOrder_type = null;
        java.lang.String orderEntityCoupon_text = null;
        com.lanlaria.mixpacetime.entity.MTCourseOrderEntity orderEntity = this.orderEntity;
        java.lang.String orderEntityOrder_total_price = null;
        java.lang.String orderEntityStatus_name = null;
        java.lang.String orderEntityPay_type_name = null;
        boolean orderEntityPay_type_nameIsEmpty = false;

        // True when the order changed (0x1) or a full refresh was asked for (0x2). Otherwise the
        // views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null order leaves every string null and the coupon flag 0. The null pay type then
            // turns into "--".
            if (orderEntity != null) {
                // read orderEntity.order_code
                orderEntityOrder_code = orderEntity.getOrder_code();
                // read orderEntity.goods_type
                orderEntityGoods_type = orderEntity.getGoods_type();
                // read orderEntity.order_total_price
                orderEntityOrder_total_price = orderEntity.getOrder_total_price();
                // read orderEntity.activity_time_count
                orderEntityActivity_time_count = orderEntity.getActivity_time_count();
                // read orderEntity.created_at
                orderEntityCreated_at = orderEntity.getCreated_at();
                // read orderEntity.activity_address
                orderEntityActivity_address = orderEntity.getActivity_address();
                // read orderEntity.activity_time
                orderEntityActivity_time = orderEntity.getActivity_time();
                // read orderEntity.coupon_price
                orderEntityCoupon_price = orderEntity.getCoupon_price();
                // read orderEntity.order_type
                orderEntityOrder_type = orderEntity.getOrder_type();
                // read orderEntity.coupon_text
                orderEntityCoupon_text = orderEntity.getCoupon_text();
                // read orderEntity.coupon_cost_desc
                orderEntityCoupon_cost_desc = orderEntity.getCoupon_cost_desc();
                // read orderEntity.has_use_coupon
                orderEntityHas_use_coupon = orderEntity.getHas_use_coupon();
                // read orderEntity.status_name
                orderEntityStatus_name = orderEntity.getStatus_name();
                // read orderEntity.pay_type_name
                orderEntityPay_type_name = orderEntity.getPay_type_name();
            }


            // read orderEntity.has_use_coupon == 1
            orderEntityHas_use_couponEQuals1 = (orderEntityHas_use_coupon) == (1);
            // read TextUtils.isEmpty(orderEntity.pay_type_name)
            orderEntityPay_type_nameIsEmpty = android.text.TextUtils.isEmpty(orderEntityPay_type_name);
            // Marks the coupon branch in the local copy only: 0x8 when has_use_coupon is 1, 0x4
            // otherwise. mDirtyFlags is not affected.
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderEntityHas_use_couponEQuals1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Marks the pay-type branch in the local copy only: 0x20 for a null or empty name,
            // 0x10 otherwise.
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderEntityPay_type_nameIsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // read orderEntity.has_use_coupon == 1 ? View.VISIBLE : View.GONE
        int orderEntityHas_use_couponEQuals1ViewVISIBLEViewGONE = ((orderEntityHas_use_couponEQuals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read TextUtils.isEmpty(orderEntity.pay_type_name) ? "--" : orderEntity.pay_type_name
        java.lang.String orderEntityPay_type_nameIsEmptyTvPayTypeAndroidStringOrderEntityPayTypeNameOrderEntityPayTypeName = ((orderEntityPay_type_nameIsEmpty) ? ("--") : (orderEntityPay_type_name));

        // The visibility and the "--" choice above are computed on every pass, even from default
        // values, but they reach the views only here. Example: has_use_coupon 2 gives GONE,
        // because only exactly 1 shows the coupon rows. A pay_type_name of "" shows "--", while
        // "card" shows "card".
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponCostDesc, orderEntityCoupon_cost_desc);
            // The coupon description, text and price share this one visibility, so they show or
            // hide together while their texts are still written either way.
            this.tvCouponCostDesc.setVisibility(orderEntityHas_use_couponEQuals1ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponText, orderEntityCoupon_text);
            this.tvCouponText.setVisibility(orderEntityHas_use_couponEQuals1ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponPrice, orderEntityCoupon_price);
            this.tvCouponPrice.setVisibility(orderEntityHas_use_couponEQuals1ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, orderEntityActivity_address);
            // goods_type is written to tvGoodsType here and again to tvGoodsName below, so both
            // views always show the same value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsType, orderEntityGoods_type);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTime, orderEntityActivity_time);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTimeLength, orderEntityActivity_time_count);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, orderEntityGoods_type);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPrice, orderEntityOrder_total_price);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderCode, orderEntityOrder_code);
            // Receives the derived value instead of the raw name, so a missing pay type reads "--"
            // and not an empty field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayType, orderEntityPay_type_nameIsEmptyTvPayTypeAndroidStringOrderEntityPayTypeNameOrderEntityPayTypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedAt, orderEntityCreated_at);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderType, orderEntityOrder_type);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, orderEntityStatus_name);
        }
    }

    /**
     * No observable fields are registered. Only setOrderEntity and invalidateAll schedule rebinds.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): orderEntity
        flag 1 (0x2L): null
        flag 2 (0x4L): orderEntity.has_use_coupon == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): orderEntity.has_use_coupon == 1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): TextUtils.isEmpty(orderEntity.pay_type_name) ? "--" : orderEntity.pay_type_name
        flag 5 (0x20L): TextUtils.isEmpty(orderEntity.pay_type_name) ? "--" : orderEntity.pay_type_name
    flag mapping end*/
}
