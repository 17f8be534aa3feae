/*
 * Holds direct references to the views of a confirm dialog layout: a head image, a name text, a
 * description text and a confirm button, all under a ConstraintLayout root. The constructor walks
 * the inflated tree once through mapBindings, reads each view from its numbered slot, and then
 * marks the binding dirty so a rebind is scheduled. The dirty flag is the only mutable state.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it, each under
 * the lock on this instance. No variables or observable fields are bound, so the binding only
 * gives callers typed access to the views.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

public class ConfirmDialogBinding2 extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Slot numbers start at 1 because slot 0 of the array from mapBindings holds the root, and
        // the constructor's casts must use these same numbers.
        viewIdMap.put(R.id.ivHead, 1);
        viewIdMap.put(R.id.tvName, 2);
        viewIdMap.put(R.id.tvDes, 3);
        viewIdMap.put(R.id.btnConfirm, 4);
    }

    @android.support.annotation.NonNull
    public final android.widget.Button btnConfirm;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivHead;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout clRoot;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDes;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;
    /**
     * Starts at -1L, with every bit set, so hasPendingBindings reports true from construction
     * until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ConfirmDialogBinding2(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.btnConfirm = (android.widget.Button) bindings[4];
        this.ivHead = (android.widget.ImageView) bindings[1];
        this.clRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared only after mapBindings has finished with the tree.
        this.clRoot.setTag(null);
        this.tvDes = (android.widget.TextView) bindings[3];
        this.tvName = (android.widget.TextView) bindings[2];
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
            mDirtyFlags = 0;
        }
    }
}
