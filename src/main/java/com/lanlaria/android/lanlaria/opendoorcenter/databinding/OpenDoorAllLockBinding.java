/*
 * Holds typed references to the all-locks view tree (a tab strip, an inner list, a loading view,
 * an empty-state text and a guide view) so callers reach them without looking them up. The
 * constructor maps every child once, stores itself on the root and marks itself dirty. The rebind
 * that follows only clears that mark, because no variable is bound in this layout.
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
import android.widget.TextView;
import com.androidkun.xtablayout.XTabLayout;
import com.lanlaria.android.lanlaria.opendoorcenter.widget.InnerRecyclerView;
import com.lanlaria.base.widget.NewFunctionView;

import com.lanlaria.android.lanlaria.opendoorcenter.R;

/**
 * Binding for opendoor_all_lock_view_binder: all doors of the current place: community tabs over the door list, with loading, empty and guide views.
 */
@SuppressWarnings("unchecked,deprecation")
public class OpenDoorAllLockBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each view id is paired with its slot in the array the constructor fills; slot 0 is kept
        // for the root, so the ids run from 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.guideView, 5);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final XTabLayout tabLayout;
    @NonNull
    public final InnerRecyclerView recyclerView;
    @NonNull
    public final View loadingView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final NewFunctionView guideView;
    private long mDirtyFlags = -1L;

    public OpenDoorAllLockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 is the root plus the five ids above; the guide view, for example, comes back in
        // slot 5. Each cast below throws ClassCastException if a view in the layout has a
        // different type than its field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout = (XTabLayout) bindings[1];
        this.recyclerView = (InnerRecyclerView) bindings[2];
        this.loadingView = (View) bindings[3];
        this.emptyView = (TextView) bindings[4];
        this.guideView = (NewFunctionView) bindings[5];
        setRootTag(root);
        // Called last, once every field is set, because it schedules a rebind of this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs this write with the read in hasPendingBindings and the reset in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty mark; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OpenDoorAllLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root (which may be null) only lends layout parameters and the
        // tree is returned unattached.
        return DataBindingUtil.<OpenDoorAllLockBinding>inflate(inflater, R.layout.opendoor_all_lock_view_binder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
