/*
 * Binds one community manager entry. A CommunityManagerEntity, given through setManager or
 * setVariable, supplies the portrait URL (loaded as a round image) and the name and role texts.
 * The chat button is only looked up, for callers to wire. The dirty mask uses 0x1 for a new
 * manager and 0x2 for a full refresh, and executeBindings consumes it under the object lock.
 */
package com.lanlaria.imcenter.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lanlaria.imcenter.R;
import com.lanlaria.imcenter.entity.CommunityManagerEntity;

public class CommunityManagerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new android.util.SparseIntArray();
        // Only the chat button needs an id lookup. Slots 0 to 3 hold the root, portrait, role and
        // name views, which are found through their binding tags.
        sViewIds.put(R.id.btn_chat, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView btnChat;
    @NonNull
    public final android.widget.ImageView portrait;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView roleText;
    // variables
    @Nullable
    private CommunityManagerEntity manager;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits are set until the constructor's invalidateAll sets the mask to 0x2.
     */
    private long dirtyFlags = -1;

    public CommunityManagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 root, 1 portrait, 2 role, 3 name, 4 chat button. Role is slot 2 and name
        // is slot 3, so the casts below must keep that pairing.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewIds);
        this.btnChat = (android.widget.TextView) bindings[4];
        this.portrait = (android.widget.ImageView) bindings[1];
        this.portrait.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.roleText = (android.widget.TextView) bindings[2];
        this.roleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Forces a first pass that runs the manager block even when no manager was set,
                // which leaves the texts and the image empty.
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
        // Variable id 3 is taken as a CommunityManagerEntity. Any other id is refused with false.
        if (3 == variableId) {
            setManager((CommunityManagerEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setManager(@Nullable CommunityManagerEntity manager) {
        this.manager = manager;
        synchronized(this) {
            // ORed in so that a pending 0x2 full refresh survives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public CommunityManagerEntity getManager() {
        return manager;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the mask to 0 under the lock. A setManager that arrives during the update
            // raises a bit again, which triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String managerPortrait = null;
        java.lang.String managerRoleName = null;
        java.lang.String managerName = null;
        com.lanlaria.imcenter.entity.CommunityManagerEntity manager = this.manager;

        // Example: after setManager the mask is 0x1, and 0x1 & 0x3 is not 0, so the getters are
        // read. A null manager leaves all three values null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (manager != null) {
                    // read manager.portrait
                    managerPortrait = manager.getPortrait();
                    // read manager.role_name
                    managerRoleName = manager.getRole_name();
                    // read manager.name
                    managerName = manager.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The portrait goes through the shared circle-image adapter, and the name and role go
            // to their text views.
            com.lanlaria.image.ImageBindingAdapters.loadCircleImageUrl(this.portrait, managerPortrait);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, managerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roleText, managerRoleName);
        }
    }
}
