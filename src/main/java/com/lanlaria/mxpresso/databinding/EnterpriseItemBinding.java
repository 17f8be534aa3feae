/*
 * Fills one list row of a business entry with a logo, a short name, a description and a price
 * line, all taken from a single EnterpriseEntity. setEnterprise or setVariable stores the entity,
 * sets a dirty bit and schedules a rebind. executeBindings then reads the entity once and pushes
 * its values into the four views. The tvOk view is only looked up and never written here.
 */
package com.lanlaria.mxpresso.databinding;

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
import com.lanlaria.mxpresso.R;
import com.lanlaria.mxpresso.entity.EnterpriseEntity;

public class EnterpriseItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSimpleName;
    /**
     * Read only inside executeBindings; a null value clears the logo and both text fields.
     */
    @Nullable
    private EnterpriseEntity mEnterprise;
    /**
     * Bit 1 means the entity was replaced and bit 2 means invalidateAll was called; the initial -1
     * sets both.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Only tvOk is found by id, in slot 5. Slots 1 to 4 are the views bound by expressions,
        // which mapBindings locates by their layout tags.
        sViewsWithIds.put(R.id.tvOk, 5);
    }

    public EnterpriseItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root, four tagged views and tvOk.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivLogo = (ImageView)bindings[1];
        // Tags are cleared after mapping so these views carry no leftover binding marker.
        this.ivLogo.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc = (TextView)bindings[3];
        this.tvDesc.setTag(null);
        this.tvOk = (TextView)bindings[5];
        this.tvPrice = (TextView)bindings[4];
        this.tvPrice.setTag(null);
        this.tvSimpleName = (TextView)bindings[2];
        this.tvSimpleName.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 2 rather than bit 1, so a full refresh stays separate from an entity
            // change, though executeBindings handles both the same way.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Variable id 3 is the only one this binding accepts. For any other id it returns false
        // and leaves mEnterprise unchanged.
        if (3 ==  variableId) {
            this.setEnterprise((EnterpriseEntity)variable);
        } else
            variableSet = false;

        return variableSet;
    }

    public void setEnterprise(@Nullable EnterpriseEntity Enterprise) {
        this.mEnterprise = Enterprise;
        synchronized(this) {
            // Uses OR so that a pending invalidateAll bit is kept when the entity is set before
            // the next pass.
            this.mDirtyFlags |= 1L;
        }

        // Tells property listeners that id 3 changed, then schedules executeBindings instead of
        // running it inline.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        String entityLogo = null;
        String entityDesc = null;
        String entitySimpleName = null;
        String price = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String tipsPrice = null;
        EnterpriseEntity entity = this.mEnterprise;
        // Mask 3 covers both the entity bit and the full-refresh bit, so either one causes a full
        // rewrite of all four views.
        long newDesc = dirtyFlags & 3L;
        if(newDesc != 0L) {
            if(entity != null) {
                entitySimpleName = entity.getSimple_name();
                entityLogo = entity.getLogo();
                entityDesc = entity.getDesc();
                price = entity.getOfficial_tel();
            }
            // The price text is a fixed prefix followed by whatever string the getter returned.
            tipsPrice = String.format("￥%s",new Object[] {price});
        }

        if((dirtyFlags & 3L) != 0L)  {
            // The image URL goes through the project's own binding adapter, not straight into the
            // ImageView.
            ImageBindingAdapters.loadImageUrl(this.ivLogo, entityLogo);
            TextViewBindingAdapter.setText(this.tvPrice, tipsPrice);
            TextViewBindingAdapter.setText(this.tvDesc, entityDesc);
            TextViewBindingAdapter.setText(this.tvSimpleName, entitySimpleName);
        }

    }
}
