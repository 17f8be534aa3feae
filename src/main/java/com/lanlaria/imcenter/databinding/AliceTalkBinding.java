/*
 * Data binding class for a layout with no variables: the constructor finds the root and five child
 * views once and exposes them as fields, and each binding pass only clears a single dirty flag.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package com.lanlaria.imcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanlaria.base.widget.TitleView;
import com.lanlaria.imcenter.R;

/**
 * Binding of im_activity_alice_talk: the title, the talk (content), the navigate button with its
 * red point and the input bar. The layout declares no variables.
 */
public class AliceTalkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so the count passed there is six.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.navigateView, 3);
        sViewsWithIds.put(R.id.redPoint, 4);
        sViewsWithIds.put(R.id.inputLayout, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleBar;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final FrameLayout navigateView;
    @NonNull
    public final View redPoint;
    @NonNull
    public final LinearLayout inputLayout;
    private long mDirtyFlags = -1L;

    public AliceTalkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each view is looked up once here; later code uses these fields instead of findViewById.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that the inflated layout placed on the root view.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleView) bindings[1];
        this.contentLayout = (RelativeLayout) bindings[2];
        this.navigateView = (FrameLayout) bindings[3];
        this.redPoint = (View) bindings[4];
        this.inputLayout = (LinearLayout) bindings[5];
        this.setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, telling callers that no variable of that id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only resets the flag, which makes hasPendingBindings false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
