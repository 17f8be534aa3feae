/*
 * Binds the coffee order detail layout to an OrderDetailEntity. The constructor pulls all
 * seventeen views out of the layout; setOrderDetail stores the entity and marks it dirty;
 * executeBindings, run by the binding framework after requestRebind, copies seven text fields into
 * their TextViews. mDirtyFlags is the state these steps share: bit 1 means the order changed, bit
 * 2 means everything must be rebound, and both are read and cleared under the object's lock.
 */
package com.lanlaria.mxpresso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mxpresso.R;
import com.lanlaria.mxpresso.entity.OrderDetailEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for mxpresso_order_detail_activity: the coffee order with its goods, money and pay bar.
 */
public class CoffeeOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that have an id in the layout but no binding expression, each keyed by its
     * id with its slot in the bindings array. Slots 0 to 7, the root and the bound TextViews, are
     * found through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.xRefreshView, 9);
        sViewsWithIds.put(R.id.rv_goods, 10);
        sViewsWithIds.put(R.id.tvMoney, 11);
        sViewsWithIds.put(R.id.tvRoomNameTitle, 12);
        sViewsWithIds.put(R.id.tvUseDateTitle, 13);
        sViewsWithIds.put(R.id.clBottom, 14);
        sViewsWithIds.put(R.id.llGoPay, 15);
        sViewsWithIds.put(R.id.viewRemind, 16);
    }
    @NonNull
    public final TitleView toolbar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvStatusName;
    @NonNull
    public final TextView tvOrderTitle;
    @NonNull
    public final RecyclerView rvGoods;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvRoomNameTitle;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final TextView tvUseDateTitle;
    @NonNull
    public final TextView tvUseDate;
    @NonNull
    public final TextView tvConsignee;
    @NonNull
    public final TextView tvOrderCode;
    @NonNull
    public final TextView tvCreatedAt;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final TextView btnPay;
    @NonNull
    public final RemindView remindView;
    @Nullable
    private OrderDetailEntity mOrderDetail;
    /**
     * Starts non-zero so the binding counts as pending before the constructor's invalidateAll sets
     * it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public CoffeeOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 is the slot count: the root, seven bound TextViews and the nine id-only views listed
        // in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The bound views carry a layout tag only so that mapBindings can find them, and the tag
        // is cleared once they are found.
        this.mboundView0.setTag(null);
        this.tvStatusName = (TextView) bindings[1];
        this.tvStatusName.setTag(null);
        this.tvOrderTitle = (TextView) bindings[2];
        this.tvOrderTitle.setTag(null);
        this.tvRoomName = (TextView) bindings[3];
        this.tvRoomName.setTag(null);
        this.tvUseDate = (TextView) bindings[4];
        this.tvUseDate.setTag(null);
        this.tvConsignee = (TextView) bindings[5];
        this.tvConsignee.setTag(null);
        this.tvOrderCode = (TextView) bindings[6];
        this.tvOrderCode.setTag(null);
        this.tvCreatedAt = (TextView) bindings[7];
        this.tvCreatedAt.setTag(null);
        this.toolbar = (TitleView) bindings[8];
        this.refreshLayout = (SmartRefreshLayout) bindings[9];
        this.rvGoods = (RecyclerView) bindings[10];
        this.tvMoney = (TextView) bindings[11];
        this.tvRoomNameTitle = (TextView) bindings[12];
        this.tvUseDateTitle = (TextView) bindings[13];
        this.clBottom = (ConstraintLayout) bindings[14];
        this.btnPay = (TextView) bindings[15];
        this.remindView = (RemindView) bindings[16];
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // pass, so the TextViews are filled, or cleared, even before any order is set.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 3, the order detail, is accepted; any other id returns false to tell the
     * caller this binding has no such variable. Passing id 3 with a value that is not an
     * OrderDetailEntity throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.setOrderDetail((OrderDetailEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the order and raises bit 1. notifyPropertyChanged(3) tells listeners on this binding
     * that the variable changed, and requestRebind schedules executeBindings instead of running it
     * now.
     */
    public void setOrderDetail(@Nullable OrderDetailEntity OrderDetail) {
        this.mOrderDetail = OrderDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public OrderDetailEntity getOrderDetail() {
        return this.mOrderDetail;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock means a setOrderDetail that
            // arrives during this pass raises a fresh flag and gets its own pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderDetailEntity orderDetail = this.mOrderDetail;
        String orderDetailStatusName = null;
        String orderDetailOrderTitle = null;
        String orderDetailDeliveryAddress = null;
        String orderDetailDeliveryTime = null;
        String orderDetailConsignee = null;
        String orderDetailOrderCode = null;
        String orderDetailCreatedAt = null;
        // Mask 3 covers both the order bit and the full-invalidate bit, so either one rebinds all
        // seven texts.
        if ((dirtyFlags & 3L) != 0L) {
            // With a null order every local stays null, and each TextView below is set to null,
            // which clears it. The joined texts use Java string concatenation with a space, so a
            // null part shows as the word null.
            if (orderDetail != null) {
                orderDetailStatusName = orderDetail.getStatus_name();
                orderDetailOrderTitle = orderDetail.getStore_name() + " " + orderDetail.getOrder_title();
                orderDetailDeliveryAddress = orderDetail.getDelivery_space_name() + " " + orderDetail.getDelivery_address();
                orderDetailDeliveryTime = orderDetail.getDelivery_time();
                orderDetailConsignee = orderDetail.getConsignee_name() + " " + orderDetail.getConsignee_tel();
                orderDetailOrderCode = orderDetail.getOrder_code();
                orderDetailCreatedAt = orderDetail.getCreated_at();
            }
            TextViewBindingAdapter.setText(this.tvStatusName, orderDetailStatusName);
            TextViewBindingAdapter.setText(this.tvOrderTitle, orderDetailOrderTitle);
            // tvRoomName shows the delivery space and address, and tvUseDate shows the delivery
            // time.
            TextViewBindingAdapter.setText(this.tvRoomName, orderDetailDeliveryAddress);
            TextViewBindingAdapter.setText(this.tvUseDate, orderDetailDeliveryTime);
            TextViewBindingAdapter.setText(this.tvConsignee, orderDetailConsignee);
            TextViewBindingAdapter.setText(this.tvOrderCode, orderDetailOrderCode);
            TextViewBindingAdapter.setText(this.tvCreatedAt, orderDetailCreatedAt);
        }
    }
}
