/*
 * Binds the fragment_base_multi_refresh_list layout, whose root is itself the SmartRefreshLayout
 * and whose only mapped child is the RecyclerView rvList. The static inflate overloads funnel into
 * DataBindingUtil.inflate or into bind, and bind checks the root's layout tag before the
 * constructor reads the mapped views. The layout has no variables, so the dirty flag set in
 * invalidateAll and cleared in executeBindings only tracks whether a rebind is pending.
 */
package com.lanlaria.android.lanlaria.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.android.lanlaria.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentBaseMultiRefreshListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    /**
     * Begins as -1 (all bits set), so hasPendingBindings is true until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentBaseMultiRefreshListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count is 2: slot 0 is the root SmartRefreshLayout, found by tag, and slot 1 is
        // rvList, found through sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rvList = (RecyclerView)bindings[1];
        // xRefreshView is the root view itself, so it needs no id entry in sViewsWithIds.
        this.xRefreshView = (SmartRefreshLayout)bindings[0];
        // Drops the layout marker tag from the root, which is why a second bind on the same view
        // would fail the check in bind.
        this.xRefreshView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns true for every id without storing anything, since the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Never reports a change, so observable updates cannot trigger a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        return fieldChanged;
    }

    /**
     * Clears the pending flag under the lock; the saved value is unused because nothing is bound.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static FragmentBaseMultiRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseMultiRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This file imports the app's R, so the layout and rvList ids resolve there rather than in
        // the base module's R.
        return (FragmentBaseMultiRefreshListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_base_multi_refresh_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBaseMultiRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseMultiRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and no attach, then hands the root to the
        // tag-checked bind.
        return bind(inflater.inflate(R.layout.fragment_base_multi_refresh_list, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBaseMultiRefreshListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseMultiRefreshListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the offending tag in the message when the view is not
        // this layout's root.
        if (!"layout/fragment_base_multi_refresh_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentBaseMultiRefreshListBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only rvList is listed; its slot 1 must match the cast in the constructor.
        sViewsWithIds.put(R.id.rvList, 1);
    }
}
