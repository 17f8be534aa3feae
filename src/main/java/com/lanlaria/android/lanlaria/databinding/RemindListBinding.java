/*
 * Binds a RelativeLayout root holding a refresh layout, a list and a remind view. The refresh
 * layout is found by the id xRefreshView but exposed as refreshLayout. There are no variables or
 * includes, so a rebind only clears the single dirty bit.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.RemindView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RemindListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are found by id: the refresh layout, the list and the remind view. The root is
     * slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final RemindView viewRemind;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    private final RelativeLayout relativeRoot;
    /**
     * Starts at -1, so a rebind is reported as pending right after construction.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.xRefreshView, 1);
        viewsWithIds.put(R.id.rvList, 2);
        viewsWithIds.put(R.id.viewRemind, 3);
    }

    public RemindListBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        Object[] bindings = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
        this.relativeRoot = (RelativeLayout) bindings[0];
        // Clears the root's mapping tag so setRootTag can attach this binding.
        this.relativeRoot.setTag((Object) null);
        this.rvList = (RecyclerView) bindings[2];
        this.viewRemind = (RemindView) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Schedules a pass. Since nothing is bound, executeBindings only resets the flag to 0.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true for any id and value without storing them.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
