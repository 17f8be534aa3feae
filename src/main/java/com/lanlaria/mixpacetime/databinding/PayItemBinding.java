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
import android.widget.ImageView;
import android.widget.TextView;
import com.lanlaria.mixpacetime.entity.MTPayItemEntity;

import com.lanlaria.mixpacetime.R;

/**
 * Binding for lanlaria_time_pay_item_list_item: a membership plan to pay for: name, description, price, original price and the selected mark.
 */
@SuppressWarnings("unchecked,deprecation")
public class PayItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clBg, 1);
        sViewsWithIds.put(R.id.ivSelect, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ConstraintLayout clBg;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final ImageView ivSelect;
    @Nullable
    private MTPayItemEntity mEntity;
    private long mDirtyFlags = -1L;

    public PayItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clBg = (ConstraintLayout) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvDesc = (TextView) bindings[3];
        this.tvDesc.setTag(null);
        this.tvPrice = (TextView) bindings[4];
        this.tvPrice.setTag(null);
        this.tvOriginalPrice = (TextView) bindings[5];
        this.tvOriginalPrice.setTag(null);
        this.ivSelect = (ImageView) bindings[6];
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
            setEntity((MTPayItemEntity) variable);
            return true;
        }
        return false;
    }

    public void setEntity(@Nullable MTPayItemEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MTPayItemEntity getEntity() {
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
        MTPayItemEntity value = mEntity;
        if ((dirtyFlags & 0x3L) != 0 && value != null) {
            TextViewBindingAdapter.setText(this.tvName, value.getName());
            TextViewBindingAdapter.setText(this.tvDesc, value.getDesc());
            TextViewBindingAdapter.setText(this.tvPrice, value.getGoods_price());
            TextViewBindingAdapter.setText(this.tvOriginalPrice, value.getGoods_original_price());
        }
    }

    @NonNull
    public static PayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<PayItemBinding>inflate(inflater, R.layout.lanlaria_time_pay_item_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
