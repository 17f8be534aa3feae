/*
 * Wraps a key row made of a SlidingMenu whose content holds two included layouts, the door item
 * and the favourite menu, each with its own binding object. This parent owns both children:
 * invalidateAll, hasPendingBindings and executeBindings each pass through to them, so callers only
 * need to drive the parent.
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
import android.widget.LinearLayout;
import com.lanlaria.base.widget.SlidingMenu;

import com.lanlaria.android.lanlaria.opendoorcenter.R;

/**
 * Binding for opendoor_adapter_lock_key_list: a door key row that slides open: the door content and its favourite menu side by side in a SlidingMenu.
 */
@SuppressWarnings("unchecked,deprecation")
public class OpendoorAdapterLockKeyListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots, as in the mapping call below; the row at slot 2 holds the two includes,
        // whose bindings are stored in slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Each include is listed by layout name, target slot and layout resource, in matching
        // order across the three arrays.
        sIncludes.setIncludes(2, new String[] {"opendoor_include_lock_item", "opendoor_adapter_lock_key_list_include"}, new int[] {3, 4}, new int[] {R.layout.opendoor_include_lock_item, R.layout.opendoor_adapter_lock_key_list_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slidingMenu, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final SlidingMenu slidingMenu;
    @NonNull
    public final LinearLayout slidingContent;
    @NonNull
    public final OpendoorIncludeLockItemBinding contentLayout;
    @NonNull
    public final OpendoorAdapterLockKeyListIncludeBinding menuLayout;
    private long mDirtyFlags = -1L;

    public OpendoorAdapterLockKeyListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Unlike in the plain bindings, slots 3 and 4 come back as binding objects, not views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.slidingMenu = (SlidingMenu) bindings[1];
        this.slidingContent = (LinearLayout) bindings[2];
        this.slidingContent.setTag(null);
        this.contentLayout = (OpendoorIncludeLockItemBinding) bindings[3];
        // Marks this object as the container of the child binding, so a rebind the child requests
        // is handed up to this parent.
        setContainedBinding(this.contentLayout);
        this.menuLayout = (OpendoorAdapterLockKeyListIncludeBinding) bindings[4];
        setContainedBinding(this.menuLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Children are invalidated too, so one call marks the whole row dirty.
        contentLayout.invalidateAll();
        menuLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending work while either child does, even with its own mark cleared.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        if (menuLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Children rebind right after the parent clears its mark, content first, then menu.
        executeBindingsOn(contentLayout);
        executeBindingsOn(menuLayout);
    }

    @NonNull
    public static OpendoorAdapterLockKeyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<OpendoorAdapterLockKeyListBinding>inflate(inflater, R.layout.opendoor_adapter_lock_key_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
