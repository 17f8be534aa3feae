/*
 * Gives typed access to the root FrameLayout, the rlOftenDoor and rlNearDoor lists,
 * rippleImageView and the ivRefresh image of fragment_bluebooth_open_door. It holds no variables
 * or expressions, so binding only moves a dirty flag: set by the constructor, scheduled through
 * requestRebind, and cleared in executeBindings. Any list adapters or click handling for these
 * views have to be attached elsewhere, since this class wires none.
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
import android.support.v7.widget.RecyclerView;
import com.lanlaria.android.lanlaria.opendoorcenter.widget.RippleImageView;

import com.lanlaria.android.lanlaria.opendoorcenter.R;

/**
 * Binding for fragment_bluebooth_open_door: the older Bluetooth door tab: the favourite doors, the doors found near, the scan ripple and its refresh.
 */
@SuppressWarnings("unchecked,deprecation")
public class FragmentBlueboothOpenDoorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns each view id its slot in the array mapBindings fills. Slot 0 is the root, so
        // four ids need the count of 5 below; adding an id means raising that count and adding a
        // field.
        sViewsWithIds.put(R.id.rl_often_door, 1);
        sViewsWithIds.put(R.id.rl_near_door, 2);
        sViewsWithIds.put(R.id.rippleImageView, 3);
        sViewsWithIds.put(R.id.iv_refresh, 4);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RecyclerView rlOftenDoor;
    @NonNull
    public final RecyclerView rlNearDoor;
    @NonNull
    public final RippleImageView rippleImageView;
    @NonNull
    public final ImageView ivRefresh;
    /**
     * Begins at all bits set; invalidateAll in the constructor sets it to 1, and executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentBlueboothOpenDoorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the processed layout puts on the root for view mapping.
        this.mboundView0.setTag(null);
        this.rlOftenDoor = (RecyclerView) bindings[1];
        this.rlNearDoor = (RecyclerView) bindings[2];
        this.rippleImageView = (RippleImageView) bindings[3];
        this.ivRefresh = (ImageView) bindings[4];
        // Stores this binding on the root view, so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is always read and written under this lock, because the requested binding
            // pass may run at a later time.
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
        // Declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only marks the binding clean, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentBlueboothOpenDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes attachToRoot through; with true, the inflated view is also added to root.
        return DataBindingUtil.<FragmentBlueboothOpenDoorBinding>inflate(inflater, R.layout.fragment_bluebooth_open_door, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
