/*
 * Exposes the six views of an invitation layout as typed fields: the root, a title bar, a
 * SmartRefreshLayout and three custom widgets. The layout has no binding variables. The
 * constructor fills a 6-slot array through mapBindings using the slot numbers in sViewsWithIds,
 * casts each entry, then tags the root with this binding and schedules a first pass. mDirtyFlags,
 * guarded by the instance lock, is the only mutable state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlaria.android.lanlaria.widget.ShareInvitationPicView;
import com.lanlaria.base.widget.NewFunctionView;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvitationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five ids get slots 1 to 5. The constructor reads exactly these slots plus slot 0 for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.title, 1);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.xRefreshView, 2);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.shareInvitationPicView, 3);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.newFunctionView, 4);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.viewRemind, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final NewFunctionView newFunctionView;
    @NonNull
    public final ShareInvitationPicView shareInvitationPicView;
    @NonNull
    public final TitleView title;
    @NonNull
    public final RemindView viewRemind;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    /**
     * Starts as -1L, with every bit set, so the binding reports pending work even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public InvitationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 must stay one larger than the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root tag is reset here and later replaced by setRootTag.
        this.rootLayout.setTag(null);
        this.newFunctionView = (NewFunctionView) bindings[4];
        this.shareInvitationPicView = (ShareInvitationPicView) bindings[3];
        this.title = (TitleView) bindings[1];
        this.viewRemind = (RemindView) bindings[5];
        this.xRefreshView = (SmartRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is enough, since only a full refresh can be requested.
            mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing in one synchronized block means hasPendingBindings returns false
        // from here until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
