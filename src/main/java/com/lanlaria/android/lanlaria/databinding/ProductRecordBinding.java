/*
 * Exposes an exchange record row's product name, date, points cost and status texts as typed
 * fields for the list adapter to fill. The constructor maps the views once, tags the root with
 * this binding and marks it dirty. The executeBindings pass only resets the flag, because nothing
 * is bound from data.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for product_exchange_record_item: one exchanged product (name, date, points, pick-up status).
 */
public class ProductRecordBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers for mapBindings: name 1, date 2, cost 3, status 4. Slot 0 is the root, and
        // the constructor's casts rely on these numbers.
        sViewsWithIds.put(R.id.tvProductName, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.tvPointCost, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvPointCost;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvStatus;
    /**
     * Begins with all bits set. The constructor's invalidateAll reduces it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ProductRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the root plus the four mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        // Removes the inflation tag from the root, so setRootTag can put this binding there.
        this.rlRoot.setTag(null);
        this.tvProductName = (android.widget.TextView) bindings[1];
        this.tvDate = (android.widget.TextView) bindings[2];
        this.tvPointCost = (android.widget.TextView) bindings[3];
        this.tvStatus = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Leaves the binding dirty, so the framework runs executeBindings once after construction.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags in one locked block keeps a concurrent invalidateAll
            // from being half-seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
