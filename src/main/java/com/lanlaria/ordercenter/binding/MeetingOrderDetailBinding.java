/*
 * Binds a MeetingOrderDetailEntity to the meeting order detail layout and exposes that layout's
 * views as typed fields. The constructor resolves 45 view slots once. setEntity stores the entity,
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the dirty bits
 * under the object lock, reads office_info and order_info with a null check at each level, formats
 * the seat and hour text, and writes nine TextViews plus the visibility of the three coupon views.
 * invalidateAll and setEntity share mDirtyFlags, and either one leads to the same full rewrite of
 * those views.
 */
package com.lanlaria.ordercenter.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlaria.base.widget.LeftTitleRightTextView;
import com.lanlaria.base.widget.LineTitleView;
import com.lanlaria.base.widget.NewFunctionView;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.ordercenter.R;
import com.lanlaria.ordercenter.entity.MeetingMembers;
import com.lanlaria.ordercenter.entity.MeetingOrderDetailEntity;
import com.lanlaria.ordercenter.entity.OfficeInfoEntity;
import com.lanlaria.ordercenter.entity.OrderDetailEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetingOrderDetailBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings gets no table of included layouts and fills every slot from this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view that only needs an id to its slot in the array mapBindings fills, and covers
     * slots 10 to 44. Slots 0 to 9, the root and the nine bound TextViews, are found through their
     * data-binding tags instead.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleView, 10);
        viewsWithIds.put(R.id.xRefreshView, 11);
        viewsWithIds.put(R.id.flMain, 12);
        viewsWithIds.put(R.id.line1, 13);
        viewsWithIds.put(R.id.tvOrderTypeTitle, 14);
        viewsWithIds.put(R.id.line2, 15);
        viewsWithIds.put(R.id.tvMoney, 16);
        viewsWithIds.put(R.id.line3, 17);
        viewsWithIds.put(R.id.tvMeetingInfoTitle, 18);
        viewsWithIds.put(R.id.tvRoomNameTitle, 19);
        viewsWithIds.put(R.id.tvUseDateTitle, 20);
        viewsWithIds.put(R.id.tvAddressTitle, 21);
        viewsWithIds.put(R.id.tvNumAndDeviceTitle, 22);
        viewsWithIds.put(R.id.tvEnableTimeTitle, 23);
        viewsWithIds.put(R.id.line4, 24);
        viewsWithIds.put(R.id.tvOrderInfoTitle, 25);
        viewsWithIds.put(R.id.tvOrderNoTitle, 26);
        viewsWithIds.put(R.id.tvOrderPayTypeTitle, 27);
        viewsWithIds.put(R.id.tvOrderTimeTitle, 28);
        viewsWithIds.put(R.id.line5, 29);
        viewsWithIds.put(R.id.tvMemberInfoTitle, 30);
        viewsWithIds.put(R.id.tvMemberNameTitle, 31);
        viewsWithIds.put(R.id.tvMemberPhoneTitle, 32);
        viewsWithIds.put(R.id.line6, 33);
        viewsWithIds.put(R.id.tvInviteTitle, 34);
        viewsWithIds.put(R.id.tv_meeting_join_num_title, 35);
        viewsWithIds.put(R.id.tv_meeting_join_num, 36);
        viewsWithIds.put(R.id.iv_meeting_join_num, 37);
        viewsWithIds.put(R.id.clBottom, 38);
        viewsWithIds.put(R.id.llCancel, 39);
        viewsWithIds.put(R.id.llGoPay, 40);
        viewsWithIds.put(R.id.bottom_line, 41);
        viewsWithIds.put(R.id.fl_tips, 42);
        viewsWithIds.put(R.id.newFunctionView, 43);
        viewsWithIds.put(R.id.viewRemind, 44);
    }

    @NonNull
    public final View bottomLine;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final NewFunctionView newFunctionView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final View line4;
    @NonNull
    public final View line5;
    @NonNull
    public final View line6;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final LeftTitleRightTextView tvAddressTitle;
    /**
     * Written by executeBindings together with tvCouponText and tvCouponPrice; all three share one
     * visibility derived from has_use_coupon.
     */
    @NonNull
    public final TextView tvCouponCostDesc;
    @NonNull
    public final TextView tvCouponPrice;
    @NonNull
    public final TextView tvCouponText;
    @NonNull
    public final LeftTitleRightTextView tvEnableTimeTitle;
    @NonNull
    public final LineTitleView tvInviteTitle;
    @NonNull
    public final LineTitleView tvMeetingInfoTitle;
    @NonNull
    public final TextView tvMeetingJoinNum;
    @NonNull
    public final TextView tvMeetingJoinNumTitle;
    /**
     * Shows order_info.order_meeting_members.tips, and receives null text when any link in that
     * chain is null.
     */
    @NonNull
    public final TextView tvMeetingTips;
    @NonNull
    public final LineTitleView tvMemberInfoTitle;
    @NonNull
    public final LeftTitleRightTextView tvMemberNameTitle;
    @NonNull
    public final LeftTitleRightTextView tvMemberPhoneTitle;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final LeftTitleRightTextView tvNumAndDeviceTitle;
    @NonNull
    public final LineTitleView tvOrderInfoTitle;
    @NonNull
    public final LeftTitleRightTextView tvOrderNoTitle;
    @NonNull
    public final LeftTitleRightTextView tvOrderPayTypeTitle;
    @NonNull
    public final LeftTitleRightTextView tvOrderTimeTitle;
    @NonNull
    public final LineTitleView tvOrderTypeTitle;
    @NonNull
    public final LeftTitleRightTextView tvRoomNameTitle;
    @NonNull
    public final LeftTitleRightTextView tvUseDateTitle;
    @NonNull
    public final RemindView viewRemind;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    /**
     * Slot 0, the layout root; its tag is cleared in the constructor before setRootTag attaches
     * this binding to the root view.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView ivMeetingJoinNum;
    @NonNull
    public final RelativeLayout flTips;
    @NonNull
    public final TextView llCancel;
    @NonNull
    public final TextView llGoPay;
    @NonNull
    public final TextView tvOfficeName;
    @NonNull
    public final TextView tvOrderTotalPrice;
    @NonNull
    public final TextView tvOrderTotalHours;
    @NonNull
    public final TextView tvOfficeSeatNum;
    @NonNull
    public final TextView tvStatusDesc;
    /**
     * Bit 0x1 means the entity changed and bit 0x2 means invalidateAll ran. The field starts at -1
     * (all bits set), so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;
    /**
     * Written by setEntity outside the lock and copied into a local once per executeBindings, so
     * one pass works from a single entity reference.
     */
    @Nullable
    private MeetingOrderDetailEntity mEntity;

    /**
     * The 0 passed to super is the number of observable fields this binding watches; it watches
     * none, which is why onFieldChange returns false.
     */
    public MeetingOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 45 slots: index 0 is the root, 1 to 9 the bound TextViews, 10 to 44 the views listed in
        // viewsWithIds. Each cast below must match the view type in the layout, or construction
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 45, includedLayouts, viewsWithIds);
        this.bottomLine = (View) bindings[41];
        this.clBottom = (ConstraintLayout) bindings[38];
        this.newFunctionView = (NewFunctionView) bindings[43];
        // Slot 12 comes from the id flMain, not from an id named scrollView, and the cast requires
        // that view to be a ScrollView.
        this.scrollView = (ScrollView) bindings[12];
        this.flTips = (RelativeLayout) bindings[42];
        this.ivMeetingJoinNum = (ImageView) bindings[37];
        this.line1 = (View) bindings[13];
        this.line2 = (View) bindings[15];
        this.line3 = (View) bindings[17];
        this.line4 = (View) bindings[24];
        this.line5 = (View) bindings[29];
        this.line6 = (View) bindings[33];
        this.llCancel = (TextView) bindings[39];
        this.llGoPay = (TextView) bindings[40];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Views found through binding tags have those tags cleared once their slot is filled.
        this.rootLayout.setTag(null);
        this.titleView = (TitleView) bindings[10];
        this.tvAddressTitle = (LeftTitleRightTextView) bindings[21];
        this.tvCouponCostDesc = (TextView) bindings[7];
        this.tvCouponCostDesc.setTag(null);
        this.tvCouponPrice = (TextView) bindings[8];
        this.tvCouponPrice.setTag(null);
        this.tvCouponText = (TextView) bindings[6];
        this.tvCouponText.setTag(null);
        this.tvEnableTimeTitle = (LeftTitleRightTextView) bindings[23];
        this.tvInviteTitle = (LineTitleView) bindings[34];
        this.tvMeetingInfoTitle = (LineTitleView) bindings[18];
        this.tvMeetingJoinNum = (TextView) bindings[36];
        this.tvMeetingJoinNumTitle = (TextView) bindings[35];
        this.tvMeetingTips = (TextView) bindings[9];
        this.tvMeetingTips.setTag(null);
        this.tvMemberInfoTitle = (LineTitleView) bindings[30];
        this.tvMemberNameTitle = (LeftTitleRightTextView) bindings[31];
        this.tvMemberPhoneTitle = (LeftTitleRightTextView) bindings[32];
        this.tvMoney = (TextView) bindings[16];
        this.tvNumAndDeviceTitle = (LeftTitleRightTextView) bindings[22];
        this.tvOfficeName = (TextView) bindings[2];
        this.tvOfficeName.setTag(null);
        this.tvOfficeSeatNum = (TextView) bindings[3];
        this.tvOfficeSeatNum.setTag(null);
        this.tvOrderInfoTitle = (LineTitleView) bindings[25];
        this.tvOrderNoTitle = (LeftTitleRightTextView) bindings[26];
        this.tvOrderPayTypeTitle = (LeftTitleRightTextView) bindings[27];
        this.tvOrderTimeTitle = (LeftTitleRightTextView) bindings[28];
        this.tvOrderTotalHours = (TextView) bindings[4];
        this.tvOrderTotalHours.setTag(null);
        this.tvOrderTotalPrice = (TextView) bindings[5];
        this.tvOrderTotalPrice.setTag(null);
        this.tvOrderTypeTitle = (LineTitleView) bindings[14];
        this.tvRoomNameTitle = (LeftTitleRightTextView) bindings[19];
        this.tvStatusDesc = (TextView) bindings[1];
        this.tvStatusDesc.setTag(null);
        this.tvUseDateTitle = (LeftTitleRightTextView) bindings[20];
        this.viewRemind = (RemindView) bindings[44];
        this.xRefreshView = (SmartRefreshLayout) bindings[11];
        // Attaches this binding to the root view. invalidateAll then marks everything dirty, so
        // the first pass fills every bound view even if no entity has been set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them. Value 2 sets the invalidate bit, which
            // executeBindings treats like an entity change because it tests the mask 0x3.
            mDirtyFlags = 2;
        }
        // Schedules executeBindings instead of running it now, so several calls before the next
        // frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit, including the initial -1, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the entity. Any other id returns false, so the caller can tell the
        // variable was not set. A value of the wrong type throws ClassCastException here.
        if (3 == variableId) {
            setEntity((MeetingOrderDetailEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setEntity(@Nullable MeetingOrderDetailEntity Entity) {
        // The reference is stored before the lock is taken; only the flag update is synchronized.
        this.mEntity = Entity;
        synchronized (this) {
            // OR keeps a pending invalidate bit (0x2), so the next pass still treats the binding
            // as fully invalidated.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 3, the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the same lock means a setEntity that arrives during this
            // pass sets a fresh bit and schedules another pass, and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0. With a null entity or sub-object, the views receive
        // null text, and because has_use_coupon stays 0, the coupon views are hidden.
        java.lang.String stringFormatOfficeSeatNum = null;
        java.lang.String entityOrderInfoOrderTotalPrice = null;
        java.lang.String entityOrderInfoCouponPrice = null;
        java.lang.String entityOrderInfoOrderMeetingMembersTips = null;
        int couponVisibility = 0;
        java.lang.String entityOrderInfoCouponCostDesc = null;
        java.lang.String entityOfficeInfoOfficeName = null;
        MeetingOrderDetailEntity entity = mEntity;
        java.lang.String entityOrderInfoStatusDesc = null;
        java.lang.String entityOrderInfoCouponText = null;
        int orderInfoHasUseCoupon = 0;
        java.lang.String entityOrderInfoOrderTotalHours = null;
        java.lang.String stringFormatOrderTotalHours = null;
        java.lang.String entityOfficeInfoOfficeSeatNum = null;

        // Only when bit 0x1 or 0x2 is set are the values recomputed; with neither bit set, nothing
        // below runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (entity != null) {
                // read entity.office_info
                OfficeInfoEntity entityOfficeInfo = entity.getOffice_info();
                // read entity.order_info
                OrderDetailEntity entityOrderInfo = entity.getOrder_info();


                // With no office_info, the office name and seat number stay null.
                if (entityOfficeInfo != null) {
                    // read entity.office_info.office_name
                    entityOfficeInfoOfficeName = entityOfficeInfo.office_name;
                    // read entity.office_info.office_seat_num
                    entityOfficeInfoOfficeSeatNum = entityOfficeInfo.office_seat_num;
                }


                // With no order_info, every order-derived value stays null and has_use_coupon
                // stays 0.
                if (entityOrderInfo != null) {
                    // read entity.order_info.coupon_price
                    entityOrderInfoCouponPrice = entityOrderInfo.coupon_price;
                    // read entity.order_info.has_use_coupon
                    orderInfoHasUseCoupon = entityOrderInfo.has_use_coupon;
                    // read entity.order_info.order_total_hours
                    entityOrderInfoOrderTotalHours = entityOrderInfo.order_total_hours;
                    // read entity.order_info.coupon_cost_desc
                    entityOrderInfoCouponCostDesc = entityOrderInfo.coupon_cost_desc;
                    // read entity.order_info.order_meeting_members
                    MeetingMembers entityOrderInfoOrderMeetingMembers = entityOrderInfo.order_meeting_members;
                    // read entity.order_info.status_desc
                    entityOrderInfoStatusDesc = entityOrderInfo.status_desc;
                    // read entity.order_info.coupon_text
                    entityOrderInfoCouponText = entityOrderInfo.coupon_text;
                    // read entity.order_info.order_total_price
                    entityOrderInfoOrderTotalPrice = entityOrderInfo.order_total_price;


                    // tips is read only when order_meeting_members exists; otherwise tvMeetingTips
                    // gets null.
                    if (entityOrderInfoOrderMeetingMembers != null) {
                        // read entity.order_info.order_meeting_members.tips
                        entityOrderInfoOrderMeetingMembersTips = entityOrderInfoOrderMeetingMembers.tips;
                    }
                }
            }


            // read String.format("%s会议室", office_seat_num)
            stringFormatOfficeSeatNum = String.format("%s会议室", entityOfficeInfoOfficeSeatNum);
            // read (has_use_coupon) == (1)
            boolean orderInfoHasUseCouponInt1 = orderInfoHasUseCoupon == 1;
            // read String.format("%s小时", order_total_hours)
            stringFormatOrderTotalHours = String.format("%s小时", entityOrderInfoOrderTotalHours);
            // Records which coupon branch was taken, in the local flag copy only: 0x8 when
            // has_use_coupon equals 1, 0x4 otherwise. mDirtyFlags is not touched.
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderInfoHasUseCouponInt1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // coupon views are only shown when a coupon was used
            couponVisibility = ((orderInfoHasUseCouponInt1) ? (View.VISIBLE) : (View.GONE));
        }


        // Uses the same mask as the compute step, so views are written only in a pass where the
        // values above were recomputed; a pass with no bits set leaves every view as it was.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: has_use_coupon 1 shows the three coupon views with their texts. A value of
            // 0, any other number, or a missing order_info hides them with GONE, which also
            // removes their layout space.
            TextViewBindingAdapter.setText(this.tvCouponCostDesc, entityOrderInfoCouponCostDesc);
            this.tvCouponCostDesc.setVisibility(couponVisibility);

            TextViewBindingAdapter.setText(this.tvCouponText, entityOrderInfoCouponText);
            this.tvCouponText.setVisibility(couponVisibility);

            TextViewBindingAdapter.setText(this.tvCouponPrice, entityOrderInfoCouponPrice);
            this.tvCouponPrice.setVisibility(couponVisibility);

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so repeated passes with unchanged data leave the views alone.
            TextViewBindingAdapter.setText(this.tvOfficeName, entityOfficeInfoOfficeName);

            TextViewBindingAdapter.setText(this.tvOrderTotalPrice, entityOrderInfoOrderTotalPrice);

            // An order_total_hours of "2" gives "2" followed by the suffix in the format string; a
            // null value gives the literal text "null" before the suffix.
            TextViewBindingAdapter.setText(this.tvOrderTotalHours, stringFormatOrderTotalHours);

            // Formatted the same way as the hours text, but from office_seat_num with its own
            // suffix.
            TextViewBindingAdapter.setText(this.tvOfficeSeatNum, stringFormatOfficeSeatNum);

            TextViewBindingAdapter.setText(this.tvMeetingTips, entityOrderInfoOrderMeetingMembersTips);

            TextViewBindingAdapter.setText(this.tvStatusDesc, entityOrderInfoStatusDesc);
        }
    }
}
