/*
 * Keeps direct references to the views of a list screen: the title, the refresh container, the
 * RecyclerView, the bottom bar, the next text and the remind view. The constructor looks them up
 * once. The layout binds no variables, so the dirty-flag cycle only marks and clears state and
 * never writes to a view.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

public class PrintListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the seven-slot array that mapBindings fills. Slot 0 is
        // reserved for the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.rl_bottom, 4);
        sViewsWithIds.put(R.id.tv_next, 5);
        sViewsWithIds.put(R.id.viewRemind, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.widget.RelativeLayout rlBottom;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    @NonNull
    public final com.lanlaria.base.widget.TitleView titleView;
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final com.lanlaria.base.widget.RemindView viewRemind;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout xRefreshView;
    private long mDirtyFlags = -1;

    public PrintListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root was found by.
        this.rlRoot.setTag(null);
        this.rlBottom = (android.widget.RelativeLayout) bindings[4];
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.titleView = (com.lanlaria.base.widget.TitleView) bindings[1];
        this.tvNext = (android.widget.TextView) bindings[5];
        this.viewRemind = (com.lanlaria.base.widget.RemindView) bindings[6];
        this.xRefreshView = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it exists only to make
                // hasPendingBindings report pending work until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
