/*
 * Gives typed access to the fifteen views of a member-card layout, including five numbered image
 * views and a CommonShapeButton; the layout has no binding variables. In the constructor,
 * mapBindings walks the inflated tree once and fills a 15-slot array at the positions named in
 * sViewsWithIds. Each field is then cast from its slot, so a mismatch between a view's type in the
 * layout and its field type fails here with a ClassCastException. mDirtyFlags, locked on the
 * instance, records whether a pass is pending: invalidateAll raises it and executeBindings clears
 * it.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.base.widget.CommonShapeButton;
import com.lanlaria.base.widget.TitleView;

public class MemberCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the order the ids are listed, 1 to 14. iv1 takes 7 and iv2 to iv5 take 9 to
        // 12, because tvPact sits between them at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.title, 1);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.ivTop, 2);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tvWel, 3);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tvSure, 4);
        // The id cl_card feeds the clCard field.
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.cl_card, 5);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tvTips, 6);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.iv1, 7);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tvPact, 8);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.iv2, 9);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.iv3, 10);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.iv4, 11);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.iv5, 12);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.btnGo, 13);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tvNoVip, 14);
    }

    @NonNull
    public final CommonShapeButton btnGo;
    @NonNull
    public final ConstraintLayout clCard;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final ImageView iv5;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TitleView title;
    @NonNull
    public final TextView tvNoVip;
    @NonNull
    public final TextView tvPact;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvWel;
    /**
     * All bits are set (-1L) until invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public MemberCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 is root slot 0 plus slots 1 to 14. Raising the highest slot in sViewsWithIds requires
        // raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // btnGo comes from slot 13 and is cast to CommonShapeButton, not a plain TextView.
        this.btnGo = (CommonShapeButton) bindings[13];
        this.clCard = (ConstraintLayout) bindings[5];
        this.iv1 = (ImageView) bindings[7];
        this.iv2 = (ImageView) bindings[9];
        this.iv3 = (ImageView) bindings[10];
        this.iv4 = (ImageView) bindings[11];
        this.iv5 = (ImageView) bindings[12];
        this.ivTop = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        this.title = (TitleView) bindings[1];
        this.tvNoVip = (TextView) bindings[14];
        this.tvPact = (TextView) bindings[8];
        this.tvSure = (TextView) bindings[4];
        this.tvTips = (TextView) bindings[6];
        this.tvWel = (TextView) bindings[3];
        setRootTag(root);
        // Runs after every field is assigned, so the first pass is requested only once all view
        // references are in place.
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
            // Nonzero, whether -1L or 0x1, means a pass is pending.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock keeps a concurrent invalidateAll from being
            // cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
