/*
 * Shows one welfare list entry. setEntity stores an MTWelfareEntity and sets dirty bit 0x1.
 * executeBindings then loads its img into the image view and its title and small_title into the
 * two text views. All three child views are found through binding tags, not ids, so sViewsWithIds
 * is null and each view's tag is cleared. A null entity is allowed: both texts get null, and the
 * image loader receives a null url.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.image.ImageBindingAdapters;
import com.lanlaria.mixpacetime.entity.MTWelfareEntity;

public class WelfareItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id. mapBindings fills slots 1 to 3 from binding tags, so size 4
     * covers the root plus three children.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @Nullable
    private MTWelfareEntity mEntity;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView smallTitle;

    public WelfareItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 1 is the image, 2 the title and 3 the small title, matching the order the fields
        // are assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        // Removing each child's binding tag after it is stored leaves the tag free for other uses
        // of the view.
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.smallTitle = (TextView) bindings[3];
        this.smallTitle.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L requests a full pass, so the first rebind runs even with no entity set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 selects setEntity, and any other id returns false. A value of another type
        // for id 3 throws ClassCastException at the cast.
        if (3 == variableId) {
            setEntity((MTWelfareEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable MTWelfareEntity Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            // ORing keeps a pending 0x2 bit intact, so both reasons for a rebind survive until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 3 before scheduling the rebind that applies the
        // entity.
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
        // Reading and clearing together under the lock means a setEntity arriving during this pass
        // keeps its bit for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entitySmallTitle = null;
        java.lang.String entityImg = null;
        // A single read of mEntity makes all three getters use the same entity even if setEntity
        // runs concurrently.
        com.lanlaria.mixpacetime.entity.MTWelfareEntity entity = mEntity;
        java.lang.String entityTitle = null;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so this block
        // runs with whatever entity is present, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (entity != null) {
                    // read entity.small_title
                    entitySmallTitle = entity.getSmall_title();
                    // read entity.img
                    entityImg = entity.getImg();
                    // read entity.title
                    entityTitle = entity.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The image and both texts are written on every pass that passes the mask. Nothing
                // compares old and new values here.
                com.lanlaria.image.ImageBindingAdapters.loadImageUrl(this.image, entityImg);
                TextViewBindingAdapter.setText(this.smallTitle, entitySmallTitle);
                TextViewBindingAdapter.setText(this.title, entityTitle);
        }
    }

    /**
     * Replaced by 0x2L in the constructor's invalidateAll before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
