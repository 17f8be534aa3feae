/*
 * Binds the community list layout. The constructor walks the inflated tree once, keeps the refresh
 * layout, the child list and the remind view in public fields, and attaches this binding to the
 * root view. The layout has no variables, includes or observed fields, so a rebind only clears the
 * single dirty bit.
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
import com.lanlaria.base.widget.RemindView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. The root takes slot 0 without an
     * entry, so only the two inner views are listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rvCommunityChildList;
    @NonNull
    public final RemindView viewRemind;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.rvCommunityChildList, 1);
        viewsWithIds.put(R.id.viewRemind, 2);
    }

    public CommunityListBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        // There are three slots: 0 is the root refresh layout, 1 is the list and 2 is the remind
        // view.
        Object[] bindings = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        this.rvCommunityChildList = (RecyclerView) bindings[1];
        this.viewRemind = (RemindView) bindings[2];
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding to the view.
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
