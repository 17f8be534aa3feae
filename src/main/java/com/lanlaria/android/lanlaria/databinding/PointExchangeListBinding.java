/*
 * Gives the points mall screen's title bar, refresh layout and RecyclerView to callers as typed
 * fields, so adapters and listeners can be attached to them directly. The constructor maps the
 * views once, tags the root and marks the binding dirty. Since nothing is bound from data,
 * executeBindings only resets the dirty flag.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

/**
 * A binding with no variables for activity_point_exchange_list (the points mall): the title bar, the refresh layout and the list.
 */
public class PointExchangeListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commontBar, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        // Slots for mapBindings: 1 for the title bar, 2 for the refresh layout, 3 for the list.
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.rvList, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.lanlaria.base.widget.TitleView commontBar;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout xRefreshView;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    /**
     * Begins as -1. The constructor sets it to 0x1, and each executeBindings pass returns it to 0.
     */
    private long mDirtyFlags = -1;

    public PointExchangeListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root plus three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's inflation tag frees it for setRootTag, which stores this binding
        // there.
        this.mboundView0.setTag(null);
        this.commontBar = (com.lanlaria.base.widget.TitleView) bindings[1];
        this.xRefreshView = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        // Starts the binding in the dirty state, so a first executeBindings pass is scheduled.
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
            // Any set bit counts as pending, including the value 0x1 left by the constructor.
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
