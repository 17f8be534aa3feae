/*
 * Exposes the title, time and content text views of a system message row, and keeps a
 * SystemMessage given through setMessage or setVariable. No view is filled from that message here.
 * executeBindings only clears the dirty mask, so whoever holds this binding sets the texts.
 */
package com.lanlaria.imcenter.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lanlaria.mxpresso.R;

public class SystemMessageItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new android.util.SparseIntArray();
        // The three text views get slots 1 to 3 from these ids. Slot 0, the root, is found through
        // its tag.
        sViewIds.put(R.id.tv_title, 1);
        sViewIds.put(com.lanlaria.mixpacetime.R.id.tv_time, 2);
        sViewIds.put(com.dovar.dtoast.R.id.tv_content, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Nullable
    private com.netease.nimlib.sdk.msg.model.SystemMessage message;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long dirtyFlags = -1;

    public SystemMessageItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Four slots: root, title, time and content. Each cast below must match its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.timeText = (android.widget.TextView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full refresh and schedules a pass, which only resets the mask.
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
        // Variable id 3 is cast to SystemMessage, so a value of another type throws
        // ClassCastException. Other ids return false.
        if (3 == variableId) {
            setMessage((com.netease.nimlib.sdk.msg.model.SystemMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable com.netease.nimlib.sdk.msg.model.SystemMessage message) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so the views
        // stay as they are.
        this.message = message;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under the lock; nothing else is done in a pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
