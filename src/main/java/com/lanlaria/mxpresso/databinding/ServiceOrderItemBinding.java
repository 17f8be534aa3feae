/*
 * Fills one row of a service order list with a store value, the creation time and the pay price,
 * taken from an EnterpriseServiceOrderListEntity. setEntity or setVariable stores the entity, sets
 * a dirty bit and schedules a rebind. executeBindings reads three getters and formats two of them
 * into fixed labels. It then writes all three text views together. tvName is only looked up, by
 * id, and is never written here.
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
import android.widget.TextView;

import com.lanlaria.mxpresso.entity.EnterpriseServiceOrderListEntity;
import com.lanlaria.teamcenter.R;

public class ServiceOrderItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView tvCreatedAt;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPayPrice;
    @NonNull
    public final TextView tvStoreName;
    /**
     * Read only in executeBindings; a null value leaves all three getters unread and their strings
     * null.
     */
    @Nullable
    private EnterpriseServiceOrderListEntity mEntity;
    /**
     * Bit 1 means the entity was replaced and bit 2 means invalidateAll was called; the initial -1
     * sets both.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Only tvName is found by id, in slot 4; slots 1 to 3 are located through binding tags in
        // the layout.
        sViewsWithIds.put(R.id.tvName, 4);
    }

    public ServiceOrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, three tagged text views and tvName.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.tvCreatedAt = (TextView)bindings[2];
        this.tvCreatedAt.setTag(null);
        this.tvName = (TextView)bindings[4];
        this.tvPayPrice = (TextView)bindings[3];
        this.tvPayPrice.setTag(null);
        this.tvStoreName = (TextView)bindings[1];
        this.tvStoreName.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full refresh; executeBindings treats it like a new entity through mask
            // 3.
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
        // Variable id 3 is the only one accepted. For any other id it returns false and leaves
        // mEntity unchanged.
        if(3 == variableId) {
            this.setEntity((EnterpriseServiceOrderListEntity)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setEntity(@Nullable EnterpriseServiceOrderListEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Uses OR so that a pending full-refresh bit survives until the next pass.
            this.mDirtyFlags |= 1L;
        }

        // Tells property listeners that id 3 changed, then schedules executeBindings rather than
        // running it inline.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        String entityCreatedAt = null;
        long dirtyFlags = 0L;
        String entityStoreId = null;
        String formatOrderStringTipsCreatedAt = null;
        String entityPayPrice = null;
        String formatPayPrice = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are cleared under the same lock that setEntity uses, so a change made
            // during the pass leaves the binding dirty for another one.
            this.mDirtyFlags = 0L;
        }

        EnterpriseServiceOrderListEntity entity = this.mEntity;
        // Mask 3 is nonzero when either the entity changed or a full refresh was asked for; in
        // both cases all three views are rewritten.
        long orderStringTipsCreatedAt = dirtyFlags & 3L;
        if(orderStringTipsCreatedAt != 0L) {
            if(entity != null) {
                entityCreatedAt = entity.getCreated_at();
                entityStoreId = entity.getStore_id();
                entityPayPrice = entity.getPay_price();
            }

            // Each label is a fixed prefix plus one %s, so the created-at and pay-price strings
            // appear after their prefixes exactly as the getters return them.
            formatOrderStringTipsCreatedAt = String.format("下单时间：%s", new Object[]{entityCreatedAt});
            formatPayPrice = String.format("应付金额：\u00a5%s", new Object[]{entityPayPrice});
        }

        if((dirtyFlags & 3L) != 0L) {
            // The store view gets the raw store id string with no formatting, unlike the other two
            // views.
            TextViewBindingAdapter.setText(this.tvStoreName, entityStoreId);
            TextViewBindingAdapter.setText(this.tvCreatedAt, formatOrderStringTipsCreatedAt);
            TextViewBindingAdapter.setText(this.tvPayPrice, formatPayPrice);
        }

    }
}
