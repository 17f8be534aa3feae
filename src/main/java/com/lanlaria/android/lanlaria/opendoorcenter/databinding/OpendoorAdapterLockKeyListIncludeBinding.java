/*
 * Gives typed access to the slide-out menu of a key row: the often_button layout and its text. In
 * the key row the parent binding holds an instance of this class and drives its invalidate and
 * rebind calls; standalone, inflate builds one from its own layout.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.opendoorcenter.R;

/**
 * Binding for opendoor_adapter_lock_key_list_include: the menu revealed by sliding a key row: the set/unset favourite button.
 */
@SuppressWarnings("unchecked,deprecation")
public class OpendoorAdapterLockKeyListIncludeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.often_button, 1);
        sViewsWithIds.put(R.id.often_text, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout oftenButton;
    @NonNull
    public final TextView oftenText;
    /**
     * Dirty from the start; inside a key row the parent's executeBindingsOn clears it when the row
     * rebinds.
     */
    private long mDirtyFlags = -1L;

    public OpendoorAdapterLockKeyListIncludeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, button and text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oftenButton = (LinearLayout) bindings[1];
        this.oftenText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // When this object is contained in a parent, the rebind request is handed up to it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero means a pass is still owed; the value is 0x1 after invalidateAll and 0 after
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, as nothing is declared to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OpendoorAdapterLockKeyListIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates this layout alone; the key row instead builds this binding through its include.
        return DataBindingUtil.<OpendoorAdapterLockKeyListIncludeBinding>inflate(inflater, R.layout.opendoor_adapter_lock_key_list_include, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
