/*
 * Binds one ExpressListEntity to the four text views of a row: the number as it is, and the member
 * name, receive time and space name each formatted after a fixed label. setEntity stores the
 * entity and marks bit 0x1 dirty, and invalidateAll marks bit 0x2; executeBindings rewrites all
 * four texts when either bit is set. The entity's getters are read only during executeBindings, so
 * a change made inside an entity appears only after the next setEntity or invalidateAll leads to a
 * rebind.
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

import com.lanlaria.mxpresso.entity.ExpressListEntity;

public class ExpressItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because every view here is found by its binding tag rather than by an id entry; each
     * tag is cleared once the view is mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout clRoot;
    @NonNull
    public final TextView tvSpaceName;
    @NonNull
    public final TextView tvMemberName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvReceiveTime;
    /**
     * Bit 0x1 means the entity was set, and bit 0x2 means a full refresh was requested.
     */
    private long mDirtyFlags = -1;
    /**
     * Read only in executeBindings, which copies it to a local before using it.
     */
    private ExpressListEntity entity;

    public ExpressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvSpaceName = (TextView) bindings[3];
        this.tvSpaceName.setTag(null);
        this.tvMemberName = (TextView) bindings[2];
        this.tvMemberName.setTag(null);
        this.tvNumber = (TextView) bindings[1];
        this.tvNumber.setTag(null);
        this.tvReceiveTime = (TextView) bindings[4];
        this.tvReceiveTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any pending 0x1 bit is replaced. The mask 0x3 in
            // executeBindings still rereads the current entity for 0x2 alone.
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
        // Only id 3 is accepted and routed to setEntity. The cast throws ClassCastException if the
        // value is not an ExpressListEntity, and any other id returns false.
        if (3 == variableId) {
            setEntity((ExpressListEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable ExpressListEntity entity) {
        this.entity = entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 3 that setVariable accepts, then schedules a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpressListEntity entity = this.entity;
        java.lang.String memberNameText = null;
        java.lang.String receiveTimeText = null;
        java.lang.String entityNumber = null;
        java.lang.String spaceNameText = null;
        java.lang.String entityMemberName = null;
        java.lang.String entityReceiveTime = null;
        java.lang.String entitySpaceName = null;

        // Example: after construction the flags are 0x2, and setEntity makes them 0x3. 0x3 & 0x3
        // is nonzero, so the four strings are computed.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null entity the four values stay null. String.format then renders each null
            // argument as the text "null" after its label, and tvNumber receives null.
            if (entity != null) {
                // read entity.member_name
                entityMemberName = entity.getMember_name();
                // read entity.number
                entityNumber = entity.getNumber();
                // read entity.receive_time
                entityReceiveTime = entity.getReceive_time();
                // read entity.space_name
                entitySpaceName = entity.getSpace_name();
            }


            // read String.format("领取人：%s", entity.member_name)
            memberNameText = java.lang.String.format("领取人：%s", entityMemberName);
            // read String.format("领取时间：%s", entity.receive_time)
            receiveTimeText = java.lang.String.format("领取时间：%s", entityReceiveTime);
            // read String.format("领取地点：%s", entity.space_name)
            spaceNameText = java.lang.String.format("领取地点：%s", entitySpaceName);
        }
        // Uses the same mask as above, so texts are written only in a pass that computed them.
        // Otherwise the views keep their current text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvSpaceName, spaceNameText);
            TextViewBindingAdapter.setText(this.tvMemberName, memberNameText);
            TextViewBindingAdapter.setText(this.tvNumber, entityNumber);
            TextViewBindingAdapter.setText(this.tvReceiveTime, receiveTimeText);
        }
    }
}
