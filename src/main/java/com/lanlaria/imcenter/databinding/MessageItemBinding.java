/*
 * Gives typed access to the views of one message row: avatar, nickname, content, time and count
 * text. It binds no variables, so executeBindings only clears the dirty mask and callers fill the
 * views directly.
 */
package com.lanlaria.imcenter.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lanlaria.imcenter.R;

public class MessageItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are resolved from these ids. Slot 0, the root, is resolved through its
        // binding tag.
        sViewIds.put(R.id.iv_icon, 1);
        sViewIds.put(R.id.tv_nickname, 2);
        sViewIds.put(com.dovar.dtoast.R.id.tv_content, 3);
        sViewIds.put(com.lanlaria.mixpacetime.R.id.tv_time, 4);
        sViewIds.put(R.id.tv_num, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.widget.TextView numText;
    @NonNull
    public final android.widget.TextView timeText;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits are set until invalidateAll sets the mask to 0x1.
     */
    private long dirtyFlags = -1;

    public MessageItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Six slots. For example, tv_time maps to 4, so bindings[4] becomes timeText.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewIds);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[3];
        this.nicknameText = (android.widget.TextView) bindings[2];
        this.numText = (android.widget.TextView) bindings[5];
        this.timeText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, which only means that a pass is pending.
                dirtyFlags = 0x1L;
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
        // Accepts any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the mask under the lock; nothing else happens in a pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
