/*
 * Maps the root of a list row and six child views (a picture, two name texts and a
 * reduce/quantity/plus group) into fields once, when the binding is built. Callers wire up the
 * quantity controls and fill the texts themselves. Nothing is bound, so the inherited rebind cycle
 * only clears the flag that the constructor sets.
 */
package com.lanlaria.mxpresso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlaria.teamcenter.R;

/**
 * Cart row binding with no variables. Its ids come from the teamcenter and lanlaria R classes, not
 * from this module's R.
 */
public class CartItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots are numbered 1 to 6 in the order the constructor reads them back. Slot 0 is the root,
     * which is found without an id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivPic, 1);
        sViewsWithIds.put(R.id.tvNickName, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.btn_reduce, 4);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.buyQuantity, 5);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.btn_plus, 6);
    }

    @NonNull
    public final LinearLayout btnPlus;
    @NonNull
    public final ImageView btnReduce;
    @NonNull
    public final TextView tvBuyQuantity;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNickName;
    /**
     * Every bit is set until the constructor's invalidateAll reduces it to 0x1.
     */
    private long mDirtyFlags = -1;

    public CartItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 is the root slot plus the six mapped ids. A smaller count would drop
        // btn_plus's slot from the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds);
        // btnPlus is cast to LinearLayout and btnReduce to ImageView, so the views at slots 6 and
        // 4 in the layout must match these types, or construction throws ClassCastException.
        this.btnPlus = (LinearLayout) bindings[6];
        this.btnReduce = (ImageView) bindings[4];
        this.tvBuyQuantity = (TextView) bindings[5];
        this.ivPic = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvNickName = (TextView) bindings[2];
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

    /**
     * Reports pending work only between invalidateAll and the next executeBindings, since nothing
     * else sets a flag.
     */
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only swaps the flags to zero under the lock. With no bound expressions, nothing is written
     * to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
