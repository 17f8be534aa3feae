/*
 * Exposes the views of a user info layout: a ConstraintLayout, a line, title and content texts, a
 * RelativeLayout, a head image, a nickname text and an arrow image, all taken under a LinearLayout
 * root. One mapBindings pass fills a nine-slot array from the static viewIdMap, and the
 * constructor casts each slot to a field. The LinearLayout root stays private while the inner
 * layouts are public. The invalidateAll call at the end sets the dirty flag that executeBindings
 * clears under the instance lock.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

public class UserInfoItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // cl takes slot 1 and is exposed as clRoot, although the actual root is the LinearLayout
        // in slot 0, and rl in slot 5 is likewise exposed as rlRoot.
        viewIdMap.put(R.id.cl, 1);
        viewIdMap.put(R.id.line, 2);
        // Slot 3 (title) becomes tvTitle, and slot 4 (tv) becomes tvContent.
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.tv, 4);
        viewIdMap.put(R.id.rl, 5);
        viewIdMap.put(R.id.ivHead, 6);
        viewIdMap.put(R.id.tvNickName, 7);
        viewIdMap.put(R.id.iv_arrows, 8);
    }

    @android.support.annotation.NonNull
    public final android.support.constraint.ConstraintLayout clRoot;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivArrows;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivHead;
    @android.support.annotation.NonNull
    public final android.view.View line;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout llRoot;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlRoot;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvContent;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNickName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    private long mDirtyFlags = -1L;

    public UserInfoItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 is slot 0 for the root plus the eight ids mapped to slots 1 through 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.clRoot = (android.support.constraint.ConstraintLayout) bindings[1];
        this.ivArrows = (android.widget.ImageView) bindings[8];
        this.ivHead = (android.widget.ImageView) bindings[6];
        this.line = (android.view.View) bindings[2];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvNickName = (android.widget.TextView) bindings[7];
        setRootTag(root);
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
            // For example, right after construction the flag is 0x1L, so this returns true until
            // the requested rebind runs executeBindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
