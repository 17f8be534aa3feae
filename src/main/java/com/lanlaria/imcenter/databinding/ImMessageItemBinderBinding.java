/*
 * Holds direct references to the views of a message list header that has a notify section and a
 * manager section, with no bound variables. The constructor resolves the views, marks the binding
 * dirty and requests a rebind. executeBindings only clears the mask, so whoever holds this binding
 * sets all view contents.
 */
package com.lanlaria.imcenter.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lanlaria.imcenter.R;

public class ImMessageItemBinderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new android.util.SparseIntArray();
        // Slots 1 to 6 come from these ids. Slot 0, the root LinearLayout, is found through its
        // binding tag.
        sViewIds.put(R.id.cl_notify, 1);
        sViewIds.put(R.id.iv_icon, 2);
        sViewIds.put(R.id.iv_arrows, 3);
        sViewIds.put(R.id.tv_red_point, 4);
        sViewIds.put(R.id.cl_manager, 5);
        sViewIds.put(R.id.iv_icon1, 6);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout managerLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout notifyLayout;
    @NonNull
    public final android.widget.ImageView arrowsIcon;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.ImageView secondIcon;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView redPointText;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with all bits set; invalidateAll replaces the mask with 0x1.
     */
    private long dirtyFlags = -1;

    public ImMessageItemBinderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six id-mapped views. Each cast below must match its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewIds);
        this.managerLayout = (android.support.constraint.ConstraintLayout) bindings[5];
        this.notifyLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.arrowsIcon = (android.widget.ImageView) bindings[3];
        this.icon = (android.widget.ImageView) bindings[2];
        this.secondIcon = (android.widget.ImageView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.redPointText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit in use. It just makes hasPendingBindings report true until the next
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, so no variable ever reaches these views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the mask under the lock. The copy is not used afterwards, so a pass
        // only resets the pending state.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
