/*
 * Binds the fragment_base_list layout, whose only view is a RecyclerView that is also the root.
 * Each inflate variant reaches the constructor either through DataBindingUtil or through bind,
 * which first checks the root's layout tag. The constructor asks mapBindings for a single slot and
 * casts it to the RecyclerView. With no variables to track, the dirty flag only marks that a
 * rebind has been requested, and executeBindings resets it.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FBindBaseList extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view besides the root is bound, so there are no id-to-slot entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycleView;
    /**
     * Begins with all bits set; the constructor's invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FBindBaseList(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot suffices: index 0 holds the root, which here is the RecyclerView itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recycleView = (android.support.v7.widget.RecyclerView) bindings[0];
        // Removes the layout marker tag that let mapBindings find the root, so it does not linger
        // on the RecyclerView.
        this.recycleView.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can return it for that view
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
        // Every id is accepted and ignored since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false afterwards; no view is
        // updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FBindBaseList inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FBindBaseList inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FBindBaseList)DataBindingUtil.<FBindBaseList>inflate(inflater, com.lanlaria.android.lanlaria.R.layout.fragment_base_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FBindBaseList inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FBindBaseList inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.lanlaria.android.lanlaria.R.layout.fragment_base_list, null, false), bindingComponent);
    }
    @NonNull
    public static FBindBaseList bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FBindBaseList bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag or the tag of a different layout throws here instead of producing a
        // binding for the wrong view tree.
        if (!"layout/fragment_base_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FBindBaseList(bindingComponent, view);
    }
}
