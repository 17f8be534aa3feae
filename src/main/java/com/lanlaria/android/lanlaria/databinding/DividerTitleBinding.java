/*
 * Gives typed access to a divider line view and a title text under a ConstraintLayout root, both
 * found by one mapBindings pass over the inflated tree into an array of three slots. The
 * constructor assigns both views, attaches the binding to the root and calls invalidateAll.
 * executeBindings later reads and clears the dirty flag that call sets, under the instance lock.
 * Nothing is bound to the views, so callers set their content directly.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

public class DividerTitleBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.line, 1);
        viewIdMap.put(R.id.tvTitle, 2);
    }

    @android.support.annotation.NonNull
    public final android.view.View line;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout clRoot;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    private long mDirtyFlags = -1L;

    public DividerTitleBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 is slot 0 for the root plus slots 1 and 2 from viewIdMap, so adding an id to
        // the map means raising this size to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.line = (android.view.View) bindings[1];
        this.clRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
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
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 is what makes hasPendingBindings return false again.
            mDirtyFlags = 0;
        }
    }
}
