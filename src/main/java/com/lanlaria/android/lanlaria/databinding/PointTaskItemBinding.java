/*
 * Gives one claimed-benefit row's picture, texts and button to callers as typed fields, and makes
 * its root layout public as well. The constructor maps the views once, tags the root with this
 * binding and marks the binding dirty. executeBindings only clears the flag, since the row binds
 * no data.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for view_binder_benefit_item: one claimed benefit in the welfare box; the root has the id root.
 */
public class PointTaskItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPic, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvCount, 3);
        sViewsWithIds.put(R.id.tvPoint, 4);
        // Slots 1 to 5 for mapBindings, from the picture to the button. Slot 0 is the root layout.
        sViewsWithIds.put(R.id.btnGet, 5);
    }
    /**
     * Public, unlike the private roots of the other bindings here, and filled from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final android.widget.TextView btnGet;
    @NonNull
    public final android.widget.ImageView ivPic;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvPoint;
    @NonNull
    public final android.widget.TextView tvTitle;
    private long mDirtyFlags = -1;

    public PointTaskItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 is the root plus five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Inside this constructor, this.root is the field, while a bare root is the View
        // parameter. The setRootTag call below receives the parameter.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.ivPic = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvCount = (android.widget.TextView) bindings[3];
        this.tvPoint = (android.widget.TextView) bindings[4];
        this.btnGet = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            // Copies and clears the flags under the lock, which leaves hasPendingBindings false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
