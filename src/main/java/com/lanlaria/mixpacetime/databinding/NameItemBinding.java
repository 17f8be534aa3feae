/*
 * Holds the icon and name views of a name item layout as typed fields, mapped once by slot index
 * from a three-slot array. With no bound variables, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a single pending flag.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;

public class NameItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView nameIcon;
    @NonNull
    public final TextView nameText;
    private long mDirtyFlags;
    /**
     * Root view in slot 0; it is kept private and reachable through getRoot.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    public NameItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root, plus iv_name at 1 and tv_name at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.nameIcon = (ImageView) bindings[1];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object)null);
        this.nameText = (TextView) bindings[2];
        this.setRootTag(root);
        // Replaces the -1 flags with 1 and schedules the first pass; it must stay after every
        // field assignment.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; nothing else happens, since no expressions are bound.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the constructor: iv_name at 1 becomes nameIcon.
        NameItemBinding.sViewsWithIds.put(R.id.iv_name, 1);
        // The name view's id comes from the com.lanlaria.imcenter R class while the icon uses the
        // app's own. Both must resolve to ids that exist in this layout.
        NameItemBinding.sViewsWithIds.put(com.lanlaria.imcenter.R.id.tv_name, 2);
    }
}
