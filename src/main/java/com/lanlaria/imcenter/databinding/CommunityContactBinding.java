/*
 * Binds a community contact screen. The constructor resolves the views of the inflated layout into
 * fields. A CommunityContactEntity, given through setContact or setVariable, fills the avatar
 * image and the service info and service time texts. Changes are kept in a bit mask: 0x1 means a
 * new contact and 0x2 means a full refresh. executeBindings takes and clears that mask under the
 * object lock before it updates the views. The title, refresh, scroll, list, remind and service
 * label views are only exposed as fields for callers to drive directly.
 */
package com.lanlaria.imcenter.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.lanlaria.base.widget.MyRecyclerView;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.imcenter.entity.CommunityContactEntity;
import com.lanlaria.imcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityContactBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 are resolved from these ids. Slots 0 to 3 (root, avatar, service time,
        // service info) are found through their binding tags instead.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.title, 4);
        sViewIds.put(com.lanlaria.imcenter.R.id.xRefreshView, 5);
        sViewIds.put(com.lanlaria.imcenter.R.id.myScrollview, 6);
        sViewIds.put(com.lanlaria.imcenter.R.id.tv_service, 7);
        sViewIds.put(com.lanlaria.imcenter.R.id.rvList, 8);
        sViewIds.put(com.lanlaria.imcenter.R.id.viewRemind, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final com.lanlaria.base.widget.MyRecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshView;
    @NonNull
    public final com.lanlaria.base.widget.MyScrollview scrollView;
    @NonNull
    public final com.lanlaria.base.widget.TitleView titleView;
    @NonNull
    public final TextView serviceTime;
    @NonNull
    public final TextView serviceInfo;
    @NonNull
    public final TextView serviceLabel;
    @NonNull
    public final RemindView remindView;
    // variables
    @Nullable
    private CommunityContactEntity contact;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits are set at first. The constructor's invalidateAll then replaces the mask with 0x2.
     */
    private long dirtyFlags = -1;

    public CommunityContactBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // The count 10 sizes the slot array. Each cast below must match the slot its id was given,
        // e.g. R.id.rvList maps to 8, so bindings[8] becomes recyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewIds);
        this.avatar = (android.widget.ImageView) bindings[1];
        // Clears the layout tag that mapBindings used to find this view, which frees the tag for
        // other use.
        this.avatar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (com.lanlaria.base.widget.MyScrollview) bindings[6];
        this.recyclerView = (MyRecyclerView) bindings[8];
        this.titleView = (TitleView) bindings[4];
        this.serviceLabel = (TextView) bindings[7];
        this.serviceTime = (TextView) bindings[2];
        this.serviceTime.setTag(null);
        this.serviceInfo = (TextView) bindings[3];
        this.serviceInfo.setTag(null);
        this.remindView = (RemindView) bindings[9];
        this.refreshView = (SmartRefreshLayout) bindings[5];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which executeBindings treats like a contact change. The first
                // pass therefore sets the views even if setContact never ran, leaving them with
                // null text and a null image URL.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, as a CommunityContactEntity. Any other id returns false.
        if (3 == variableId) {
            setContact((CommunityContactEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContact(@Nullable CommunityContactEntity contact) {
        this.contact = contact;
        synchronized(this) {
            // 0x1 is ORed in so that a pending full refresh (0x2) is kept.
            dirtyFlags |= 0x1L;
        }
        // Tells property listeners that binding id 3 changed, and then schedules a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public CommunityContactEntity getContact() {
        return contact;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask in one locked step. A setContact that arrives during the view
        // updates sets a fresh bit and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String contactServiceInfo = null;
        java.lang.String contactServiceTime = null;
        java.lang.String contactCommunityDefaultImg = null;
        // Reads the field once, so all three values come from the same contact even if setContact
        // runs meanwhile.
        com.lanlaria.imcenter.entity.CommunityContactEntity contact = this.contact;

        // 0x3 covers both bits. For example, mask 0x1 after setContact and mask 0x2 after
        // invalidateAll both pass, while 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null contact the three strings stay null, and the views below are
                // cleared.
                if (contact != null) {
                    // read contact.service_info
                    contactServiceInfo = contact.getService_info();
                    // read contact.service_time
                    contactServiceTime = contact.getService_time();
                    // read contact.community_default_img
                    contactCommunityDefaultImg = contact.getCommunity_default_img();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.lanlaria.image.ImageBindingAdapters.loadCircleImageUrl(this.avatar, contactCommunityDefaultImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serviceInfo, contactServiceInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serviceTime, contactServiceTime);
        }
    }
}
