/*
 * Binds the empty_view layout: a LinearLayout root with an ImageView mIv and a TextView mTv, both
 * exposed as public fields. Every inflate overload ends in DataBindingUtil.inflate or in bind, and
 * bind verifies the root's layout tag before the constructor pulls the two children out of the
 * mapped array. Because the layout has no variables, setVariable, onFieldChange and
 * executeBindings carry no binding logic, and the dirty flag only signals whether a rebind is
 * still pending.
 */
package com.lanlaria.android.lanlaria.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.base.R;

public class EmptyViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView mIv;
    @NonNull
    public final TextView mTv;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Initially -1, so the binding counts as dirty until executeBindings first runs and writes 0;
     * guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public EmptyViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count is 3: the root in slot 0, mIv in slot 1 and mTv in slot 2, matching
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mIv = (ImageView)bindings[1];
        this.mTv = (TextView)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Removes the layout marker tag from the root; setRootTag then stores this binding on the
        // view instead.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts any variable id and reports success, because the layout declares none.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        return fieldChanged;
    }

    /**
     * Resets the flag so hasPendingBindings turns false; no view is touched.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EmptyViewBinding)DataBindingUtil.inflate(inflater, com.lanlaria.android.lanlaria.R.layout.empty_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout params that depend on a parent are not applied
        // before bind runs.
        return bind(inflater.inflate(com.lanlaria.android.lanlaria.R.layout.empty_view, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a view that has
        // already been bound.
        if (!"layout/empty_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new EmptyViewBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Both ids come from the base module's R; their slot numbers must agree with the casts in
        // the constructor.
        sViewsWithIds.put(R.id.mIv, 1);
        sViewsWithIds.put(R.id.mTv, 2);
    }
}
