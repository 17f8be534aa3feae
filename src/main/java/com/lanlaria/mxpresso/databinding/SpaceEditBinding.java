/*
 * Collects the views of an editable address form from an inflated root into typed fields: a space
 * row with an icon, inputs for room number, name and phone, and their labels and divider lines.
 * Callers read and write the input values through the public EditText fields, because no value is
 * bound. executeBindings only resets the dirty flag set when the binding is built.
 */
package com.lanlaria.mxpresso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.mxpresso.R;

public class SpaceEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 5 use the same ids and numbers as SpaceAddressBinding. This form adds et_room_num
     * at 6, then two divider lines, a connect label and the name and phone inputs, up to slot 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cl_space, 3);
        sViewsWithIds.put(R.id.iv_location, 4);
        sViewsWithIds.put(R.id.tv_space, 5);
        sViewsWithIds.put(R.id.et_room_num, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.line3, 8);
        sViewsWithIds.put(R.id.tv_connect, 9);
        sViewsWithIds.put(R.id.et_name, 10);
        sViewsWithIds.put(R.id.et_phone, 11);
    }

    @NonNull
    public final ConstraintLayout clSpace;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etRoomNum;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvConnect;
    @NonNull
    public final TextView tvSpace;
    @NonNull
    public final TextView tvTitle;
    /**
     * Every bit is set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public SpaceEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 12 is the root slot plus eleven ids, so adding a view means extending both the
        // map and this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds);
        this.clSpace = (ConstraintLayout) bindings[3];
        // The EditText casts at slots 10, 11 and 6 require those views in the layout to be
        // EditText or a subclass, or construction throws ClassCastException.
        this.etName = (EditText) bindings[10];
        this.etPhone = (EditText) bindings[11];
        this.etRoomNum = (EditText) bindings[6];
        this.ivLocation = (ImageView) bindings[4];
        this.line = (View) bindings[1];
        this.line2 = (View) bindings[7];
        this.line3 = (View) bindings[8];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConnect = (TextView) bindings[9];
        this.tvSpace = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[2];
        // Attaches this binding to the root view so the binding can be recovered from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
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
    }
}
