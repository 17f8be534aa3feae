/*
 * Gives typed access to the nearest-door page: a SmartRefreshLayout, a RippleView and a
 * RemindView. The constructor finds all three in one pass, stores itself on the root and flags a
 * rebind; that rebind only clears the flag, since nothing is bound.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.lanlaria.android.lanlaria.opendoorcenter.widget.RippleView;
import com.lanlaria.base.widget.RemindView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.lanlaria.android.lanlaria.opendoorcenter.R;

/**
 * Binding for opendoor_near: the open-the-nearest-door page: the ripple search view and a RemindView.
 */
@SuppressWarnings("unchecked,deprecation")
public class OpendoorNearBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 in this order are the indexes the constructor casts; views without one of
        // these ids get no field.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rippleView, 2);
        sViewsWithIds.put(R.id.remindView, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RippleView rippleView;
    @NonNull
    public final RemindView remindView;
    /**
     * Any nonzero value means a pass is due.
     */
    private long mDirtyFlags = -1L;

    public OpendoorNearBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the FrameLayout root plus three mapped views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.rippleView = (RippleView) bindings[2];
        this.remindView = (RemindView) bindings[3];
        setRootTag(root);
        // Last step, after every field and the root tag are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass finishes, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the mark completes the pass; no view is changed.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OpendoorNearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root, when given, supplies layout parameters; with attachToRoot true the tree is also
        // added to it.
        return DataBindingUtil.<OpendoorNearBinding>inflate(inflater, R.layout.opendoor_near, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
