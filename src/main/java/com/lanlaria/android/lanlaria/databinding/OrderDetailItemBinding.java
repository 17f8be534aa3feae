/*
 * Wraps an inflated record row so callers reach its root layout and four text views as typed
 * fields instead of looking each one up. The constructor maps the views once, tags the root with
 * this binding and marks it dirty. The later executeBindings pass only clears that flag, because
 * no values are bound here, so callers set the texts themselves.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for view_binder_integral_record_item: one points record row (title, date, amount).
 */
public class OrderDetailItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with its slot in the array that mapBindings returns. Slot 0 is kept
        // for the root, so these ids take 1 to 4, and the casts in the constructor must use the
        // same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.dateText, 2);
        sViewsWithIds.put(R.id.numberText, 3);
        sViewsWithIds.put(R.id.desText, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView desText;
    @NonNull
    public final android.widget.TextView numberText;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public OrderDetailItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the root in slot 0 plus the four mapped ids in slots 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag left on the root at inflation, so setRootTag below can tag the view with
        // this binding instead.
        this.rlRoot.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.dateText = (android.widget.TextView) bindings[2];
        this.numberText = (android.widget.TextView) bindings[3];
        this.desText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marking the binding dirty here makes hasPendingBindings return true until the first
        // executeBindings pass.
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
        // Reads and clears the flags under the same lock that invalidateAll takes, so an
        // invalidate is either cleared now or seen on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
