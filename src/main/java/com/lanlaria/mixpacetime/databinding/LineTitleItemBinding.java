/*
 * Looks up a divider view and a title text view in a line-title item layout and keeps them as
 * fields. It binds no data. The title id comes from the com.lanlaria.mxpresso R class instead of
 * this package's, so that id must resolve to a view in this layout for the title slot to be
 * filled. A single dirty bit, set by invalidateAll and cleared by executeBindings, is the only
 * state.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.mixpacetime.R;

public class LineTitleItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_line, 1);
        // Slot 2 is keyed by an id from a different R class than slot 1. Both ids must be present
        // in the inflated layout for each slot to hold a view.
        sViewsWithIds.put(com.lanlaria.mxpresso.R.id.tv_title, 2);
    }

    @NonNull
    public final View ivLine;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView title;

    public LineTitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the divider at 1 and the title at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivLine = (View) bindings[1];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's binding tag is removed. The two children are found by id, so their tags
        // stay untouched.
        this.rootLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x1L, the sole flag, and schedules a rebind.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // With no variables, this read-and-clear is the whole binding pass. Its only effect is
            // that hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Holds all bits set until the constructor's invalidateAll call replaces it with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
