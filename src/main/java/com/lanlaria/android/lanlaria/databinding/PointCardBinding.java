/*
 * Gives a welfare card's picture, detail block, texts and action button to callers as typed
 * fields. The constructor maps the views from the root once, tags the root with this binding and
 * marks it dirty. Since no values are bound, the executeBindings pass that requestRebind schedules
 * only resets the flag, and callers fill the views directly.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for adapter_benefit_item: one welfare good on the welfare tab (picture, details, points, action button).
 */
public class PointCardBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for mapBindings, in order from 1 for the picture to 6 for the action
        // button. Slot 0 holds the root, and each cast in the constructor reads the slot set here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivWelfare, 1);
        sViewsWithIds.put(R.id.layoutDetail, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.tvScoreCost, 5);
        sViewsWithIds.put(R.id.tvAction, 6);
    }
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.ImageView ivWelfare;
    @NonNull
    public final android.widget.LinearLayout layoutDetail;
    @NonNull
    public final android.widget.TextView tvAction;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvScoreCost;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Starts at -1 (all bits set) and holds only 0x1 after construction. A value of 0 means no
     * rebind is pending.
     */
    private long mDirtyFlags = -1;

    public PointCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 is the root plus six mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so the binding can put its own tag there through setRootTag.
        this.llRoot.setTag(null);
        this.ivWelfare = (android.widget.ImageView) bindings[1];
        this.layoutDetail = (android.widget.LinearLayout) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvDesc = (android.widget.TextView) bindings[4];
        this.tvScoreCost = (android.widget.TextView) bindings[5];
        this.tvAction = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run here, so several invalidations before the next
        // pass lead to one executeBindings call.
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
        // The 0 passed to super registers no observed fields, so there is nothing here to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
