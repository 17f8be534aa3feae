/*
 * Binds the views of the activity_base_multi_refresh_list layout: a LinearLayout root holding a
 * TitleView, a SmartRefreshLayout and a RecyclerView, with the last three exposed as public
 * fields. Each static inflate overload ends either in DataBindingUtil.inflate or in bind, and bind
 * checks the root's layout tag before the constructor looks up the child views. The layout
 * declares no variables or expressions, so the dirty flag only records whether a rebind is
 * pending, and executeBindings does nothing but clear it.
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
import android.widget.LinearLayout;

import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.base.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityBaseMultiRefreshListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array returned by mapBindings. Slot 0 is the root, which is
     * found by its tag rather than by an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TitleView title;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    /**
     * Starts as -1 (all bits set), so a new binding counts as dirty. invalidateAll sets it to 1
     * and executeBindings resets it to 0. Every access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityBaseMultiRefreshListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count is 4: the root plus the three ids in sViewsWithIds. Each slot index must match
        // a cast below, for example slot 2 is the SmartRefreshLayout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's plain tag, which held the layout marker that bind checked. setRootTag
        // then attaches this binding to the root view.
        this.mboundView0.setTag((Object)null);
        this.rvList = (RecyclerView)bindings[3];
        this.title = (TitleView)bindings[1];
        this.xRefreshView = (SmartRefreshLayout)bindings[2];
        this.setRootTag(root);
        // Leaves the binding dirty and schedules one pass of executeBindings.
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
     * No variable exists in this layout, so it returns true for any id and the value is never
     * stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * There are no observed fields, so it never reports a change and never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        return fieldChanged;
    }

    /**
     * Only consumes the pending flag; the local copy goes unused because there is nothing to bind.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static ActivityBaseMultiRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseMultiRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which can attach the new view to root when attachToRoot is
        // true.
        return (ActivityBaseMultiRefreshListBinding)DataBindingUtil.inflate(inflater, com.lanlaria.android.lanlaria.R.layout.activity_base_multi_refresh_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaseMultiRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseMultiRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds through the tag-checked bind.
        return bind(inflater.inflate(com.lanlaria.android.lanlaria.R.layout.activity_base_multi_refresh_list, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaseMultiRefreshListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseMultiRefreshListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the view is not the root of this layout. A view with no tag gives the message
        // ending in "null".
        if (!"layout/activity_base_multi_refresh_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityBaseMultiRefreshListBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The title id comes from the base module's R, and the other two come from the app's R.
        // The values 1 to 3 must match the slots cast in the constructor.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.xRefreshView, 2);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.rvList, 3);
    }
}
