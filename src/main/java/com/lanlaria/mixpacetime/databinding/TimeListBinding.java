/*
 * Gives typed access to the ten views of a list screen, mapped once in the constructor. These
 * include a SmartRefreshLayout, a MyScrollview, two RecyclerViews, a TitleView and a RemindView.
 * No data is bound. The invalidateAll, requestRebind and executeBindings cycle only sets and
 * clears a single flag, so callers set up every view, including the lists, themselves.
 */
package com.lanlaria.mixpacetime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.mixpacetime.R;

public class TimeListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot the constructor reads. For example, viewRemind at 9 becomes
        // bindings[9]. The ids come from R classes of three packages, and slot 0 is kept for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.myScrollview, 3);
        sViewsWithIds.put(com.lanlaria.imcenter.R.id.tv_name, 4);
        sViewsWithIds.put(R.id.rvItemFirst, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(com.lanlaria.mxpresso.R.id.tv_title, 7);
        sViewsWithIds.put(R.id.rvItem, 8);
        sViewsWithIds.put(R.id.viewRemind, 9);
    }
    // views
    @NonNull
    public final android.view.View line;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.lanlaria.base.widget.MyScrollview myScrollview;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvItem;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvItemFirst;
    @NonNull
    public final com.lanlaria.base.widget.TitleView title;
    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.lanlaria.base.widget.RemindView viewRemind;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout xRefreshView;

    public TimeListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the highest id slot, 9, plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.line = (android.view.View) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared after mapping.
        this.rootLayout.setTag(null);
        // These casts name exact widget classes, so the layout must declare those classes at these
        // ids or construction throws ClassCastException.
        this.myScrollview = (com.lanlaria.base.widget.MyScrollview) bindings[3];
        this.rvItem = (android.support.v7.widget.RecyclerView) bindings[8];
        this.rvItemFirst = (android.support.v7.widget.RecyclerView) bindings[5];
        this.title = (com.lanlaria.base.widget.TitleView) bindings[1];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[7];
        this.viewRemind = (com.lanlaria.base.widget.RemindView) bindings[9];
        this.xRefreshView = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full rebind.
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
        // No variables are declared, yet true is returned for any id without storing anything.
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
            // The flags are cleared under the lock, and no view is updated afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
