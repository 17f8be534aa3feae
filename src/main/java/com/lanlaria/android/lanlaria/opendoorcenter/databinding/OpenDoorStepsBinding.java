/*
 * Gives typed access to the automatic-opening page: a SmartRefreshLayout, the Switch and a
 * RemindView. Nothing is bound to data, so after construction the only state it tracks is one
 * dirty mark, set by invalidateAll and cleared by executeBindings.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import com.lanlaria.base.widget.RemindView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.lanlaria.android.lanlaria.opendoorcenter.R;

/**
 * Binding for opendoor_fast_open_door_fragment: the automatic-opening tab: the on/off switch with its explanation, and a RemindView.
 */
@SuppressWarnings("unchecked,deprecation")
public class OpenDoorStepsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the bindings indexes read in the constructor; changing one
        // side alone would cast the wrong view.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.codeSwitch, 2);
        sViewsWithIds.put(R.id.remindView, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Switch codeSwitch;
    @NonNull
    public final RemindView remindView;
    /**
     * Any nonzero value means a rebind is due; -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    public OpenDoorStepsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 covers root, refresh layout, switch and remind view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.codeSwitch = (Switch) bindings[2];
        this.remindView = (RemindView) bindings[3];
        setRootTag(root);
        // Marks the object dirty and asks for a rebind, so hasPendingBindings reports true from
        // here on until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules the pass; executeBindings runs later, not inside this call.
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
        // Returns false for every id; this layout has no variable to accept one.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the lock; after this, hasPendingBindings is false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OpenDoorStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<OpenDoorStepsBinding>inflate(inflater, R.layout.opendoor_fast_open_door_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
