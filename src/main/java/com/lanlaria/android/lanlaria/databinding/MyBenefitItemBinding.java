/*
 * Holds the left and right title views of the benefits header and keeps its RelativeLayout root
 * private, all found in a three-slot mapBindings pass. The constructor clears the root's tag,
 * registers the binding on the root and marks it dirty. Later, executeBindings takes and clears
 * the flags in one locked step, and hasPendingBindings reports whether they are nonzero. The class
 * binds no data, so the two TextViews keep whatever text the layout or the caller gives them.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for view_binder_benefit: the benefits section header with a link on the right.
 */
public class MyBenefitItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLeftTitle, 1);
        sViewsWithIds.put(R.id.tvRightTitle, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.widget.TextView tvLeftTitle;
    @NonNull
    public final android.widget.TextView tvRightTitle;
    private long mDirtyFlags = -1;

    public MyBenefitItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: rlRoot at 0, tvLeftTitle at 1 and tvRightTitle at 2, matching the ids
        // registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvLeftTitle = (android.widget.TextView) bindings[1];
        this.tvRightTitle = (android.widget.TextView) bindings[2];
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
        // Returns true for any id; the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under one lock means an invalidateAll arriving afterwards sets the
        // flag again for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
