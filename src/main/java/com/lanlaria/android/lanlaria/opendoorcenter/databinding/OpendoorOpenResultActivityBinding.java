/*
 * Holds typed references to the views of the open-door result layout, so the activity can reach
 * them without lookups. The constructor hands the root to mapBindings, which fills a nine-slot
 * array: slot 0 is the root LinearLayout and slots 1 to 8 are the views listed in sViewsWithIds,
 * each cast to its field's type. The layout declares no variables, so setVariable and
 * onFieldChange refuse everything and executeBindings only clears mDirtyFlags. invalidateAll and
 * hasPendingBindings just track that one flag for the framework's rebind cycle. inflate creates
 * the layout and this binding together.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanlaria.base.widget.RemindView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.lanlaria.android.lanlaria.opendoorcenter.R;

/**
 * Binding for opendoor_open_result_activity: the open result: the state icons and text, the manager's note and the locks to try again.
 */
@SuppressWarnings("unchecked,deprecation")
public class OpendoorOpenResultActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is the index in the array that mapBindings returns, so the constructor's
        // casts must use the same numbers. A new id needs the next free index and a larger count
        // in the mapBindings call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_icon_s, 2);
        sViewsWithIds.put(R.id.iv_icon_f, 3);
        sViewsWithIds.put(R.id.tv_result, 4);
        sViewsWithIds.put(R.id.tv_manager, 5);
        sViewsWithIds.put(R.id.viewRemind, 6);
        sViewsWithIds.put(R.id.xRefreshView, 7);
        sViewsWithIds.put(R.id.rv_lock_list, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivIconS;
    @NonNull
    public final ImageView ivIconF;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final TextView tvManager;
    @NonNull
    public final RemindView viewRemind;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    @NonNull
    public final RecyclerView rvLockList;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public OpendoorOpenResultActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the array size: the root at index 0 plus the eight ids mapped above, whose highest
        // index is 8.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.ivIconS = (ImageView) bindings[2];
        this.ivIconF = (ImageView) bindings[3];
        this.tvResult = (TextView) bindings[4];
        this.tvManager = (TextView) bindings[5];
        this.viewRemind = (RemindView) bindings[6];
        this.xRefreshView = (SmartRefreshLayout) bindings[7];
        this.rvLockList = (RecyclerView) bindings[8];
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first binding pass, which here does nothing but reset the flag.
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OpendoorOpenResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<OpendoorOpenResultActivityBinding>inflate(inflater, R.layout.opendoor_open_result_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
