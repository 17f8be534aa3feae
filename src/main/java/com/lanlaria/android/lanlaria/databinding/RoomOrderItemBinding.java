/*
 * Gives typed access to an item layout with a picture, a status text, a room name, a space name
 * and a date under a ConstraintLayout root, which is exposed publicly as clRoot. mapBindings fills
 * a six-slot array in one pass, and the constructor casts each slot to its field. It ends with
 * invalidateAll to schedule the first bind. The only state is the dirty flag guarded by the
 * instance lock, and no variables or observable fields feed the views.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

public class RoomOrderItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Slots follow the map order, ivPic at 1 through tvDate at 5, and the constructor reads
        // the same numbers, so for example bindings[2] must stay tvStatus.
        viewIdMap.put(R.id.ivPic, 1);
        viewIdMap.put(R.id.tvStatus, 2);
        viewIdMap.put(R.id.tvRoomName, 3);
        viewIdMap.put(R.id.tvSpaceName, 4);
        viewIdMap.put(R.id.tvDate, 5);
    }

    @android.support.annotation.NonNull
    public final android.widget.ImageView ivPic;
    @android.support.annotation.NonNull
    public final android.support.constraint.ConstraintLayout clRoot;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRoomName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSpaceName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvStatus;
    private long mDirtyFlags = -1L;

    public RoomOrderItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.ivPic = (android.widget.ImageView) bindings[1];
        // Slot 0 is the root itself, so clRoot and getRoot() refer to the same ConstraintLayout.
        this.clRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[5];
        this.tvRoomName = (android.widget.TextView) bindings[3];
        this.tvSpaceName = (android.widget.TextView) bindings[4];
        this.tvStatus = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        // Returns false for every change, since the super call registered 0 local fields to watch.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
