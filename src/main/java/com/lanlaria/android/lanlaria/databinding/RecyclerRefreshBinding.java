/*
 * Binds a two-view layout, a SmartRefreshLayout root holding a RecyclerView, and exposes both as
 * fields. With no variables, includes or observed fields, the only state is the dirty flag.
 * invalidateAll sets it to 1 and executeBindings resets it to 0.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlaria.android.lanlaria.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecyclerRefreshBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only rvList needs an id entry, because the root fills slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.rvList, 1);
    }

    public RecyclerRefreshBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        // There are two slots: 0 is the refresh layout root and 1 is the list.
        Object[] bindings = mapBindings(component, view, 2, sIncludes, sViewsWithIds);
        this.rvList = (RecyclerView) bindings[1];
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on it.
        this.refreshLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Returns true until the first executeBindings, because the flag starts at -1 and
     * invalidateAll sets it to 1.
     */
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
