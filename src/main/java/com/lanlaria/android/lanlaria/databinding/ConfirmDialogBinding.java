/*
 * Exposes the agreement form's content layout, check box, title text, confirm button and
 * description text, found by id in one mapBindings pass over six slots. The constructor clears the
 * root LinearLayout's tag, attaches the binding to the root and marks it dirty. From then on, the
 * dirty flag is the only state: invalidateAll sets it and executeBindings clears it. The class
 * sets no text or visibility on any of the views itself.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for view_binder_face_header_item: the face-open agreement form (check box, agreement
 * link, confirm button) and the text shown instead when face opening is not supported.
 */
public class ConfirmDialogBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Filled once in the static block below. Each slot number matches the index the constructor
     * casts; for example, confirmButton is registered at 4 and read from bindings[4] as a Button.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.contentLayout, 1);
        viewIdMap.put(R.id.checkBox, 2);
        viewIdMap.put(R.id.titleText, 3);
        viewIdMap.put(R.id.confirmButton, 4);
        viewIdMap.put(R.id.descriptionText, 5);
    }

    @android.support.annotation.NonNull
    public final android.widget.LinearLayout contentLayout;
    @android.support.annotation.NonNull
    public final android.widget.CheckBox checkBox;
    @android.support.annotation.NonNull
    public final android.widget.TextView titleText;
    @android.support.annotation.NonNull
    public final android.widget.Button confirmButton;
    @android.support.annotation.NonNull
    public final android.widget.TextView descriptionText;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ConfirmDialogBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Called without the class prefix because it is a static method inherited from
        // ViewDataBinding. The count 6 covers the root plus five ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.checkBox = (android.widget.CheckBox) bindings[2];
        this.titleText = (android.widget.TextView) bindings[3];
        this.confirmButton = (android.widget.Button) bindings[4];
        this.descriptionText = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step. An invalidateAll that runs after this
        // step leaves mDirtyFlags at 1 for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
