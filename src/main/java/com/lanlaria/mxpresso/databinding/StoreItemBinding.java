/*
 * Binds one StoreEntity to a store row, writing its name and other text into two text views.
 * setStoreEntity stores the entity and sets dirty bit 0, invalidateAll sets bit 1, and
 * executeBindings snapshots and clears those bits under a lock on this before writing the views.
 * The next-arrow image is only looked up and is never filled from data.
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

import com.lanlaria.mxpresso.R;
import com.lanlaria.mxpresso.entity.StoreEntity;

public class StoreItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The arrow has an id but no binding, so it takes slot 3, after the root at 0 and the two
        // text views at 1 and 2; hence mapBindings asks for 4 slots.
        sViewsWithIds.put(R.id.ivNext, 3);
    }

    @NonNull
    public final ImageView nextIcon;
    @NonNull
    public final TextView nameText;
    /**
     * Every bit is set at construction, so the first pass writes both text views.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private StoreEntity storeEntity;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView otherText;

    public StoreItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds);
        this.nextIcon = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.otherText = (TextView) bindings[2];
        this.otherText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 falls inside the 0x3 mask, so the next pass rewrites both views even if the
            // entity is unchanged.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is routed to setStoreEntity; any other id returns false.
        if (3 == variableId) {
            setStoreEntity((StoreEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStoreEntity(@Nullable StoreEntity storeEntity) {
        this.storeEntity = storeEntity;
        synchronized (this) {
            // Bit 0 marks the entity change; the following requestRebind schedules executeBindings
            // to apply it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags together means a set that happens during this pass
            // schedules a new pass rather than being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreEntity storeEntity = this.storeEntity;
        String storeEntityOther = null;
        String storeEntityName = null;

        // With a null entity, both strings stay null and the text views are set to null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (storeEntity != null) {
                // read storeEntity.other
                storeEntityOther = storeEntity.getOther();
                // read storeEntity.name
                storeEntityName = storeEntity.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.otherText, storeEntityOther);
            TextViewBindingAdapter.setText(this.nameText, storeEntityName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so this
        // always reports no change.
        return false;
    }
}
