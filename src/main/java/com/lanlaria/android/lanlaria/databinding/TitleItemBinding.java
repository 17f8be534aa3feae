/*
 * Binds a single title text under a ConstraintLayout root, using one mapBindings pass into a
 * two-slot array where slot 0 is the root and slot 1 is tvTitle. The constructor clears the root's
 * plain tag, attaches the binding and calls invalidateAll. executeBindings later clears the dirty
 * flag without touching the view.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

public class TitleItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.tvTitle, 1);
    }

    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout clRoot;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    private long mDirtyFlags = -1L;

    public TitleItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 2 must stay one more than the highest slot in viewIdMap, here 1, or the cast of
        // bindings[1] would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.clRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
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
            // The copy and the reset share one synchronized block, so a concurrent invalidateAll
            // cannot be lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
