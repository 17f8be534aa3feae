/*
 * Gives typed access to the door item inside a key row: the room name text and the favourite tip
 * text. The key row binding holds one of these, invalidates it along with itself and runs its
 * rebind through executeBindingsOn; inflate builds one on its own.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.opendoorcenter.R;

/**
 * Binding for opendoor_include_lock_item: the door row content inside the sliding key row: room name and the favourite-door tip.
 */
@SuppressWarnings("unchecked,deprecation")
public class OpendoorIncludeLockItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // room_name takes slot 1 and often_tips slot 2, matching the indexes cast in the
        // constructor.
        sViewsWithIds.put(R.id.room_name, 1);
        sViewsWithIds.put(R.id.often_tips, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView roomName;
    @NonNull
    public final TextView oftenTips;
    /**
     * Nonzero means a pass is owed; inside a key row the parent's executeBindingsOn is what clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public OpendoorIncludeLockItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the LinearLayout root and the two texts.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roomName = (TextView) bindings[1];
        this.oftenTips = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Inside a key row this request is passed up to the containing binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The parent checks this after its own mark, so a dirty item keeps the whole row
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists here, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the mark only; texts keep whatever callers set on them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OpendoorIncludeLockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<OpendoorIncludeLockItemBinding>inflate(inflater, R.layout.opendoor_include_lock_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
