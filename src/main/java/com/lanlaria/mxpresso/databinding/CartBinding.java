/*
 * Finds a fixed set of views in an inflated layout root in one pass and keeps them in typed public
 * fields, so callers can reach the title bar, refresh container, list, bottom bar and reminder
 * view without further lookups. Each view id maps to a slot of one array, and the constructor
 * casts each slot to the type of its field. Nothing is bound to data, so the dirty-flag cycle from
 * ViewDataBinding only records the first invalidation, and executeBindings clears it without
 * touching any view.
 */
package com.lanlaria.mxpresso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mxpresso.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the
     * root, so the ids start at 1, and the highest slot, 8, must stay below the count passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.ll_include, 4);
        sViewsWithIds.put(R.id.cl_car, 5);
        sViewsWithIds.put(R.id.tv_car, 6);
        sViewsWithIds.put(R.id.tv_go_buy, 7);
        // This id comes from the imcenter module's R class, so the layout's reminder view must
        // carry that id for slot 8 to be filled.
        sViewsWithIds.put(com.lanlaria.imcenter.R.id.viewRemind, 8);
    }

    @NonNull
    public final ConstraintLayout clCar;
    @NonNull
    public final ConstraintLayout clInclude;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TitleView title;
    @NonNull
    public final TextView tvCar;
    @NonNull
    public final TextView tvGoBuy;
    @NonNull
    public final RemindView viewRemind;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public CartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 9 sizes the array: one slot for the root plus the eight mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds);
        this.clCar = (ConstraintLayout) bindings[5];
        this.clInclude = (ConstraintLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that the root was found by, once mapping is done.
        this.rootLayout.setTag(null);
        this.rvList = (RecyclerView) bindings[3];
        this.title = (TitleView) bindings[1];
        this.tvCar = (TextView) bindings[6];
        this.tvGoBuy = (TextView) bindings[7];
        this.viewRemind = (RemindView) bindings[8];
        this.xRefreshView = (SmartRefreshLayout) bindings[2];
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is requested.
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
        switch (localFieldId) {
        }
        return false;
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
