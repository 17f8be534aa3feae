/*
 * Binds the view_binder_string_title layout, whose root is itself the title TextView, to a binding
 * object that has no variables or expressions. Every static inflate and bind method ends in the
 * constructor. The constructor maps the root into a one-slot array, exposes it as tvTitle and
 * marks the binding dirty. executeBindings later only clears that dirty state, because there is
 * nothing to write into the view.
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
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;

public class ViewBinderStringTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvTitle;
    /**
     * Pending rebind state: any non-zero value means a rebind is pending. invalidateAll sets it to
     * 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewBinderStringTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot 0 of the returned array is the layout root. The count 1 means there are no other
        // id-mapped views, which matches sViewsWithIds being null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvTitle = (TextView) bindings[0];
        // Clears the layout marker tag that the binding system placed on the root; setRootTag
        // below then ties this binding to the view instead.
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        // Starts with everything dirty so that one binding pass is scheduled after construction.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so that a concurrent invalidateAll is not lost
        // between the read and the reset. The layout has no expressions, so no view is updated.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @NonNull
    public static ViewBinderStringTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBinderStringTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewBinderStringTitleBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_binder_string_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewBinderStringTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBinderStringTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root's layout tag is checked
        // before the binding is built.
        return bind(inflater.inflate(R.layout.view_binder_string_title, null, false), bindingComponent);
    }

    @NonNull
    public static ViewBinderStringTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBinderStringTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is the marker the binding system writes on this layout's root. A view from any
        // other layout fails here; for example, a view with no tag gives "view tag isn't correct
        // on view:null".
        if (!"layout/view_binder_string_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ViewBinderStringTitleBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        return true;
    }
}
