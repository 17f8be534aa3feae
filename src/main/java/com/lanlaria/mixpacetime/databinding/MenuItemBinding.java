/*
 * Exposes the views of a menu item row (a container, an icon, a title and a next arrow) as typed
 * fields filled from mapBindings slots. No variables are bound, so the flag methods only mark a
 * pending, empty bind pass.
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

public class MenuItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView nextImage;
    @NonNull
    public final TextView titleText;
    private long mDirtyFlags;
    /**
     * Public here, unlike in the sibling bindings, so callers can reach the root ConstraintLayout
     * directly.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    public MenuItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 and the four ids registered in the static table at 1 to 4.
        // Setting the flags to -1 after mapping rather than before does not change the result,
        // since invalidateAll rewrites them to 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object)null);
        this.iconImage = (ImageView) bindings[2];
        this.nextImage = (ImageView) bindings[4];
        this.titleText = (TextView) bindings[3];
        this.setRootTag(root);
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
    
    /**
     * Only clears the pending flag; no values are bound.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids come from three R classes. Each must exist in the inflated layout, and each
        // index must match its cast in the constructor; for example, tv_title at 3 becomes
        // titleText.
        MenuItemBinding.sViewsWithIds.put(R.id.cl_content, 1);
        MenuItemBinding.sViewsWithIds.put(com.lanlaria.imcenter.R.id.iv_icon, 2);
        MenuItemBinding.sViewsWithIds.put(com.lanlaria.mxpresso.R.id.tv_title, 3);
        MenuItemBinding.sViewsWithIds.put(R.id.iv_next, 4);
    }
}
