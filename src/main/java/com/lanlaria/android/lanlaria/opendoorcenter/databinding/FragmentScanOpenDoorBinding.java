/*
 * Gives typed access to the root FrameLayout and the DecoratedBarcodeView dbv of
 * fragment_scan_open_door. With no variables or expressions to bind, the binding cycle only moves
 * a dirty flag: the constructor sets it, requestRebind schedules executeBindings, and that pass
 * clears it. Starting and stopping the scanner is left to whoever holds this binding.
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
import android.widget.FrameLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import com.lanlaria.android.lanlaria.opendoorcenter.R;

/**
 * Binding for fragment_scan_open_door: the older QR code door tab: the scanner.
 */
@SuppressWarnings("unchecked,deprecation")
public class FragmentScanOpenDoorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only one view has a slot here; slot 0 is the root, so mapBindings is asked for 2
        // entries.
        sViewsWithIds.put(R.id.dbv, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final DecoratedBarcodeView dbv;
    /**
     * Starts with every bit set; invalidateAll in the constructor sets it to 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentScanOpenDoorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the mapping tag that the processed layout places on the root.
        this.mboundView0.setTag(null);
        this.dbv = (DecoratedBarcodeView) bindings[1];
        // Keeps this binding on the root view for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under this lock because the binding pass that requestRebind
            // schedules may also write it.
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
        // No variables exist, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has nothing to bind and only resets the flag, so hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentScanOpenDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<FragmentScanOpenDoorBinding>inflate(inflater, R.layout.fragment_scan_open_door, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
