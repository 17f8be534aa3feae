/*
 * Binds an InviteSuperInfoEntity to a row showing an image, a title and a type description.
 * setInviteSuperInfo stores the entity, raises the 0x1 bit and schedules a rebind. executeBindings
 * then reads three getters and writes the image and the two texts. The constructor maps five
 * slots: the arrow view is found by its id, and the three bound views through their binding tags.
 * mDirtyFlags, raised under the lock by the setter and by invalidateAll and cleared by
 * executeBindings, decides whether a pass touches the views.
 */
package com.lanlaria.mixpacetime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.entity.InviteSuperInfoEntity;

public class SuperInviteInfoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the unbound arrow view needs an id. It takes slot 4, after the bound views at 1 to
        // 3.
        sViewsWithIds.put(R.id.iv_arrows, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView arrows;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.widget.TextView tvInviteTitle;

    // variables
    @Nullable
    private InviteSuperInfoEntity mInviteSuperInfo;

    public SuperInviteInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, the three bound views at 1 to 3, and the arrow view at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.arrows = (android.widget.TextView) bindings[4];
        this.ivImage = (android.widget.ImageView) bindings[1];
        // Bound views have their mapping tags cleared once found, as done here and for the two
        // texts.
        this.ivImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvType = (android.widget.TextView) bindings[3];
        this.tvType.setTag(null);
        this.tvInviteTitle = (android.widget.TextView) bindings[2];
        this.tvInviteTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, kept apart from 0x1, which marks the entity having
                // changed.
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
        // Only id 3 is accepted, and any other id returns false. A wrong object type throws
        // ClassCastException at the cast.
        if (3 == variableId) {
            setInviteSuperInfo((InviteSuperInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInviteSuperInfo(@Nullable InviteSuperInfoEntity InviteSuperInfo) {
        // The entity is stored before the flag is raised, and the flag update alone is
        // synchronized.
        this.mInviteSuperInfo = InviteSuperInfo;
        synchronized(this) {
            // OR keeps any pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the id matched in setVariable has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock lets a concurrent setter raise
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String inviteSuperInfoType_desc = null;
        java.lang.String inviteSuperInfoImg = null;
        // The field is copied into a local so the three reads use one entity.
        com.lanlaria.mixpacetime.entity.InviteSuperInfoEntity inviteSuperInfo = mInviteSuperInfo;
        java.lang.String inviteSuperInfoInvite_title = null;

        // 0x3 covers both bits. Flags of 0x1 after the setter or 0x2 after invalidateAll both
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves all three values null, and those nulls are still passed to
                // the image loader and the text views.
                if (inviteSuperInfo != null) {
                    // read inviteSuperInfo.type_desc
                    inviteSuperInfoType_desc = inviteSuperInfo.getType_desc();
                    // read inviteSuperInfo.img
                    inviteSuperInfoImg = inviteSuperInfo.getImg();
                    // read inviteSuperInfo.invite_title
                    inviteSuperInfoInvite_title = inviteSuperInfo.getInvite_title();
                }
        }
        // Same mask as the read block, so every value read above is written, all after the reads
        // finish.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanlaria.image.ImageBindingAdapters.loadCircleImageUrl(this.ivImage, inviteSuperInfoImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, inviteSuperInfoType_desc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteTitle, inviteSuperInfoInvite_title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inviteSuperInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
