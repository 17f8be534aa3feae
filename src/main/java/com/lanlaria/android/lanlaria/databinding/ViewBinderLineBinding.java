/*
 * Binds the view_binder_line layout, whose root is a plain View with no child ids. It adds static
 * entry points that build it. The inflate method that takes a parent goes through DataBindingUtil.
 * The one without a parent inflates the layout unattached and hands the result to bind. bind
 * checks the root's tag before running the constructor, and the constructor then clears that tag.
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


import com.lanlaria.android.lanlaria.R;

public class ViewBinderLineBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public ViewBinderLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot: the root View, since no ids are registered.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (View)bindings[0];
        // After this the view's tag is null, so a second call to bind on the same view fails the
        // tag check and throws.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets the flags to 1, replacing the initial -1, then schedules a rebind that only
            // clears them.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and dropped.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        return fieldChanged;
    }

    protected void executeBindings() {
        // Only swaps the flags to zero so hasPendingBindings becomes false.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static ViewBinderLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under the given parent, attached or not as attachToRoot says, using the default
        // binding component.
        return (ViewBinderLineBinding)DataBindingUtil.inflate(inflater, R.layout.view_binder_line, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBinderLineBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root is not attached to any ViewGroup, and the default
        // component is passed to bind.
        return bind(inflater.inflate(R.layout.view_binder_line, (ViewGroup)null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBinderLineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is the root's layout tag; any other tag, including null, raises a
        // RuntimeException that shows the tag found.
        if (!"layout/view_binder_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ViewBinderLineBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
    }
}
