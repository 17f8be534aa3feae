/*
 * Binds a tools row layout with a LinearLayout root holding a ConstraintLayout entry block, its
 * close icon and three text entries. The constructor fills a six-slot array through mapBindings,
 * using the id table in the static block, then casts each slot to a field. It then calls
 * invalidateAll. With no variables, executeBindings only clears the dirty flag, and callers drive
 * the views through the public fields.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for view_binder_index_tools: the older feed's tools row (IndexToolsViewBinder): the self check-in
 * tip and the community manager, meeting room and printer entries.
 * No variables; the binder sets the views itself.
 */
public class ViewBinderIndexToolsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 here are the indexes the constructor reads back; the root takes slot 0
        // without an id entry.
        sViewsWithIds.put(R.id.clEnter, 1);
        sViewsWithIds.put(R.id.ivEnterClose, 2);
        sViewsWithIds.put(R.id.tvManager, 3);
        sViewsWithIds.put(R.id.tvMeetingRoom, 4);
        sViewsWithIds.put(R.id.tvPrinter, 5);
    }
    @NonNull
    public final android.support.constraint.ConstraintLayout clEnter;
    @NonNull
    public final android.widget.ImageView ivEnterClose;
    @NonNull
    public final android.widget.TextView tvManager;
    @NonNull
    public final android.widget.TextView tvMeetingRoom;
    @NonNull
    public final android.widget.TextView tvPrinter;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set so the binding counts as pending until the constructor's invalidateAll sets it
     * to 1.
     */
    private long mDirtyFlags = -1;

    public ViewBinderIndexToolsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root LinearLayout plus the five mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // clEnter must be a ConstraintLayout in the layout, or this cast throws while the binding
        // is built.
        this.clEnter = (android.support.constraint.ConstraintLayout) bindings[1];
        this.ivEnterClose = (android.widget.ImageView) bindings[2];
        this.tvManager = (android.widget.TextView) bindings[3];
        this.tvMeetingRoom = (android.widget.TextView) bindings[4];
        this.tvPrinter = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches the binding to the root view so the data binding library can find it from
        // there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 1 and asks for a rebind, which then only clears it.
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
        // Resets the flags to zero under the lock; no view changes here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
