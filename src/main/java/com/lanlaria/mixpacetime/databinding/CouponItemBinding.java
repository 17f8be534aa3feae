/*
 * Holds direct references to the six id-bearing views of one coupon list item and to its
 * ConstraintLayout root, all looked up once in the constructor from the inflated view tree. No
 * variables are bound, so setVariable stores nothing and executeBindings only clears the dirty
 * flag. The bit set by invalidateAll is what makes hasPendingBindings report work until the next
 * rebind pass runs.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.mxpresso.R;

public class CouponItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to its slot in the array returned by mapBindings. Slot 0 is
        // reserved for the root, so numbering starts at 1, and the constructor's array size of 7
        // must stay one above the highest slot, 6.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.lanlaria.mixpacetime.R.id.tv_desc, 2);
        sViewsWithIds.put(com.lanlaria.mixpacetime.R.id.iv_time, 3);
        sViewsWithIds.put(com.lanlaria.mixpacetime.R.id.tv_time, 4);
        sViewsWithIds.put(com.lanlaria.mixpacetime.R.id.tv_coupon, 5);
        sViewsWithIds.put(com.lanlaria.mixpacetime.R.id.iv_arrows, 6);
    }
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView timeImage;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    public CouponItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks root once and fills a 7-slot array. Each cast below assumes its slot
        // holds the view type it is declared as, so a type mismatch in the layout throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.arrowImage = (ImageView) bindings[6];
        this.timeImage = (ImageView) bindings[3];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root, leaving the view's tag free.
        this.mboundView0.setTag(null);
        this.couponText = (TextView) bindings[5];
        this.descText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[4];
        this.titleText = (TextView) bindings[1];
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under one lock means a concurrent invalidateAll either
        // lands before and is consumed by this pass, or lands after and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
