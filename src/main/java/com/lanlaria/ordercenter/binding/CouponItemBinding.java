/*
 * Gives typed access to the coupon card and its radio button inside one coupon row, mapping them
 * from the inflated row once in the constructor. There are no variables: invalidateAll and
 * executeBindings only set and clear the pending-rebind flag, and the root frame stays private
 * while the two child views are exposed.
 */
package com.lanlaria.ordercenter.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.ordercenter.R;

public class CouponItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slots 1 and 2 receive the coupon view and the radio button; the three-slot array given
        // to mapBindings holds these plus the root in slot 0.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.cv_coupon, 1);
        viewsWithIds.put(R.id.cb_coupon, 2);
    }
    /**
     * Every bit set at start, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RadioButton couponRadio;
    @NonNull
    public final com.lanlaria.ordercenter.widget.CouponView couponView;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public CouponItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.couponRadio = (android.widget.RadioButton) bindings[2];
        this.couponView = (com.lanlaria.ordercenter.widget.CouponView) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables in this row layout; any id is answered with true and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the same lock invalidateAll uses, so an invalidation either lands
        // before this and is cleared, or after and is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
