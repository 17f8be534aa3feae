/*
 * Gives the help screen typed handles to its title bar, the pull-to-refresh container and the list
 * inside it. Views are looked up once in the constructor through the id-to-slot table. The layout
 * binds no values, so the dirty flag is set at construction and cleared by the first binding pass.
 */
package com.lanlaria.teamcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanlaria.base.widget.TitleView;
import com.lanlaria.teamcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for team_activity_team_help: the title bar over the help list; no variables.
 */
@SuppressWarnings("unchecked,deprecation")
public class HelpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the ids in order: title bar 1, refresh layout 2 and list 3, with the root
        // LinearLayout at 0.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.rvList, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleBar;
    /**
     * The binding sets nothing on the refresh layout or the list; they are only exposed.
     */
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    @NonNull
    public final RecyclerView rvList;
    private long mDirtyFlags = -1L;

    public HelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 4 must equal the root plus the three mapped ids, or the slots cast below
        // will not line up.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (TitleView) bindings[1];
        this.xRefreshView = (SmartRefreshLayout) bindings[2];
        this.rvList = (RecyclerView) bindings[3];
        setRootTag(root);
        // Queues the first binding pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writes, so a pass on another thread is seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
