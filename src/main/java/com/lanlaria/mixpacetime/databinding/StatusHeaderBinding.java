/*
 * Gives typed access to the eight views of a header layout, mapped once in the constructor through
 * mapBindings and the id-to-slot table. No data is bound. The invalidateAll, requestRebind and
 * executeBindings cycle only sets and clears one flag, so callers write every view themselves.
 */
package com.lanlaria.mixpacetime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.mixpacetime.R;

public class StatusHeaderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot the constructor reads back. For example, tv_tips at 7 becomes
        // tvTips via bindings[7]. Slot 0 is the root. Some ids come from R classes of other
        // packages.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_circle, 2);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.iv_face, 3);
        sViewsWithIds.put(com.lanlaria.imcenter.R.id.tv_name, 4);
        sViewsWithIds.put(R.id.btn_status, 5);
        sViewsWithIds.put(R.id.tv_wel, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView btnStatus;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivCircle;
    @NonNull
    public final android.widget.ImageView ivFace;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTips;

    @NonNull
    public final android.widget.TextView tvWel;

    public StatusHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the highest slot, 7, plus one for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnStatus = (android.widget.TextView) bindings[5];
        this.ivBg = (android.widget.ImageView) bindings[1];
        this.ivCircle = (android.widget.ImageView) bindings[2];
        this.ivFace = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared once mapping has used it.
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvTips = (android.widget.TextView) bindings[7];
        this.tvWel = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind.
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
        // No variables are declared, so nothing is stored, yet true is returned for every id.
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
            // The flags are cleared under the lock. Nothing is bound, so no view changes
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
