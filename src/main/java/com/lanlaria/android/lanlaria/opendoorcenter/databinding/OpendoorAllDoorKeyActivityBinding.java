/*
 * Gives typed access to every part of the door keys screen: close icon, three tab labels, the
 * refresh area with its RemindView, the community-manager button and a guide overlay with two
 * steps. The ten views are found in one pass over the tree in the constructor and never
 * reassigned. The screen binds no variables, so the cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears one dirty mark.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lanlaria.base.widget.NewFunctionView;
import com.lanlaria.base.widget.RemindView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.lanlaria.android.lanlaria.opendoorcenter.R;

/**
 * Binding for opendoor_all_door_key_activity: the door keys screen: close button, three tabs (near, choose, fast), the page area, community-manager button and the two-step guide overlay.
 */
@SuppressWarnings("unchecked,deprecation")
public class OpendoorAllDoorKeyActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ten ids get slots 1 to 10 in the order the constructor reads them; the guide overlay
        // takes 8 and its two steps 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tabNearDoor, 2);
        sViewsWithIds.put(R.id.tabChooseDoor, 3);
        sViewsWithIds.put(R.id.tabFastDoor, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.remindView, 6);
        sViewsWithIds.put(R.id.btnCommunityManager, 7);
        sViewsWithIds.put(R.id.guideLayout, 8);
        sViewsWithIds.put(R.id.guideStepOne, 9);
        sViewsWithIds.put(R.id.guideStepTwo, 10);
    }

    /**
     * The root here is a RelativeLayout, so the cast at slot 0 expects that type.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tabNearDoor;
    @NonNull
    public final TextView tabChooseDoor;
    @NonNull
    public final TextView tabFastDoor;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RemindView remindView;
    @NonNull
    public final TextView btnCommunityManager;
    @NonNull
    public final FrameLayout guideLayout;
    @NonNull
    public final NewFunctionView guideStepOne;
    @NonNull
    public final NewFunctionView guideStepTwo;
    /**
     * -1 until the constructor calls invalidateAll, which narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public OpendoorAllDoorKeyActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 11 is ten mapped ids plus the root in slot 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.tabNearDoor = (TextView) bindings[2];
        this.tabChooseDoor = (TextView) bindings[3];
        this.tabFastDoor = (TextView) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        this.remindView = (RemindView) bindings[6];
        this.btnCommunityManager = (TextView) bindings[7];
        this.guideLayout = (FrameLayout) bindings[8];
        this.guideStepOne = (NewFunctionView) bindings[9];
        this.guideStepTwo = (NewFunctionView) bindings[10];
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded so that this write cannot interleave with the read in hasPendingBindings or the
        // reset in executeBindings.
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
        // The layout declares no variables, so this returns false for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the screen dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mark is the whole pass; no view is updated.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OpendoorAllDoorKeyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false returns it unattached.
        return DataBindingUtil.<OpendoorAllDoorKeyActivityBinding>inflate(inflater, R.layout.opendoor_all_door_key_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
