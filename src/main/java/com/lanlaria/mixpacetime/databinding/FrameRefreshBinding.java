/*
 * Exposes the title bar, pull-to-refresh container, content FrameLayout and remind view of a
 * RelativeLayout-rooted screen as typed fields, found once by mapBindings in the constructor.
 * Nothing is bound from data: setVariable ignores its arguments and executeBindings just resets
 * mDirtyFlags. The flag cycle therefore only drives what hasPendingBindings reports.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mixpacetime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FrameRefreshBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 follow the root at slot 0. The constructor's array size of 5 covers exactly
        // these, so adding an id here means raising that count.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(com.lanlaria.mxpresso.R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.viewRemind, 4);
    }
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * -1L marks all bits dirty, and hasPendingBindings stays true until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final RemindView remindView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FrameRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below reads the slot assigned in the static block; for example, slot 2,
        // registered for xRefreshView, becomes refreshLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TitleView) bindings[1];
        this.remindView = (RemindView) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock before the pass is scheduled, so hasPendingBindings is
        // true for the whole wait.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
