/*
 * Binds one MTActivityTicketEntity to a ticket row: the entity's title, start and end times,
 * address, price, status and poster URL are read, formatted and pushed into the layout's text and
 * image views. The constructor resolves every view once through mapBindings and then marks the
 * whole binding dirty, while setActivityTicket stores a new entity, marks it dirty and asks for a
 * rebind. Views are written only inside executeBindings, which runs later, takes and clears
 * dirtyFlags under the object's lock, and reads whatever entity is stored at that moment. Changes
 * made inside the entity after it is set are not observed, so the entity has to be set again for
 * them to show.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.entity.MTActivityTicketEntity;

public class ActivityTicketBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_time, 7);
        sViewsWithIds.put(R.id.iv_address, 8);
        sViewsWithIds.put(R.id.btn_ticket, 9);
        sViewsWithIds.put(R.id.btn_pics, 10);
    }

    @NonNull
    public final TextView addressText;
    @NonNull
    public final ImageView addressIcon;
    @NonNull
    public final TextView btnPics;
    @NonNull
    public final TextView btnTicket;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView timeIcon;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    // variables
    @Nullable
    private MTActivityTicketEntity activityTicket;
    // bit 0: variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout root;

    public ActivityTicketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the slot count: the root at 0, the six bound views at 1 to 6 and the four ID-only
        // views at 7 to 10; a wrong count or index makes a cast below pick the wrong view or fail.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addressText = (android.widget.TextView) bindings[4];
        // Only the root and the bound views (slots 0 to 6) get their tag cleared; the ID-only
        // icons and buttons keep theirs.
        this.addressText.setTag(null);
        this.addressIcon = (android.widget.ImageView) bindings[8];
        this.btnPics = (android.widget.TextView) bindings[10];
        this.btnTicket = (android.widget.TextView) bindings[9];
        this.priceText = (android.widget.TextView) bindings[5];
        this.priceText.setTag(null);
        this.posterImage = (android.widget.ImageView) bindings[1];
        this.posterImage.setTag(null);
        this.statusText = (android.widget.TextView) bindings[6];
        this.statusText.setTag(null);
        this.timeIcon = (android.widget.ImageView) bindings[7];
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit and schedules the first
        // pass, so the views are filled even if no entity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: a full rebind already rewrites everything a pending
            // variable change would, so bit 0 can be dropped.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from setActivityTicket or invalidateAll, means executeBindings
            // still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the ID of this layout's one variable; any other ID returns false so the caller
        // knows nothing was taken, and a value of the wrong type throws ClassCastException here.
        if (3 == variableId) {
            setActivityTicket((MTActivityTicketEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivityTicket(@Nullable MTActivityTicketEntity ActivityTicket) {
        // The field is written outside the lock, and executeBindings reads it after releasing its
        // lock, so a pass uses whichever entity is stored when it runs.
        this.activityTicket = ActivityTicket;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners hear about ID 3 right away; the views themselves change only on the later
        // rebind pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field of the entity can mark this binding dirty on its own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String activityTicketTitleString = null;
        java.lang.String activityTicketStatusDesc = null;
        java.lang.String activityTicketActivityPriceS1 = null;
        java.lang.String activityTicketAddress = null;
        java.lang.String activityTicketActivityPrice = null;
        java.lang.String activityTicketStartTimeActivityTicketEndTime = null;
        java.lang.String activityTicketAddressS1 = null;
        java.lang.String activityTicketPoster = null;
        java.lang.String activityTicketStartTime = null;
        java.lang.String activityTicketTitle = null;
        java.lang.String activityTicketEndTime = null;
        synchronized (this) {
            // Copying and clearing under the lock lets a setter called during this pass set fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MTActivityTicketEntity activityTicket = this.activityTicket;

        // Mask 0x3 covers both bits, so a variable change and a full rebind take the same path and
        // all six views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null entity every local stays null, and the formats below then print the text
            // "null": the price view shows "￥null" and the time view "null-null".
            if (activityTicket != null) {
                // read activityTicket.status_desc
                activityTicketStatusDesc = activityTicket.getStatus_desc();
                // read activityTicket.activity_price
                activityTicketActivityPrice = activityTicket.getActivity_price();
                // read activityTicket.title
                activityTicketTitle = activityTicket.getTitle();
                // read activityTicket.address
                activityTicketAddress = activityTicket.getAddress();
                // read activityTicket.start_time
                activityTicketStartTime = activityTicket.getStart_time();
                // read activityTicket.end_time
                activityTicketEndTime = activityTicket.getEnd_time();
                // read activityTicket.poster
                activityTicketPoster = activityTicket.getPoster();
            }


            // read String.format("￥%s", activityTicket.activity_price)
            activityTicketActivityPriceS1 = java.lang.String.format("￥%s", activityTicketActivityPrice);
            // read String.format("%s", activityTicket.title)
            activityTicketTitleString = java.lang.String.format("%s", activityTicketTitle);
            // read String.format("%s", activityTicket.address)
            activityTicketAddressS1 = java.lang.String.format("%s", activityTicketAddress);
            // read String.format("%s-%s", activityTicket.startTime, activityTicket.endTime)
            activityTicketStartTimeActivityTicketEndTime = java.lang.String.format("%s-%s", activityTicketStartTime, activityTicketEndTime);
        }
        // Same mask as above, so values are computed and views written in the same pass whenever
        // either bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanlaria.image.ImageBindingAdapters.loadImageUrl(this.posterImage, activityTicketPoster);
            // Start and end are joined with a hyphen, e.g. start "19:00" and end "21:00" give
            // "19:00-21:00".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, activityTicketStartTimeActivityTicketEndTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, activityTicketTitleString);
            // The status description is set as returned, without String.format, so unlike the
            // other texts it is not turned into "null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, activityTicketStatusDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, activityTicketAddressS1);
            // The raw price gets a ￥ prefix, e.g. "58" becomes "￥58".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, activityTicketActivityPriceS1);
        }
    }
}
