/*
 * Fills one user row: a circular avatar loaded from an image URL and a nickname, both taken from
 * an MTPayItemEntityVO, with six more views exposed for direct use. setEntity, or variable id 3,
 * stores the entity, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings takes and clears the bits and reads the portrait and nickname getters when the
 * entity is not null. It passes them to ImageBindingAdapters.loadCircleImageUrl and
 * TextViewBindingAdapter.setText.
 */
package com.lanlaria.mixpacetime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.mixpacetime.R;

public class PayUserItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 7 are found by id. Slots 0 to 2 (root, avatar and nickname) come from binding
     * tags, which the constructor clears. The tv_info id is read from com.lanlaria.meetingcenter.R
     * rather than this module's R.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_circle, 3);
        sViewsWithIds.put(com.lanlaria.meetingcenter.R.id.tv_info, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.iv_qy, 6);
        sViewsWithIds.put(R.id.tv_qy, 7);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivCircle;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivQy;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvQy;
    // variables
    @Nullable
    private com.lanlaria.mixpacetime.entity.MTPayItemEntityVO entity;

    private long dirtyFlags = -1;
    public PayUserItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 matches the highest slot, 7, which tvQy uses.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivCircle = (android.widget.ImageView) bindings[3];
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.ivQy = (android.widget.ImageView) bindings[6];
        this.line = (android.view.View) bindings[5];
        this.tvInfo = (android.widget.TextView) bindings[4];
        this.tvNickname = (android.widget.TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.tvQy = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 3 is the binding id of the entity variable
        if (3 == variableId) {
            // A value of another type under id 3 fails the cast with ClassCastException; other ids
            // return false.
            setEntity((com.lanlaria.mixpacetime.entity.MTPayItemEntityVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.lanlaria.mixpacetime.entity.MTPayItemEntityVO entity) {
        this.entity = entity;
        synchronized(this) {
            // The OR keeps an earlier full invalidation (0x2) while adding the entity bit.
            dirtyFlags |= 0x1L;
        }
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
            // Zeroing the shared flags inside the lock means a setEntity during binding schedules
            // another pass rather than being cleared by this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String entityPortrait = null;
        java.lang.String entityNickname = null;
        com.lanlaria.mixpacetime.entity.MTPayItemEntityVO entity = this.entity;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null entity both values stay null and are still passed on, so the avatar
                // loader and the nickname view receive null.
                if (entity != null) {
                    // read entity.portrait
                    entityPortrait = entity.getPortrait();
                    // read entity.nickname
                    entityNickname = entity.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar is loaded only through this call, so a new portrait URL takes effect on
            // the first pass after setEntity.
            com.lanlaria.image.ImageBindingAdapters.loadCircleImageUrl(this.ivAvatar, entityPortrait);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, entityNickname);
        }
    }
}
