/*
 * Maps the welfare tab's header, points text, refresh layout, list and remind view into typed
 * fields. It also offers a static inflate that creates the layout through DataBindingUtil. The
 * constructor fills the fields from the mapBindings array, tags the root and marks the binding
 * dirty. executeBindings only clears the flag, since no data is bound, so callers set the points
 * text and list contents themselves.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lanlaria.base.widget.RemindView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for fragment_welfare: the welfare tab: a points header, a refreshable list and a RemindView; no variables.
 */
@SuppressWarnings("unchecked,deprecation")
public class RefreshIndexBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.myIntegral, 2);
        sViewsWithIds.put(R.id.xRefreshView, 3);
        sViewsWithIds.put(R.id.rvIndexList, 4);
        // Slots 1 to 5 for mapBindings, from the header row to the remind view. Slot 0 is the
        // RelativeLayout root.
        sViewsWithIds.put(R.id.viewRemind, 5);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView myIntegral;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    @NonNull
    public final RecyclerView rvIndexList;
    @NonNull
    public final RemindView viewRemind;
    /**
     * All bits set at first. invalidateAll later sets it to 1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public RefreshIndexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 is the root plus five mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the inflation tag so the root can carry this binding through setRootTag.
        this.mboundView0.setTag(null);
        this.ll = (LinearLayout) bindings[1];
        this.myIntegral = (TextView) bindings[2];
        this.xRefreshView = (SmartRefreshLayout) bindings[3];
        this.rvIndexList = (RecyclerView) bindings[4];
        this.viewRemind = (RemindView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returning inside the synchronized block reads the flag under the same lock that
            // writes it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no values to bind, so the pass only clears the flag, and hasPendingBindings
        // becomes false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static RefreshIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil with the default component instead of calling the
        // constructor directly. attachToRoot decides whether the new view is added to root.
        return DataBindingUtil.<RefreshIndexBinding>inflate(inflater, R.layout.fragment_welfare, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
