/*
 * Data binding class for a layout with no variables: it maps the root RelativeLayout and five
 * views to fields once, and its binding cycle only sets and clears one dirty flag under the
 * object's lock.
 */
package com.lanlaria.meetingcenter.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlaria.meetingcenter.R;

/**
 * Binding of meeting_activity_minutes: no variables, only the views the minutes screen uses.
 */
public class MinutesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // View ids map to their slots in the array that mapBindings fills; slot 0 is the root,
        // hence the count of six.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivPlay, 3);
        sViewsWithIds.put(R.id.pointView, 4);
        sViewsWithIds.put(R.id.llContent, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.lanlaria.base.widget.TitleView toolbar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final com.lanlaria.meetingcenter.widget.MinutesPointView pointView;
    @NonNull
    public final android.widget.LinearLayout llContent;

    public MinutesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that the inflated layout placed on the root view.
        this.rootLayout.setTag(null);
        this.toolbar = (com.lanlaria.base.widget.TitleView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.ivPlay = (android.widget.ImageView) bindings[3];
        this.pointView = (com.lanlaria.meetingcenter.widget.MinutesPointView) bindings[4];
        this.llContent = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        // The field initializer of mDirtyFlags has already run once super returned, so
        // invalidateAll here replaces the all-ones value with 1 and requests a pass.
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
            // Any nonzero flag, the all-ones start value included, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
