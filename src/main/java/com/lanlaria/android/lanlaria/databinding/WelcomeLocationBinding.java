/*
 * Binds the include_index_head layout: a ConstraintLayout root with a location text, a relocate
 * icon, a hint text and an open-door text button. The constructor maps these into a five-slot
 * array through mapBindings, using the id table below, and then calls invalidateAll. There are no
 * variables, so a rebind only resets the dirty flag. The screen that hosts the layout sets texts
 * and click handlers through the public fields. The only static factory is an inflate that takes a
 * parent.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for include_index_head: the location bar above the home feed (current space, relocate icon, hint, open-door button); no variables.
 */
@SuppressWarnings("unchecked,deprecation")
public class WelcomeLocationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 4 are the ones the constructor casts; the root sits at 0 without an
        // id.
        sViewsWithIds.put(R.id.tvLocation, 1);
        sViewsWithIds.put(R.id.ivRelocate, 2);
        sViewsWithIds.put(R.id.tvLocationTip, 3);
        sViewsWithIds.put(R.id.btnOpenDoor, 4);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final ImageView ivRelocate;
    @NonNull
    public final TextView tvLocationTip;
    @NonNull
    public final TextView btnOpenDoor;
    /**
     * Starts with every bit set so the binding is pending before the constructor's invalidateAll
     * sets 1.
     */
    private long mDirtyFlags = -1L;

    public WelcomeLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four mapped views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocation = (TextView) bindings[1];
        this.ivRelocate = (ImageView) bindings[2];
        this.tvLocationTip = (TextView) bindings[3];
        // btnOpenDoor is held as a TextView, so the layout view with that id must be a TextView or
        // a subclass.
        this.btnOpenDoor = (TextView) bindings[4];
        // Stores the binding on the root so the data binding library can look it up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 1 and requests a rebind, which then only clears them.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written; this only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @NonNull
    public static WelcomeLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates include_index_head with the default component; attachToRoot decides whether the
        // result is added to root.
        return DataBindingUtil.<WelcomeLocationBinding>inflate(inflater, R.layout.include_index_head, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
