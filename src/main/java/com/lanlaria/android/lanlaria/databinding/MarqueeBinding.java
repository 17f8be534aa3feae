/*
 * Gives typed access to an image and a SimpleMarqueeView under a LinearLayout root, taking both
 * from a three-slot array that mapBindings fills in one pass over the tree. The constructor
 * assigns the fields, hands the binding to the root with setRootTag and marks it dirty.
 * executeBindings then only clears that flag under the instance lock. No variables are bound, so
 * callers feed the marquee and the image through the public fields.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

public class MarqueeBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.iv, 1);
        // The id simpleMarqueeView lands in slot 2 and is exposed as marqueeView, and the
        // constructor's cast needs that view to be a SimpleMarqueeView or a subclass of it.
        viewIdMap.put(R.id.simpleMarqueeView, 2);
    }

    @android.support.annotation.NonNull
    public final android.widget.ImageView iv;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout llRoot;
    @android.support.annotation.NonNull
    public final com.gongwen.marqueen.SimpleMarqueeView marqueeView;
    private long mDirtyFlags = -1L;

    public MarqueeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.iv = (android.widget.ImageView) bindings[1];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.marqueeView = (com.gongwen.marqueen.SimpleMarqueeView) bindings[2];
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
                // Any nonzero value counts. For example, 0x1L after invalidateAll gives true, and
                // 0 after executeBindings gives false.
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
