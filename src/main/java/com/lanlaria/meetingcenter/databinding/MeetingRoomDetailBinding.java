/*
 * Binds a meeting-room detail layout to a MeetingRoomEntity. The constructor resolves the layout's
 * 27 view slots once into final fields. setMeetingRoom stores the entity, sets dirty bit 0 and
 * schedules a rebind. executeBindings then takes and clears the flags under the lock and copies
 * seven entity values into two image views and five text views. mDirtyFlags is the shared state:
 * bit 0 means the entity changed, bit 1 means a full invalidation.
 */
package com.lanlaria.meetingcenter.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlaria.meetingcenter.R;
import com.lanlaria.meetingcenter.entity.MeetingRoomEntity;

public class MeetingRoomDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.tvPriceUnit, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.tvTimeTitle, 11);
        sViewsWithIds.put(com.lanlaria.mxpresso.R.id.tvTime, 12);
        sViewsWithIds.put(R.id.ivTimeArrows, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.myHorizontalScrollView, 15);
        sViewsWithIds.put(R.id.timeRulerView, 16);
        sViewsWithIds.put(R.id.tvSelectTime, 17);
        sViewsWithIds.put(R.id.line3, 18);
        sViewsWithIds.put(R.id.tvEstablishmentTitle, 19);
        sViewsWithIds.put(R.id.flowLayout, 20);
        sViewsWithIds.put(R.id.line4, 21);
        sViewsWithIds.put(R.id.tvMapAddress, 22);
        sViewsWithIds.put(R.id.title, 23);
        sViewsWithIds.put(R.id.rlBottom, 24);
        sViewsWithIds.put(R.id.btnBuy, 25);
        sViewsWithIds.put(R.id.line5, 26);
    }
    // views
    @NonNull
    public final android.widget.TextView btnBuy;
    @NonNull
    public final com.lanlaria.base.widget.flowlayout.TagFlowLayout flowLayout;
    @NonNull
    public final android.widget.ImageView ivOfficeImage;
    @NonNull
    public final android.widget.ImageView ivTimeArrows;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.view.View line3;
    @NonNull
    public final android.view.View line4;
    @NonNull
    public final android.view.View line5;
    @NonNull
    public final android.widget.ImageView ivOfficeLocation;
    // variables
    @Nullable
    private MeetingRoomEntity meetingRoom;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.lanlaria.meetingcenter.widget.MyHorizontalScrollView myHorizontalScrollView;
    @NonNull
    public final android.widget.RelativeLayout rlBottom;
    @NonNull
    public final com.lanlaria.base.widget.MyScrollview scrollView;
    @NonNull
    public final com.lanlaria.meetingcenter.widget.TimeRulerView timeRulerView;
    @NonNull
    public final com.lanlaria.base.widget.TitleView title;
    @NonNull
    public final android.widget.TextView tvOfficeAddress;
    @NonNull
    public final android.widget.TextView tvEstablishmentTitle;
    @NonNull
    public final android.widget.TextView tvOfficeSpaceName;
    @NonNull
    public final android.widget.TextView tvMapAddress;
    @NonNull
    public final android.widget.TextView tvSeatNumber;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvPriceUnit;
    @NonNull
    public final android.widget.TextView tvSelectTime;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTimeTitle;
    @NonNull
    public final android.widget.TextView tvName;

    public MeetingRoomDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 27 slots from the view tree. The indices used below must match
        // sViewsWithIds and the layout, or a cast fails or picks the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, includes, sViewsWithIds);
        this.btnBuy = (android.widget.TextView) bindings[25];
        this.flowLayout = (com.lanlaria.base.widget.flowlayout.TagFlowLayout) bindings[20];
        this.ivOfficeImage = (android.widget.ImageView) bindings[1];
        // The tag served only to locate this bound view; it is cleared once the view is held in a
        // field.
        this.ivOfficeImage.setTag(null);
        this.ivTimeArrows = (android.widget.ImageView) bindings[13];
        this.line1 = (android.view.View) bindings[10];
        this.line2 = (android.view.View) bindings[14];
        this.line3 = (android.view.View) bindings[18];
        this.line4 = (android.view.View) bindings[21];
        this.line5 = (android.view.View) bindings[26];
        this.ivOfficeLocation = (android.widget.ImageView) bindings[7];
        this.ivOfficeLocation.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myHorizontalScrollView = (com.lanlaria.meetingcenter.widget.MyHorizontalScrollView) bindings[15];
        this.rlBottom = (android.widget.RelativeLayout) bindings[24];
        this.scrollView = (com.lanlaria.base.widget.MyScrollview) bindings[8];
        this.timeRulerView = (com.lanlaria.meetingcenter.widget.TimeRulerView) bindings[16];
        this.title = (com.lanlaria.base.widget.TitleView) bindings[23];
        this.tvOfficeAddress = (android.widget.TextView) bindings[3];
        this.tvOfficeAddress.setTag(null);
        this.tvEstablishmentTitle = (android.widget.TextView) bindings[19];
        this.tvOfficeSpaceName = (android.widget.TextView) bindings[2];
        this.tvOfficeSpaceName.setTag(null);
        this.tvMapAddress = (android.widget.TextView) bindings[22];
        this.tvSeatNumber = (android.widget.TextView) bindings[5];
        this.tvSeatNumber.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[6];
        this.tvPrice.setTag(null);
        this.tvPriceUnit = (android.widget.TextView) bindings[9];
        this.tvSelectTime = (android.widget.TextView) bindings[17];
        this.tvTime = (android.widget.TextView) bindings[12];
        this.tvTimeTitle = (android.widget.TextView) bindings[11];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass at construction, so views are written even if no entity
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 1 alone. executeBindings tests the mask 0x3,
                // so this still forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, from a set entity or an invalidation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this binding accepts. Other ids return false and change
        // nothing. A non-MeetingRoomEntity object under id 3 fails the cast with
        // ClassCastException.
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
            // Bit 0 records the change. The property change notice for id 3 goes to observers of
            // this binding before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notice is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means that a setMeetingRoom call arriving
            // during the pass sets fresh bits. Those bits trigger another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String meetingRoomOffice_img_url = null;
        java.lang.String meetingRoomPrice_desc = null;
        java.lang.String meetingRoomOffice_location_img_url = null;
        java.lang.String meetingRoomOffice_address = null;
        java.lang.String meetingRoomOffice_space_name = null;
        java.lang.String meetingRoomSeat_number_desc = null;
        java.lang.String meetingRoomName = null;
        com.lanlaria.meetingcenter.entity.MeetingRoomEntity meetingRoom = this.meetingRoom;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2; after only
        // setMeetingRoom they are at least 0x1, and 0x1 & 0x3 = 1. Either way the values are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entity all seven locals stay null. The adapters below are then
                // called with null rather than skipped.
                if (meetingRoom != null) {
                    // read meetingRoom.office_img_url
                    meetingRoomOffice_img_url = meetingRoom.getOffice_img_url();
                    // read meetingRoom.price_desc
                    meetingRoomPrice_desc = meetingRoom.getPrice_desc();
                    // read meetingRoom.office_location_img_url
                    meetingRoomOffice_location_img_url = meetingRoom.getOffice_location_img_url();
                    // read meetingRoom.office_address
                    meetingRoomOffice_address = meetingRoom.getOffice_address();
                    // read meetingRoom.office_space_name
                    meetingRoomOffice_space_name = meetingRoom.getOffice_space_name();
                    // read meetingRoom.seat_number_desc
                    meetingRoomSeat_number_desc = meetingRoom.getSeat_number_desc();
                    // read meetingRoom.name
                    meetingRoomName = meetingRoom.getName();
                }
        }

        // Writes all seven views together; there is no per-field dirty tracking, so any change
        // rewrites every bound view.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lanlaria.image.ImageBindingAdapters.loadImageUrl(this.ivOfficeImage, meetingRoomOffice_img_url);
            com.lanlaria.image.ImageBindingAdapters.loadImageUrl(this.ivOfficeLocation, meetingRoomOffice_location_img_url);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfficeAddress, meetingRoomOffice_address);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfficeSpaceName, meetingRoomOffice_space_name);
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
