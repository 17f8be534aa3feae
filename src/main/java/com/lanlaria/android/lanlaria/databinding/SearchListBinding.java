/*
 * Binds the views of a search-list layout that has no binding variables. These include an EditText
 * with two image views beside it in a RelativeLayout, a SmartRefreshLayout, a RecyclerView and a
 * TextView. The constructor has mapBindings fill an 11-slot array in one pass using the slots
 * fixed by sViewsWithIds and casts each slot into a typed field. It then stores itself on the root
 * and requests a first pass. mDirtyFlags, guarded by the instance lock, tracks whether that pass
 * is still owed.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.base.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten ids get slots 1 to 10 in listing order; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.title, 1);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.line, 2);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.rl_search, 3);
        // The id icon_search feeds the ivSearchIcon field, and rl_search feeds rlSearch.
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.icon_search, 4);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.evSearch, 5);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.ivClear, 6);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.xRefreshView, 7);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.rvList, 8);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.line2, 9);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.btnGo, 10);
    }

    @NonNull
    public final TextView btnGo;
    @NonNull
    public final EditText evSearch;
    @NonNull
    public final ImageView ivSearchIcon;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TitleView title;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public SearchListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the root slot plus ten ids. The count must exceed the highest slot, here 10 for
        // btnGo.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnGo = (TextView) bindings[10];
        // evSearch is slot 5, cast to EditText. A different view type at that id in the layout
        // would throw ClassCastException here.
        this.evSearch = (EditText) bindings[5];
        this.ivSearchIcon = (ImageView) bindings[4];
        this.ivClear = (ImageView) bindings[6];
        this.line = (View) bindings[2];
        this.line2 = (View) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root tag is cleared, then replaced with this binding by setRootTag.
        this.rootLayout.setTag(null);
        this.rlSearch = (RelativeLayout) bindings[3];
        this.rvList = (RecyclerView) bindings[8];
        this.title = (TitleView) bindings[1];
        this.xRefreshView = (SmartRefreshLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for the whole layout, since no variable has its own flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means executeBindings has not run since the last invalidation.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset together under the lock, so flags set by another thread are not wiped
            // before being seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
