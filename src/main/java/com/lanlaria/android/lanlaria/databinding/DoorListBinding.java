/*
 * Binds the views of a door-list layout that declares no binding variables and exposes each one as
 * a typed final field. The constructor has mapBindings fill an 11-slot array in one pass over the
 * view tree, taking slot positions from sViewsWithIds, then casts each slot to its field.
 * Rebinding is tracked only by mDirtyFlags: invalidateAll sets it and executeBindings clears it,
 * both under the instance lock, so hasPendingBindings shows whether a rebind is still owed.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlaria.base.widget.TitleView;

public class DoorListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers must agree with the array indices read in the constructor; slot 0
        // stays free for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.topView, 1);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.ll_head, 2);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.ivHead, 3);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tvMsg, 4);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.btnConfirm, 5);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.cl, 6);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.line, 7);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.title, 8);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tvNoDoor, 9);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.rvList, 10);
    }

    @NonNull
    public final Button btnConfirm;
    /**
     * Filled from the view with id cl (slot 6), not from an id matching the field name.
     */
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llHead;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvList;
    /**
     * Takes slot 8, the view with id title. The title-bar widget with id topView goes to topView
     * below.
     */
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TitleView topView;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvNoDoor;
    /**
     * All bits are set until the constructor's invalidateAll reduces it to the single flag 0x1.
     */
    private long mDirtyFlags = -1L;

    public DoorListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is one root slot plus ten mapped ids (slots 1 to 10). The array size must exceed the
        // highest slot read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[5];
        this.clContent = (ConstraintLayout) bindings[6];
        this.ivHead = (ImageView) bindings[3];
        this.line = (View) bindings[7];
        this.llHead = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared here and then set to this binding by setRootTag.
        this.rootLayout.setTag(null);
        this.rvList = (RecyclerView) bindings[10];
        this.tvTitle = (TextView) bindings[8];
        this.topView = (TitleView) bindings[1];
        this.tvMsg = (TextView) bindings[4];
        this.tvNoDoor = (TextView) bindings[9];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass once every field is assigned.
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
            // Nonzero means a pass is owed; in this class only executeBindings sets the flags back
            // to zero.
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
            // The flags are copied and zeroed together under the lock. A flag set by another
            // thread either lands before the copy or survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
