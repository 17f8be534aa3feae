/*
 * Binding for a filter panel layout with 21 view slots. Every view is held only by id, and none
 * has a binding expression. The class declares a MeetingRoomEntity variable under id 3, but
 * setMeetingRoom only stores it. executeBindings just takes and clears the dirty flags without
 * touching any view. So this binding gives typed access to the panel's views, and its flags only
 * track whether a pass is pending.
 */
package com.lanlaria.meetingcenter.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlaria.meetingcenter.R;
import com.lanlaria.meetingcenter.entity.MeetingRoomEntity;

public class MeetingRoomSiftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.clSift, 2);
        sViewsWithIds.put(R.id.rlWhere, 3);
        sViewsWithIds.put(R.id.tvWhereTitle, 4);
        sViewsWithIds.put(R.id.tvWhere, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.rlTime, 7);
        sViewsWithIds.put(R.id.tvTimeTitle, 8);
        sViewsWithIds.put(com.lanlaria.mxpresso.R.id.tvTime, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.rlNum, 11);
        sViewsWithIds.put(R.id.tvNumTitle, 12);
        // Ids from other modules' R classes still map to fixed slots. Only the resolved id value
        // matters to mapBindings.
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.flowLayoutNum, 13);
        sViewsWithIds.put(R.id.line3, 14);
        sViewsWithIds.put(R.id.rlDevice, 15);
        sViewsWithIds.put(R.id.tvDeviceTitle, 16);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.flowLayoutDevice, 17);
        sViewsWithIds.put(R.id.clBottom, 18);
        sViewsWithIds.put(R.id.btnCancel, 19);
        sViewsWithIds.put(R.id.btnOk, 20);
    }
    // views
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnOk;
    @NonNull
    public final android.support.constraint.ConstraintLayout clBottom;
    @NonNull
    public final android.support.constraint.ConstraintLayout clSift;
    @NonNull
    public final com.lanlaria.base.widget.flowlayout.TagFlowLayout flowLayoutDevice;
    @NonNull
    public final com.lanlaria.base.widget.flowlayout.TagFlowLayout flowLayoutNum;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.view.View line3;
    // variables
    @Nullable
    private MeetingRoomEntity meetingRoom;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout rlDevice;
    @NonNull
    public final android.widget.RelativeLayout rlNum;
    @NonNull
    public final android.widget.RelativeLayout rlTime;
    @NonNull
    public final android.widget.RelativeLayout rlWhere;
    @NonNull
    public final android.widget.TextView tvDeviceTitle;
    @NonNull
    public final android.widget.TextView tvNumTitle;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTimeTitle;
    @NonNull
    public final android.widget.TextView tvWhere;
    @NonNull
    public final android.widget.TextView tvWhereTitle;

    public MeetingRoomSiftBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twenty-one slots: the root plus the twenty id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, includes, sViewsWithIds);
        this.btnCancel = (android.widget.TextView) bindings[19];
        this.btnOk = (android.widget.TextView) bindings[20];
        this.clBottom = (android.support.constraint.ConstraintLayout) bindings[18];
        this.clSift = (android.support.constraint.ConstraintLayout) bindings[2];
        this.flowLayoutDevice = (com.lanlaria.base.widget.flowlayout.TagFlowLayout) bindings[17];
        this.flowLayoutNum = (com.lanlaria.base.widget.flowlayout.TagFlowLayout) bindings[13];
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.line1 = (android.view.View) bindings[6];
        this.line2 = (android.view.View) bindings[10];
        this.line3 = (android.view.View) bindings[14];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root had a binding tag to clear.
        this.rootLayout.setTag(null);
        this.rlDevice = (android.widget.RelativeLayout) bindings[15];
        this.rlNum = (android.widget.RelativeLayout) bindings[11];
        this.rlTime = (android.widget.RelativeLayout) bindings[7];
        this.rlWhere = (android.widget.RelativeLayout) bindings[3];
        this.tvDeviceTitle = (android.widget.TextView) bindings[16];
        this.tvNumTitle = (android.widget.TextView) bindings[12];
        this.tvTime = (android.widget.TextView) bindings[9];
        this.tvTimeTitle = (android.widget.TextView) bindings[8];
        this.tvWhere = (android.widget.TextView) bindings[5];
        this.tvWhereTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 1 so hasPendingBindings reports true until the
                // next pass clears it.
                mDirtyFlags = 0x2L;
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
        // Id 3 is the one accepted variable. Other ids return false, and a wrong object type under
        // id 3 throws ClassCastException.
        if (3 == variableId) {
            setMeetingRoom((MeetingRoomEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMeetingRoom(@Nullable MeetingRoomEntity MeetingRoom) {
        // Only stores the reference. Unlike the other entity bindings, it sets no dirty bit and
        // sends no property change notice. It requests no rebind either.
        this.meetingRoom = MeetingRoom;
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
        synchronized(this) {
            // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
