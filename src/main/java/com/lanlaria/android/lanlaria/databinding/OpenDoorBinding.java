/*
 * Binds a layout of five mapped views under a ConstraintLayout root: a title LinearLayout, a
 * refresh layout, a list, and an ImageView kept as btnOpenDoor. The layout declares no variables
 * and no includes. After construction, its only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlaria.android.lanlaria.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OpenDoorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView btnOpenDoor;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final RecyclerView rvIndexList;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    @NonNull
    private final ConstraintLayout clRoot;
    /**
     * Starts with all bits set, so a pending pass is reported before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.ll_title, 1);
        viewsWithIds.put(R.id.xRefreshView, 2);
        viewsWithIds.put(R.id.rvIndexList, 3);
        viewsWithIds.put(R.id.btn_open_door, 4);
    }

    public OpenDoorBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // There are 0 observed fields, so nothing reports changes and onFieldChange always returns
        // false.
        super(component, view, 0);
        Object[] bindings = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.btnOpenDoor = (ImageView) bindings[4];
        this.llTitle = (LinearLayout) bindings[1];
        this.clRoot = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding to the view.
        this.clRoot.setTag((Object) null);
        this.rvIndexList = (RecyclerView) bindings[3];
        this.xRefreshView = (SmartRefreshLayout) bindings[2];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag under the lock. With nothing to bind, clearing the flag is the whole
            // pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
