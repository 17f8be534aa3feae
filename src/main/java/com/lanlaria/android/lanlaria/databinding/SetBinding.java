/*
 * Holds typed references to a settings screen's title bar, contact rows, verification rows and
 * exit row, so callers can set their texts and listeners. The constructor maps the views once,
 * tags the root and marks the binding dirty. executeBindings only clears that flag, because
 * nothing is bound.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlaria.base.widget.CustomTextView;
import com.lanlaria.base.widget.TitleView;

/**
 * Holds typed references to the settings screen's rows (activity_set); it declares no variables.
 */
public class SetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets its slot in the mapBindings array: titleBar 1, tvTel 2, tvEmail 3, tvWeChat
        // 4, tvRealName 5, tvSecurityVerify 6, tvExit 7. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.titleBar, 1);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tvTel, 2);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tvEmail, 3);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tvWeChat, 4);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tvRealName, 5);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tvSecurityVerify, 6);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tvExit, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TitleView titleBar;
    @NonNull
    public final CustomTextView tvEmail;
    @NonNull
    public final TextView tvExit;
    @NonNull
    public final CustomTextView tvRealName;
    @NonNull
    public final CustomTextView tvSecurityVerify;
    @NonNull
    public final CustomTextView tvTel;
    @NonNull
    public final CustomTextView tvWeChat;
    /**
     * Starts at -1, set to 0x1 by invalidateAll in the constructor, and reset to 0 by
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 is the root in slot 0 plus the seven mapped ids in slots 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's inflation tag so setRootTag can store this binding on it.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleView) bindings[1];
        // Fields are assigned in name order, not slot order, so each index must be checked against
        // the put calls above. Each cast must also match the view type in the layout. tvExit is a
        // plain TextView, and a mismatch would throw ClassCastException here.
        this.tvEmail = (CustomTextView) bindings[3];
        this.tvExit = (TextView) bindings[7];
        this.tvRealName = (CustomTextView) bindings[5];
        this.tvSecurityVerify = (CustomTextView) bindings[6];
        this.tvTel = (CustomTextView) bindings[2];
        this.tvWeChat = (CustomTextView) bindings[4];
        setRootTag(root);
        // Makes hasPendingBindings return true until the first executeBindings pass clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags under the lock that invalidateAll also takes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
