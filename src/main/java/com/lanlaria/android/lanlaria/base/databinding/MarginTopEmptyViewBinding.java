/*
 * Binds the margin_top_empty_view layout: a RelativeLayout root with an ImageView mIv and a
 * TextView mTv as public fields. It mirrors the empty_view binding, differing only in the root's
 * type, the layout resource and the tag checked. Each inflate overload reaches
 * DataBindingUtil.inflate or the tag-checked bind, and the constructor then maps the children. No
 * variables exist, so the dirty flag only tracks whether a rebind is still pending.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.base.R;

public class MarginTopEmptyViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView mIv;
    @NonNull
    public final TextView mTv;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1 so the binding is dirty until its first executeBindings; every read and write
     * holds this object's lock.
     */
    private long mDirtyFlags = -1L;

    public MarginTopEmptyViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count is 3: the root in slot 0, then mIv and mTv in slots 1 and 2 as listed in
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mIv = (ImageView)bindings[1];
        this.mTv = (TextView)bindings[2];
        // The cast must match the root element's type. If the layout root changed from a
        // RelativeLayout, this line would throw a ClassCastException.
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the marker tag checked by bind; setRootTag then ties this binding to the root
        // view.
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
     * Reports success for any id even though the value is discarded, because the layout has no
     * variables.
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
     * Sets the flag to 0 so hasPendingBindings turns false; no view is updated.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static MarginTopEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MarginTopEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil, which honors attachToRoot and may add the view to root.
        return (MarginTopEmptyViewBinding)DataBindingUtil.inflate(inflater, com.lanlaria.android.lanlaria.R.layout.margin_top_empty_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MarginTopEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MarginTopEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(com.lanlaria.android.lanlaria.R.layout.margin_top_empty_view, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static MarginTopEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MarginTopEmptyViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker passes. An empty_view root fails here even
        // though it has the same child ids.
        if (!"layout/margin_top_empty_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MarginTopEmptyViewBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids come from the base module's R; slots 1 and 2 must line up with the casts in
        // the constructor.
        sViewsWithIds.put(R.id.mIv, 1);
        sViewsWithIds.put(R.id.mTv, 2);
    }
}
