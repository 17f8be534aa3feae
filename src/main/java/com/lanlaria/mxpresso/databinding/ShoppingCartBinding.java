/*
 * Holds the views of a shopping cart screen: title, refresh layout, item list and a bottom bar
 * with cart, total and buy texts. It has no bound variables or expressions. The constructor only
 * resolves the views into fields, and executeBindings only clears the dirty flags. Lists, totals
 * and clicks are all driven by the code that owns this binding.
 */
package com.lanlaria.mxpresso.databinding;

import android.support.annotation.Nullable;

import com.lanlaria.mxpresso.R;

public class ShoppingCartBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the table is null.
        sIncludes = null;
        // Every view is found by id through this table, in slots 1 to 8. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.ll_include, 4);
        sViewsWithIds.put(R.id.tv_car, 5);
        sViewsWithIds.put(R.id.tvTotalMoney, 6);
        sViewsWithIds.put(R.id.tv_go_buy, 7);
        sViewsWithIds.put(com.lanlaria.imcenter.R.id.viewRemind, 8);
    }
    /**
     * Starts at -1 but is reset to 0x1 by invalidateAll in the constructor. It is a single bit
     * because there is nothing to bind except a full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    public final android.support.constraint.ConstraintLayout includeLayout;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView listView;
    @android.support.annotation.NonNull
    public final com.lanlaria.base.widget.TitleView titleView;
    @android.support.annotation.NonNull
    public final android.widget.TextView carText;
    @android.support.annotation.NonNull
    public final android.widget.TextView goBuyText;
    @android.support.annotation.NonNull
    public final android.widget.TextView totalMoneyText;
    @android.support.annotation.NonNull
    public final com.lanlaria.base.widget.RemindView remindView;
    @android.support.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    public ShoppingCartBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus eight id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.includeLayout = (android.support.constraint.ConstraintLayout) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root is the only view whose tag is cleared, since no other view carries a binding
        // tag.
        this.rootLayout.setTag(null);
        this.listView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.titleView = (com.lanlaria.base.widget.TitleView) bindings[1];
        this.carText = (android.widget.TextView) bindings[5];
        this.goBuyText = (android.widget.TextView) bindings[7];
        this.totalMoneyText = (android.widget.TextView) bindings[6];
        this.remindView = (com.lanlaria.base.widget.RemindView) bindings[8];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and requests a rebind, whose only effect is clearing that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only between invalidateAll and the next executeBindings.
     */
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

    /**
     * Clears the flags under the lock and writes nothing, because the layout has no expressions to
     * evaluate.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
}
