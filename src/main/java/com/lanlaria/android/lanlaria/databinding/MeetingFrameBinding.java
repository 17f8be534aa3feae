/*
 * Exposes the tool row's FrameLayout root as toolsLayout and its RecyclerView as rvTools, both
 * filled from a two-slot mapBindings pass in the constructor. Because the root is a public field
 * here, callers can change the frame directly as well as the list it holds. The rest is the
 * dirty-flag cycle: the constructor's invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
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
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for include_mine_tools: the Mine tab tool row, a FrameLayout (toolsLayout) holding one RecyclerView; no variables.
 */
@SuppressWarnings("unchecked,deprecation")
public class MeetingFrameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvTools, 1);
    }

    @NonNull
    public final FrameLayout toolsLayout;
    @NonNull
    public final RecyclerView rvTools;
    private long mDirtyFlags = -1L;

    public MeetingFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.toolsLayout = (FrameLayout) bindings[0];
        // toolsLayout is the root passed in. Its layout tag is cleared only after mapBindings has
        // used it to place the root in slot 0.
        this.toolsLayout.setTag(null);
        this.rvTools = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set to 1 under the lock before requestRebind, so a scheduled pass finds
            // it set. hasPendingBindings stays true until executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable objects are tracked; the super constructor was given
        // 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static MeetingFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<MeetingFrameBinding>inflate(inflater, R.layout.include_mine_tools, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
