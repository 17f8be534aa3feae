/*
 * Holds direct references to the views of the adapter_member_list_include layout, so callers can
 * reach them without looking them up by id. These are a ConstraintLayout root, two ImageViews, two
 * TextViews and a plain View. Every static inflate and bind factory ends in the constructor, which
 * has mapBindings walk the view tree once and fill one array slot for the root and one for each id
 * in the static table. The layout declares no binding variables, so the dirty flag only records
 * that a rebind was requested, and executeBindings clears it without writing to any view.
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

import com.lanlaria.android.lanlaria.R;

public class AdapterMemberListIncludeBinding extends ViewDataBinding {
    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array, and the slots 1 to 5 here must match the
     * casts in the constructor; slot 0 is reserved for the tagged root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivTransfer, 1);
        sViewsWithIds.put(R.id.tvTransfer, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.ivDelete, 4);
        sViewsWithIds.put(R.id.tvDelete, 5);
    }

    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivTransfer;
    @NonNull
    public final View line;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvTransfer;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x1, so
     * hasPendingBindings reports true until executeBindings has run once.
     */
    private long mDirtyFlags = -1L;

    public AdapterMemberListIncludeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots cover index 0 for the root and indices 1 to 5 from sViewsWithIds; for example
        // R.id.ivDelete maps to 4, so bindings[4] is cast to ivDelete.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivDelete = (android.widget.ImageView) bindings[4];
        this.ivTransfer = (android.widget.ImageView) bindings[1];
        this.line = (android.view.View) bindings[3];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the layout marker tag that mapBindings used to find the root, so the marker does
        // not stay on the view.
        this.mboundView0.setTag(null);
        this.tvDelete = (android.widget.TextView) bindings[5];
        this.tvTransfer = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view so DataBindingUtil can hand the same object back
        // for that view later.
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
        // The layout has no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the same lock invalidateAll uses, but this
            // layout gives the method nothing to write to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AdapterMemberListIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMemberListIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterMemberListIncludeBinding)DataBindingUtil.<AdapterMemberListIncludeBinding>inflate(inflater, com.lanlaria.android.lanlaria.R.layout.adapter_member_list_include, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterMemberListIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMemberListIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout attributes on the root get no LayoutParams, and
        // then passes through bind so the tag check still applies.
        return bind(inflater.inflate(com.lanlaria.android.lanlaria.R.layout.adapter_member_list_include, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterMemberListIncludeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMemberListIncludeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or the tag of any other layout, fails this equals check and throws.
        if (!"layout/adapter_member_list_include_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMemberListIncludeBinding(bindingComponent, view);
    }
}
