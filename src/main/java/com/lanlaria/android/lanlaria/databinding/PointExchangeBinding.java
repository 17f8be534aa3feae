/*
 * Holds typed references to a line, a title text, a second text, an arrow image and a list view
 * under a LinearLayout root, all taken from the six-slot array that one mapBindings pass fills.
 * The static viewIdMap fixes each id's slot, and the constructor's casts read those same slots, so
 * the two must change together. Construction ends by attaching the binding to the root and calling
 * invalidateAll. The dirty flag that call sets is cleared by executeBindings and read by
 * hasPendingBindings, each under the instance lock.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

public class PointExchangeBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.line, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.tvPointExchange, 3);
        viewIdMap.put(R.id.iv_arrows, 4);
        // The id rv in slot 5 is exposed as rvList and must be a MyRecyclerView for the
        // constructor's cast, while iv_arrows in slot 4 becomes ivArrows.
        viewIdMap.put(R.id.rv, 5);
    }

    @android.support.annotation.NonNull
    public final android.widget.ImageView ivArrows;
    @android.support.annotation.NonNull
    public final android.view.View line;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout llRoot;
    @android.support.annotation.NonNull
    public final com.lanlaria.base.widget.MyRecyclerView rvList;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPointExchange;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    private long mDirtyFlags = -1L;

    public PointExchangeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.ivArrows = (android.widget.ImageView) bindings[4];
        this.line = (android.view.View) bindings[1];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Cleared only after mapBindings has run over the tree.
        this.llRoot.setTag(null);
        this.rvList = (com.lanlaria.base.widget.MyRecyclerView) bindings[5];
        this.tvPointExchange = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[2];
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
            // Reset to 0 so a later hasPendingBindings returns false until invalidateAll sets the
            // flag again.
            mDirtyFlags = 0;
        }
    }
}
