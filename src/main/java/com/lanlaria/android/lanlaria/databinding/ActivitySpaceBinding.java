/*
 * Holds typed references to the title and the content frame of the space list layout, found once
 * in the constructor by walking the inflated view tree. The constructor maps views into slots,
 * clears the root's layout tag, registers itself on the root and marks itself dirty. After that,
 * invalidateAll, hasPendingBindings and executeBindings share the single mDirtyFlags word under
 * the instance lock, and because there are no variables, a rebind only resets that word.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.lanlaria.base.widget.TitleView;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for activity_space: the space list screen: a title over the content frame the list fragment goes in.
 */
@SuppressWarnings("unchecked,deprecation")
public class ActivitySpaceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so ids start at 1, and the size passed to mapBindings is one more than the highest slot,
        // here 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView title;
    @NonNull
    public final FrameLayout content;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the single invalidate-all bit.
     */
    private long mDirtyFlags = -1L;

    public ActivitySpaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared only after mapBindings has read the tree; setRootTag
        // then stores this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.title = (TitleView) bindings[1];
        this.content = (FrameLayout) bindings[2];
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

    /**
     * Returns false for every id because the layout declares no variables, so a caller learns that
     * nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags: with no variables there is no view property to update.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivitySpaceBinding>inflate(inflater, R.layout.activity_space, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
