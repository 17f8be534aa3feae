/*
 * Binds a meeting-room list item layout to a MeetingRoomEntity. It works like the detail binding
 * but with 10 view slots. Each pass copies one image URL and three text values into ivOfficeImage,
 * tvSeatNumber, tvPrice and tvName. setMeetingRoom sets dirty bit 0 and requests a rebind;
 * invalidateAll sets bit 1. executeBindings clears the flags under the lock and writes the views
 * when either bit was set.
 */
package com.lanlaria.meetingcenter.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlaria.meetingcenter.R;
import com.lanlaria.meetingcenter.entity.MeetingRoomEntity;

public class MeetingRoomItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvPriceUnit, 5);
        sViewsWithIds.put(R.id.flowLayout, 6);
        sViewsWithIds.put(R.id.myHorizontalScrollView, 7);
        sViewsWithIds.put(R.id.timeRulerView, 8);
        sViewsWithIds.put(R.id.line1, 9);
    }
    // views
    @NonNull
    public final com.lanlaria.base.widget.flowlayout.TagFlowLayout flowLayout;
    @NonNull
    public final android.widget.ImageView ivOfficeImage;
    @NonNull
    public final android.view.View line1;
    // variables
    @Nullable
    private MeetingRoomEntity meetingRoom;
    @NonNull
    public final com.lanlaria.meetingcenter.widget.MyHorizontalScrollView myHorizontalScrollView;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.lanlaria.meetingcenter.widget.TimeRulerView timeRulerView;
    @NonNull
    public final android.widget.TextView tvSeatNumber;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvPriceUnit;
    @NonNull
    public final android.widget.TextView tvName;

    public MeetingRoomItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots; the casts below depend on these indices matching the layout and
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, sViewsWithIds);
        this.flowLayout = (com.lanlaria.base.widget.flowlayout.TagFlowLayout) bindings[6];
        this.ivOfficeImage = (android.widget.ImageView) bindings[4];
        this.ivOfficeImage.setTag(null);
        this.line1 = (android.view.View) bindings[9];
        this.myHorizontalScrollView = (com.lanlaria.meetingcenter.widget.MyHorizontalScrollView) bindings[7];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeRulerView = (com.lanlaria.meetingcenter.widget.TimeRulerView) bindings[8];
        this.tvSeatNumber = (android.widget.TextView) bindings[2];
        this.tvSeatNumber.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvPriceUnit = (android.widget.TextView) bindings[5];
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 1 only, which the 0x3 mask in executeBindings
                // still accepts.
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
        // Only variable id 3 is handled; any other id returns false. The object must be a
        // MeetingRoomEntity or the cast throws.
        if (3 == variableId) {
            setMeetingRoom((MeetingRoomEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMeetingRoom(@Nullable MeetingRoomEntity MeetingRoom) {
        this.meetingRoom = MeetingRoom;
        synchronized(this) {
            // The bit must be set before requestRebind, so that the scheduled pass sees a nonzero
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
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
            // Taking and clearing the flags under the lock keeps updates made during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String meetingRoomOffice_img_url = null;
        java.lang.String meetingRoomPrice_desc = null;
        java.lang.String meetingRoomName = null;
        java.lang.String meetingRoomSeat_number_desc = null;
        com.lanlaria.meetingcenter.entity.MeetingRoomEntity meetingRoom = this.meetingRoom;

        // Example: flags 0x1 from setMeetingRoom give 0x1 & 0x3 = 1, so the four values are read.
        // Flags 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null entity leaves the four locals null, and the views are then given null.
                if (meetingRoom != null) {
                    // read meetingRoom.office_img_url
                    meetingRoomOffice_img_url = meetingRoom.getOffice_img_url();
                    // read meetingRoom.price_desc
                    meetingRoomPrice_desc = meetingRoom.getPrice_desc();
                    // read meetingRoom.name
                    meetingRoomName = meetingRoom.getName();
                    // read meetingRoom.seat_number_desc
                    meetingRoomSeat_number_desc = meetingRoom.getSeat_number_desc();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            com.lanlaria.image.ImageBindingAdapters.loadImageUrl(this.ivOfficeImage, meetingRoomOffice_img_url);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeatNumber, meetingRoomSeat_number_desc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, meetingRoomPrice_desc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, meetingRoomName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): meetingRoom
        flag 1 (0x2L): null
    flag mapping end*/
}
