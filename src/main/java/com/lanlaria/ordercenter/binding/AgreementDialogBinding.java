/*
 * Holds typed references to the views of the agreement dialog: title, tip, divider, check row with
 * box and label, and the cancel and OK buttons. The constructor asks the base class to walk the
 * inflated tree once and fill a nine-slot array, then casts each slot into its field, with the
 * root in slot 0. The binding declares no variables, so the flag methods only record whether a
 * rebind was requested, and executeBindings has nothing to write to the views.
 */
package com.lanlaria.ordercenter.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.ordercenter.R;

public class AgreementDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Each entry pairs a view id in the layout with its slot in the bindings array; the slot
        // numbers must match the indexes the constructor reads back, and slot 0 is left for the
        // root.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tvTitle, 1);
        viewsWithIds.put(com.lanlaria.meetingcenter.R.id.tvTip1, 2);
        viewsWithIds.put(R.id.line, 3);
        viewsWithIds.put(R.id.clCheck, 4);
        viewsWithIds.put(com.lanlaria.mxpresso.R.id.ckAgree, 5);
        viewsWithIds.put(R.id.tvAgree, 6);
        viewsWithIds.put(R.id.btnCancel, 7);
        viewsWithIds.put(com.lanlaria.meetingcenter.R.id.btnOk, 8);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.Button okButton;
    @NonNull
    public final android.widget.CheckBox agreeCheckBox;
    @NonNull
    public final android.support.constraint.ConstraintLayout checkLayout;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final TextView agreeText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView titleText;

    public AgreementDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 9 covers the root plus the eight ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        this.cancelButton = (android.widget.Button) bindings[7];
        this.okButton = (android.widget.Button) bindings[8];
        this.agreeCheckBox = (android.widget.CheckBox) bindings[5];
        this.checkLayout = (android.support.constraint.ConstraintLayout) bindings[4];
        this.dividerView = (android.view.View) bindings[3];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the layout tag used to find the root during mapping; setRootTag below then tags
        // the root with this binding object.
        this.rootLayout.setTag(null);
        this.agreeText = (TextView) bindings[6];
        this.tipText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: with no variables, one bit is enough to mark the
                // whole layout for a rebind.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock makes hasPendingBindings report false
        // afterwards; there are no expressions to evaluate with them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
