/*
 * Exposes the three views of a status screen, the title, the status text and the OK control, as
 * fields that callers fill directly. No variables are bound, so the rebind cycle only sets and
 * clears a pending flag.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

public class PrintStatusBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are assigned by id; mapBindings puts the root at slot 0.
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView btnOk;
    @NonNull
    public final com.lanlaria.base.widget.TitleView topView;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    private long mDirtyFlags = -1;

    public PrintStatusBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size of 4 is the root plus three ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnOk = (android.widget.TextView) bindings[3];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag.
        this.llRoot.setTag(null);
        this.topView = (com.lanlaria.base.widget.TitleView) bindings[1];
        this.tvStatus = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag marks a pass as pending so hasPendingBindings is true until it
                // runs.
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
            mDirtyFlags = 0;
        }
    }
}
