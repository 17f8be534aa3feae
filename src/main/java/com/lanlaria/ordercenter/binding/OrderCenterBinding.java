/*
 * Gives typed access to the views of the order center layout, which has no binding variables. The
 * constructor resolves 20 slots through mapBindings and casts each one to its field.
 * invalidateAll, hasPendingBindings and executeBindings still run the dirty-flag cycle, but
 * executeBindings only clears the flag, so all view content comes from code that uses these
 * fields. setVariable accepts any id and stores nothing.
 */
package com.lanlaria.ordercenter.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.ordercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderCenterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 1 to 19 are found by view id; slot 0 is the root, located through its binding tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleView, 1);
        viewsWithIds.put(R.id.xRefreshView, 2);
        // Slot 3 comes from the id mCoordinator and is exposed as coordinatorLayout.
        viewsWithIds.put(R.id.mCoordinator, 3);
        viewsWithIds.put(R.id.app_bar_layout, 4);
        viewsWithIds.put(R.id.collapsing_toolbar_layout, 5);
        // tv_type and its five numbered siblings take slots 6 to 11, and tv_status and its three
        // siblings take slots 12 to 15; the field names drop the underscores.
        viewsWithIds.put(R.id.tv_type, 6);
        viewsWithIds.put(R.id.tv_type_1, 7);
        viewsWithIds.put(R.id.tv_type_2, 8);
        viewsWithIds.put(R.id.tv_type_3, 9);
        viewsWithIds.put(R.id.tv_type_4, 10);
        viewsWithIds.put(R.id.tv_type_5, 11);
        viewsWithIds.put(R.id.tv_status, 12);
        viewsWithIds.put(R.id.tv_status_1, 13);
        viewsWithIds.put(R.id.tv_status_2, 14);
        viewsWithIds.put(R.id.tv_status_3, 15);
        viewsWithIds.put(R.id.rvList, 16);
        viewsWithIds.put(R.id.cl_top, 17);
        viewsWithIds.put(R.id.tv_top, 18);
        viewsWithIds.put(R.id.viewRemind, 19);
    }

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvStatus1;
    @NonNull
    public final TextView tvStatus2;
    @NonNull
    public final TextView tvStatus3;
    @NonNull
    public final TextView tvTop;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvType1;
    @NonNull
    public final TextView tvType2;
    @NonNull
    public final TextView tvType3;
    @NonNull
    public final TextView tvType4;
    @NonNull
    public final TextView tvType5;
    @NonNull
    public final RemindView viewRemind;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    /**
     * Starts at -1, so a bind counts as pending until invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1;

    public OrderCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 slots: index 0 for the root plus the 19 entries of viewsWithIds. A cast throws
        // ClassCastException if the layout's view type differs.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[4];
        this.clTop = (ConstraintLayout) bindings[17];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[5];
        this.coordinatorLayout = (CoordinatorLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's binding tag once the root is held in mboundView0.
        this.mboundView0.setTag(null);
        this.rvList = (RecyclerView) bindings[16];
        this.titleView = (TitleView) bindings[1];
        this.tvStatus = (TextView) bindings[12];
        this.tvStatus1 = (TextView) bindings[13];
        this.tvStatus2 = (TextView) bindings[14];
        this.tvStatus3 = (TextView) bindings[15];
        this.tvTop = (TextView) bindings[18];
        this.tvType = (TextView) bindings[6];
        this.tvType1 = (TextView) bindings[7];
        this.tvType2 = (TextView) bindings[8];
        this.tvType3 = (TextView) bindings[9];
        this.tvType4 = (TextView) bindings[10];
        this.tvType5 = (TextView) bindings[11];
        this.viewRemind = (RemindView) bindings[19];
        this.xRefreshView = (SmartRefreshLayout) bindings[2];
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs; here that pass only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since invalidation is the only thing that makes this binding
            // dirty.
            mDirtyFlags = 1L;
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
        // Returns true for every id and stores nothing.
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
            // The flags are taken and cleared under the lock, and no view is written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared after the methods but, being final, still assigned exactly once in the constructor.
     */
    @NonNull
    private final RelativeLayout mboundView0;
}
