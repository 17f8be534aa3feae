/*
 * Data-binding class for a layout with a title, two RecyclerViews (rvLeftList and rvList), a
 * refresh layout and a remind view under a RelativeLayout root. It binds no data. The constructor
 * maps the views into typed fields, and the binding methods set, check and clear one dirty bit.
 */
package com.lanlaria.mxpresso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mxpresso.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListPairBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        // Slot index for each id in the mapped array. Five ids plus the root at 0 make the 6 slots
        // used in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.rvLeftList, 2);
        viewIdMap.put(R.id.xRefreshView, 3);
        viewIdMap.put(R.id.rvList, 4);
        viewIdMap.put(com.lanlaria.imcenter.R.id.viewRemind, 5);
    }

    // views
    @NonNull
    public final RecyclerView leftListView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    final public RemindView remindView;
    @NonNull
    final public SmartRefreshLayout refreshLayout;
    @NonNull
    final public TitleView titleView;
    // dirty flag
    private long dirtyFlags = -1;

    public ListPairBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 local fields: nothing observable is bound, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        // The casts below must use the same slot numbers as viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdMap);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings read on the root.
        this.rootLayout.setTag(null);
        this.leftListView = (RecyclerView) bindings[2];
        this.listView = (RecyclerView) bindings[4];
        this.titleView = (TitleView) bindings[1];
        this.remindView = (RemindView) bindings[5];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for a full rebind, and requestRebind schedules the pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is reported as set while nothing is stored.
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
        synchronized (this) {
            // Clearing the flags is the whole pass, because no view has a binding expression.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
