/*
 * Binds one MTInviteCodeEntity to a row of views. setInviteCode stores the entity, raises the 0x1
 * bit and asks for a rebind. executeBindings later copies the entity's image, title, status text
 * and type text into four views. The constructor maps six slots through mapBindings: the arrow
 * view is found by its id, and the four bound views are found through their binding tags. Every
 * change goes through mDirtyFlags, which the setters and invalidateAll raise under the lock and
 * executeBindings reads and clears.
 */
package com.lanlaria.mixpacetime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.entity.MTInviteCodeEntity;

public class InviteCodeItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the unbound arrow view needs an id entry. Its slot, 5, comes after the bound views
        // at 1 to 4.
        sViewsWithIds.put(R.id.iv_arrows, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView ivArrows;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvTitle;

    // variables
    @Nullable
    private MTInviteCodeEntity mInviteCode;

    public InviteCodeItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivArrows = (android.widget.TextView) bindings[5];
        this.ivImage = (android.widget.ImageView) bindings[1];
        // Each bound view has its mapping tag cleared once it has been found, as done here and for
        // the three text views.
        this.ivImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvInfo = (android.widget.TextView) bindings[4];
        this.tvInfo.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[3];
        this.tvDesc.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Requests a first pass using the full-rebind bit, so the views are written once even
        // before any entity is set, with null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. 0x1 is reserved for the entity having changed.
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
        // 3 is the only variable id this binding accepts, and any other id returns false. Passing
        // an object of the wrong type for id 3 throws ClassCastException at the cast.
        if (3 == variableId) {
            setInviteCode((MTInviteCodeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInviteCode(@Nullable MTInviteCodeEntity InviteCode) {
        // The field is stored outside the lock. Only the flag update is synchronized.
        this.mInviteCode = InviteCode;
        synchronized(this) {
            // OR keeps a pending full-rebind bit instead of replacing it.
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
            // Clearing the flags inside the lock lets a setter that runs mid-pass raise new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inviteCodeStatus_desc = null;
        java.lang.String inviteCodeType_desc = null;
        java.lang.String inviteCodeImg = null;
        java.lang.String inviteCodeTitle = null;
        // The field is copied into a local so that the whole pass reads one entity.
        com.lanlaria.mixpacetime.entity.MTInviteCodeEntity inviteCode = mInviteCode;

        // 0x3 covers both bits. After setInviteCode the flags are 0x1 and after invalidateAll they
        // are 0x2; each gives a non-zero mask, so the views are refreshed in either case.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves all four strings null, and those nulls are still written to
                // the views below.
                if (inviteCode != null) {
                    // read inviteCode.status_desc
                    inviteCodeStatus_desc = inviteCode.getStatus_desc();
                    // read inviteCode.type_desc
                    inviteCodeType_desc = inviteCode.getType_desc();
                    // read inviteCode.img
                    inviteCodeImg = inviteCode.getImg();
                    // read inviteCode.title
                    inviteCodeTitle = inviteCode.getTitle();
                }
        }
        // Same mask as the read block, so every value read above is written here. All four values
        // are fetched before any view changes.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanlaria.image.ImageBindingAdapters.loadCircleImageUrl(this.ivImage, inviteCodeImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, inviteCodeType_desc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, inviteCodeStatus_desc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, inviteCodeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inviteCode
        flag 1 (0x2L): null
    flag mapping end*/
}
