package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;
import com.lanlaria.mixpacetime.entity.MTOrderListEntity;

import com.lanlaria.mixpacetime.R;

/**
 * Binding for lanlaria_time_order_view_binder: a membership order row: order number, status, pay way, coupon and total.
 */
@SuppressWarnings("unchecked,deprecation")
public class OrderListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvOrderCode;
    @NonNull
    public final TextView tvStatusName;
    @NonNull
    public final TextView tvPayWay;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvTotalPrice;
    @Nullable
    private MTOrderListEntity mEntity;
    private long mDirtyFlags = -1L;

    public OrderListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrderCode = (TextView) bindings[1];
        this.tvOrderCode.setTag(null);
        this.tvStatusName = (TextView) bindings[2];
        this.tvStatusName.setTag(null);
        this.tvPayWay = (TextView) bindings[3];
        this.tvPayWay.setTag(null);
        this.tvCoupon = (TextView) bindings[4];
        this.tvCoupon.setTag(null);
        this.tvTotalPrice = (TextView) bindings[5];
        this.tvTotalPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setEntity((MTOrderListEntity) variable);
            return true;
        }
        return false;
    }

    public void setEntity(@Nullable MTOrderListEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MTOrderListEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MTOrderListEntity value = mEntity;
        if ((dirtyFlags & 0x3L) != 0 && value != null) {
            TextViewBindingAdapter.setText(this.tvOrderCode, value.getOrder_code());
            TextViewBindingAdapter.setText(this.tvStatusName, value.getStatus_name());
            TextViewBindingAdapter.setText(this.tvPayWay, value.getPay_way_name());
            TextViewBindingAdapter.setText(this.tvCoupon, value.getCoupon_text());
            TextViewBindingAdapter.setText(this.tvTotalPrice, value.getOrder_total_price());
        }
    }

    @NonNull
    public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<OrderListItemBinding>inflate(inflater, R.layout.lanlaria_time_order_view_binder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
