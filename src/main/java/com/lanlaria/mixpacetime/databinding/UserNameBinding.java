/*
 * Gives typed access to a name TextView inside a ConstraintLayout root and binds no variables. The
 * constructor finds the name view by its tv_name id at slot 1 and the root at slot 0, clears only
 * the root's tag, and calls invalidateAll. That sets bit 0x1 and schedules a rebind whose
 * executeBindings only zeroes the bits, so hasPendingBindings reports true until the first pass
 * after each invalidation.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.imcenter.R;

public class UserNameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView nameText;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // status bit map
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_name, 1);
    }

    public UserNameBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root and 1 for the id-mapped name view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // nameText keeps its tag because it was found by id rather than by a binding tag.
        this.nameText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        // Nothing is bound here; zeroing the bits under the lock is what lets hasPendingBindings
        // return false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
