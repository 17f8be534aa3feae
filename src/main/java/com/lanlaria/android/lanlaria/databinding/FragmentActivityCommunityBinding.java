/*
 * Binds the fragment_activity_community layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView. Both views are exposed as public fields, so callers can set up refreshing and the
 * list directly. The inflate and bind factories all end in the constructor, which has mapBindings
 * fill a two-slot array: slot 0 for the tagged root and slot 1 for R.id.rvList. Because the layout
 * has no binding variables, invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear a dirty flag.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.android.lanlaria.R;

public class FragmentActivityCommunityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds only the RecyclerView's id; the root needs no entry because it is located by its
     * marker tag at slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvList, 1);
    }

    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    /**
     * The root of the layout, taken from slot 0 rather than looked up by id.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout xRefreshView;
    /**
     * All bits set at first, so a binding is pending until executeBindings runs after the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentActivityCommunityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root and 1 for rvList as listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.xRefreshView = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        // Clears the marker tag mapBindings relied on, so the refresh layout's tag does not keep
        // it.
        this.xRefreshView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind; since executeBindings writes nothing, this only resets the flag when
        // it runs.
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
        // Returns true for every id even though nothing is stored, as the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset happen together under the lock, leaving mDirtyFlags at 0 so
            // hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentActivityCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActivityCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentActivityCommunityBinding)DataBindingUtil.<FragmentActivityCommunityBinding>inflate(inflater, com.lanlaria.android.lanlaria.R.layout.fragment_activity_community, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentActivityCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActivityCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated detached, so layout attributes on it are not converted into
        // LayoutParams until it is added to a parent.
        return bind(inflater.inflate(com.lanlaria.android.lanlaria.R.layout.fragment_activity_community, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentActivityCommunityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActivityCommunityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view's tag is null or belongs to another layout.
        if (!"layout/fragment_activity_community_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentActivityCommunityBinding(bindingComponent, view);
    }
}
