/*
 * Gives typed access to a single CouponView inside a FrameLayout root, looked up by id in a
 * two-slot mapBindings pass. The constructor keeps the root private, clears its layout tag,
 * registers the binding on it and marks the binding dirty. inflate builds the view and the binding
 * from item_coupon_view_binder in one step. The only state is one dirty-flag word, read and
 * written under the instance lock.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lanlaria.ordercenter.widget.CouponView;
import android.widget.FrameLayout;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for item_coupon_view_binder: one coupon card (cvCoupon) in a FrameLayout; no variables.
 */
@SuppressWarnings("unchecked,deprecation")
public class CouponViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cv_coupon goes to slot 1, which the constructor reads as the CouponView; the root needs
        // no entry.
        sViewsWithIds.put(R.id.cv_coupon, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final CouponView cvCoupon;
    private long mDirtyFlags = -1L;

    public CouponViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cvCoupon = (CouponView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Tests the flag inside the lock, so the read cannot interleave with invalidateAll or
            // executeBindings on another thread.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and reports it as set, though nothing is stored.
        return true;
    }

    @NonNull
    public static CouponViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<CouponViewBinding>inflate(inflater, R.layout.item_coupon_view_binder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
