/*
 * Shows one order's details: its status, title, coupon lines, remark block, delivery place,
 * consignee, order code, pay method and creation time. Everything comes from a single
 * OrderDetailEntity. setOrderDetail stores the entity, sets a dirty bit and schedules a rebind.
 * executeBindings snapshots the flags and reads every getter once. It derives three conditions:
 * whether a coupon was used, whether there is a remark and whether the pay method is empty. It
 * then writes all texts and visibilities in one block. Many fields, such as the title rows,
 * dividers, goods list and bottom bar, are only looked up here for callers to use.
 */
package com.lanlaria.mxpresso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mxpresso.R;
import com.lanlaria.mxpresso.entity.OrderDetailEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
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
    public final TextView llGoPay;
    @NonNull
    public final View remarkContainer;
    @NonNull
    public final View remarkDivider;
    @NonNull
    public final RecyclerView rvGoods;
    @NonNull
    public final RemindView remindView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvAddressTitle;
    @NonNull
    public final TextView tvConsigneeName;
    @NonNull
    public final TextView tvConsigneeTel;
    @NonNull
    public final TextView tvCouponCostDesc;
    @NonNull
    public final TextView tvCouponPrice;
    @NonNull
    public final TextView tvCouponText;
    @NonNull
    public final TextView tvCreatedAt;
    @NonNull
    public final TextView tvDeliveryAddress;
    @NonNull
    public final TextView tvDeliverySpaceName;
    @NonNull
    public final TextView tvMeetingInfoTitle;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvNumAndDeviceTitle;
    @NonNull
    public final TextView tvOrderCode;
    @NonNull
    public final TextView tvOrderInfoTitle;
    @NonNull
    public final TextView tvOrderNoTitle;
    @NonNull
    public final TextView tvOrderPayTypeTitle;
    @NonNull
    public final TextView tvOrderTimeTitle;
    @NonNull
    public final TextView tvOrderTitle;
    @NonNull
    public final TextView tvPayWayName;
    @NonNull
    public final TextView tvPsName;
    @NonNull
    public final TextView tvPsPrice;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvRemarkTitle;
    @NonNull
    public final TextView tvRoomNameTitle;
    @NonNull
    public final TextView tvStatusName;
    @NonNull
    public final TextView tvUseDateTitle;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine2;
    @NonNull
    public final View viewLine3;
    /**
     * Read only in executeBindings; a null value clears every bound text and hides both the coupon
     * and the remark views.
     */
    @Nullable
    private OrderDetailEntity mOrderDetail;
    /**
     * Bit 1 means the order detail was replaced and bit 2 means invalidateAll was called.
     * executeBindings also sets bits 4 to 128 in its local copy while deriving conditions.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Slots 17 to 42 are views found by id. Slots 1 to 16 are the views bound by expressions,
        // which mapBindings locates by their layout tags, so the two ranges must not overlap.
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.xRefreshView, 18);
        sViewsWithIds.put(R.id.flMain, 19);
        sViewsWithIds.put(R.id.line1, 20);
        sViewsWithIds.put(R.id.viewLine1, 21);
        sViewsWithIds.put(R.id.rv_goods, 22);
        sViewsWithIds.put(R.id.tvPsName, 23);
        sViewsWithIds.put(R.id.tvPsPrice, 24);
        sViewsWithIds.put(R.id.line2, 25);
        sViewsWithIds.put(R.id.tvMoney, 26);
        sViewsWithIds.put(R.id.line3, 27);
        sViewsWithIds.put(R.id.viewLine2, 28);
        sViewsWithIds.put(R.id.tvMeetingInfoTitle, 29);
        sViewsWithIds.put(R.id.tvRoomNameTitle, 30);
        sViewsWithIds.put(R.id.tvUseDateTitle, 31);
        sViewsWithIds.put(R.id.tvAddressTitle, 32);
        sViewsWithIds.put(R.id.tvNumAndDeviceTitle, 33);
        sViewsWithIds.put(R.id.line4, 34);
        sViewsWithIds.put(R.id.viewLine3, 35);
        sViewsWithIds.put(R.id.tvOrderInfoTitle, 36);
        sViewsWithIds.put(R.id.tvOrderNoTitle, 37);
        sViewsWithIds.put(R.id.tvOrderPayTypeTitle, 38);
        sViewsWithIds.put(R.id.tvOrderTimeTitle, 39);
        sViewsWithIds.put(R.id.clBottom, 40);
        sViewsWithIds.put(R.id.llGoPay, 41);
        sViewsWithIds.put(com.lanlaria.imcenter.R.id.viewRemind, 42);
    }

    public OrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Forty-three slots: the root at 0, sixteen tagged views and twenty-six views found by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        this.clBottom = (ConstraintLayout)bindings[40];
        this.flMain = (ScrollView)bindings[19];
        this.line1 = (View)bindings[20];
        // Typed as a plain View because only its visibility is bound, not any text.
        this.remarkContainer = (View)bindings[6];
        this.remarkContainer.setTag(null);
        this.line2 = (View)bindings[25];
        this.line3 = (View)bindings[27];
        this.line4 = (View)bindings[34];
        this.llGoPay = (TextView)bindings[41];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.remindView = (RemindView)bindings[42];
        this.refreshLayout = (SmartRefreshLayout)bindings[18];
        this.rvGoods = (RecyclerView)bindings[22];
        this.titleView = (TitleView)bindings[17];
        this.tvAddressTitle = (TextView)bindings[32];
        this.tvConsigneeName = (TextView)bindings[12];
        this.tvConsigneeName.setTag(null);
        this.tvConsigneeTel = (TextView)bindings[13];
        this.tvConsigneeTel.setTag(null);
        this.tvCouponCostDesc = (TextView)bindings[4];
        this.tvCouponCostDesc.setTag(null);
        this.tvCouponPrice = (TextView)bindings[5];
        this.tvCouponPrice.setTag(null);
        this.tvCouponText = (TextView)bindings[3];
        this.tvCouponText.setTag(null);
        this.tvCreatedAt = (TextView)bindings[16];
        this.tvCreatedAt.setTag(null);
        this.tvDeliveryAddress = (TextView)bindings[11];
        this.tvDeliveryAddress.setTag(null);
        this.tvDeliverySpaceName = (TextView)bindings[10];
        this.tvDeliverySpaceName.setTag(null);
        this.tvMeetingInfoTitle = (TextView)bindings[29];
        this.tvMoney = (TextView)bindings[26];
        this.tvNumAndDeviceTitle = (TextView)bindings[33];
        this.tvOrderCode = (TextView)bindings[14];
        this.tvOrderCode.setTag(null);
        this.tvOrderInfoTitle = (TextView)bindings[36];
        this.tvOrderNoTitle = (TextView)bindings[37];
        this.tvOrderPayTypeTitle = (TextView)bindings[38];
        this.tvOrderTimeTitle = (TextView)bindings[39];
        this.tvOrderTitle = (TextView)bindings[2];
        this.tvOrderTitle.setTag(null);
        this.tvPayWayName = (TextView)bindings[15];
        this.tvPayWayName.setTag(null);
        this.tvPsName = (TextView)bindings[23];
        this.tvPsPrice = (TextView)bindings[24];
        this.tvRemark = (TextView)bindings[9];
        this.tvRemark.setTag(null);
        this.tvRemarkTitle = (TextView)bindings[8];
        this.tvRemarkTitle.setTag(null);
        this.tvRoomNameTitle = (TextView)bindings[30];
        this.tvStatusName = (TextView)bindings[1];
        this.tvStatusName.setTag(null);
        this.tvUseDateTitle = (TextView)bindings[31];
        this.viewLine1 = (View)bindings[21];
        this.remarkDivider = (View)bindings[7];
        this.remarkDivider.setTag(null);
        this.viewLine2 = (View)bindings[28];
        this.viewLine3 = (View)bindings[35];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone marks a full refresh; the mask 3 checks below treat it the same as a new
            // order detail.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the only accepted id. For any other id it returns false and leaves
        // mOrderDetail unchanged.
        if(3 == variableId) {
            this.setOrderDetail((OrderDetailEntity)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setOrderDetail(@Nullable OrderDetailEntity OrderDetail) {
        this.mOrderDetail = OrderDetail;
        synchronized(this) {
            // Uses OR so that a full-refresh bit already pending is kept.
            this.mDirtyFlags |= 1L;
        }

        // Tells property listeners that id 3 changed, then schedules executeBindings for later
        // rather than running it inline.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are copied and reset under the lock; a set call arriving after this point
        // marks the binding dirty again for another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String orderDetailConsigneeName = null;
        String orderDetailOrderCode = null;
        String orderDetailConsigneeTel = null;
        String orderDetailCouponCostDesc = null;
        String orderDetailCouponPrice = null;
        String orderDetailCouponText = null;
        String orderDetailPayWayName = null;
        String orderDetailCreatedAt = null;
        String orderDetailDeliveryAddress = null;
        // Stays 0 when the entity is null, which the check below treats as no coupon used.
        int orderDetailHasUseCoupon = 0;
        String orderDetailDeliverySpaceName = null;
        OrderDetailEntity orderDetail = this.mOrderDetail;
        String orderDetailOrderTitle = null;
        String orderDetailStatusName = null;
        String orderDetailRemark = null;
        int couponVisibility = 0;
        int remarkVisibility = 0;
        String payWayNameText = null;
        boolean payWayNameEmpty = false;

        // Nonzero when either the entity changed (bit 1) or a full refresh was requested (bit 2).
        long orderDetailChanged = dirtyFlags & 3L;
        if (orderDetailChanged != 0L) {
            // With no entity every string stays null, so all bound texts are cleared. hasUseCoupon
            // is false and remarkEmpty is true, so both groups are hidden and the pay method falls
            // back to the placeholder.
            if (orderDetail != null) {
                orderDetailConsigneeName = orderDetail.getConsignee_name();
                orderDetailOrderCode = orderDetail.getOrder_code();
                orderDetailConsigneeTel = orderDetail.getConsignee_tel();
                orderDetailCouponCostDesc = orderDetail.getCoupon_cost_desc();
                orderDetailCouponPrice = orderDetail.getCoupon_price();
                orderDetailCouponText = orderDetail.getCoupon_text();
                orderDetailPayWayName = orderDetail.getPay_way_name();
                orderDetailCreatedAt = orderDetail.getCreated_at();
                orderDetailDeliveryAddress = orderDetail.getDelivery_address();
                orderDetailHasUseCoupon = orderDetail.getHas_use_coupon();
                orderDetailDeliverySpaceName = orderDetail.getDelivery_space_name();
                orderDetailOrderTitle = orderDetail.getOrder_title();
                orderDetailStatusName = orderDetail.getStatus_name();
                orderDetailRemark = orderDetail.getRemark();
            }

            // isEmpty is true for both null and "", so a missing pay method and a blank one are
            // treated alike.
            payWayNameEmpty = TextUtils.isEmpty(orderDetailPayWayName);
            // Only the exact value 1 counts as used; 0, 2 or any other number hides the coupon
            // views.
            boolean hasUseCoupon = orderDetailHasUseCoupon == 1;
            boolean remarkEmpty = TextUtils.isEmpty(orderDetailRemark);
            // Records the pay-method case in the local flags: bit 8 when empty, bit 4 otherwise.
            if (orderDetailChanged != 0L) {
                if (payWayNameEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // Bit 32 marks that a coupon was used and bit 16 that none was.
            if ((dirtyFlags & 3L) != 0L) {
                if (hasUseCoupon) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // Bit 128 marks an empty remark and bit 64 one with text.
            if ((dirtyFlags & 3L) != 0L) {
                if (remarkEmpty) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            // coupon views only show when a coupon was used, remark views only when there is a remark
            couponVisibility = hasUseCoupon ? 0 : 8;
            // For example, a remark of "" gives 8 (View.GONE), while "fragile" gives 0
            // (View.VISIBLE).
            remarkVisibility = remarkEmpty ? 8 : 0;
        }

        long temp = dirtyFlags & 3L;
        if (temp != 0L) {
            // An empty pay method shows "--" in place of blank text; for example, null gives "--"
            // and "Card" gives "Card".
            payWayNameText = payWayNameEmpty ? "--" : orderDetailPayWayName;
        }

        // All texts and visibilities are written together, so a single change to the entity
        // updates the whole screen.
        if ((dirtyFlags & 3L) != 0L) {
            // The remark container, its divider, its title and its text all share remarkVisibility
            // and appear or hide as one group.
            this.remarkContainer.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.tvConsigneeName, orderDetailConsigneeName);
            TextViewBindingAdapter.setText(this.tvCouponCostDesc, orderDetailCouponCostDesc);
            // The coupon description, the coupon text and the coupon price all share
            // couponVisibility, so the three coupon lines show or hide together.
            this.tvCouponCostDesc.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.tvCouponText, orderDetailCouponText);
            this.tvCouponText.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.tvCouponPrice, orderDetailCouponPrice);
            this.tvCouponPrice.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.tvConsigneeTel, orderDetailConsigneeTel);
            TextViewBindingAdapter.setText(this.tvOrderCode, orderDetailOrderCode);
            TextViewBindingAdapter.setText(this.tvPayWayName, payWayNameText);
            TextViewBindingAdapter.setText(this.tvCreatedAt, orderDetailCreatedAt);
            TextViewBindingAdapter.setText(this.tvOrderTitle, orderDetailOrderTitle);
            TextViewBindingAdapter.setText(this.tvRemark, orderDetailRemark);
            this.tvRemark.setVisibility(remarkVisibility);
            this.tvRemarkTitle.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.tvDeliverySpaceName, orderDetailDeliverySpaceName);
            TextViewBindingAdapter.setText(this.tvStatusName, orderDetailStatusName);
            TextViewBindingAdapter.setText(this.tvDeliveryAddress, orderDetailDeliveryAddress);
            this.remarkDivider.setVisibility(remarkVisibility);
        }

    }
}
