/*
 * Gives typed access to the root LinearLayout and the radio buttons rb1 and rb2 of
 * activity_open_door. There are no variables or expressions, so the binding cycle only moves a
 * dirty flag: the constructor sets it, requestRebind schedules executeBindings, and that pass
 * clears it.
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
import android.widget.RadioButton;

import com.lanlaria.android.lanlaria.opendoorcenter.R;

/**
 * Binding for activity_open_door: the older door screen: the Bluetooth and QR code tabs over the page that shows the chosen one.
 */
@SuppressWarnings("unchecked,deprecation")
public class ActivityOpenDoorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the count passed below is 3.
        sViewsWithIds.put(R.id.rb1, 1);
        sViewsWithIds.put(R.id.rb2, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityOpenDoorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that the processed layout puts on the root for view mapping.
        this.mboundView0.setTag(null);
        this.rb1 = (RadioButton) bindings[1];
        this.rb2 = (RadioButton) bindings[2];
        // Stores this binding on the root, so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag writes and reads share one lock, because the scheduled binding pass may clear
            // the flag at another time.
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this only marks the binding clean, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOpenDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityOpenDoorBinding>inflate(inflater, R.layout.activity_open_door, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
