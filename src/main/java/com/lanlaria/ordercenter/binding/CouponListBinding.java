/*
 * Exposes the views of the coupon list screen: a title bar, a top bar with a radio button and its
 * label, a refresh container, the recycler, and a reminder view. The constructor fills an
 * eight-slot array from the inflated tree and casts each entry into a field, keeping the root in
 * slot 0 private. No variables are declared, so the remaining methods only manage the pending flag
 * that invalidateAll sets and executeBindings clears.
 */
package com.lanlaria.ordercenter.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.ordercenter.R;

public class CouponListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 7 here are the indexes the constructor reads back; for example the refresh
        // view id maps to slot 5, which ends up in the xRefresh field.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.clTop, 2);
        viewsWithIds.put(R.id.tvNotUserCoupon, 3);
        viewsWithIds.put(R.id.radio, 4);
        viewsWithIds.put(R.id.xRefreshView, 5);
        viewsWithIds.put(R.id.rvList, 6);
        viewsWithIds.put(R.id.viewRemind, 7);
    }
    /**
     * Every bit set at start, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clTop;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RadioButton radio;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.lanlaria.base.widget.TitleView titleView;
    @NonNull
    public final TextView not;
    @NonNull
    public final com.lanlaria.base.widget.RemindView remindView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout xRefresh;

    public CouponListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 and the seven mapped ids; the ids and slot numbers above must
        // stay in step with the casts below, since a mismatch casts the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.clTop = (android.support.constraint.ConstraintLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radio = (android.widget.RadioButton) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.titleView = (com.lanlaria.base.widget.TitleView) bindings[1];
        this.not = (TextView) bindings[3];
        this.remindView = (com.lanlaria.base.widget.RemindView) bindings[7];
        this.xRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because there is no per-variable state to track.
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
        // Accepts any id without storing anything, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; the step only resets the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
