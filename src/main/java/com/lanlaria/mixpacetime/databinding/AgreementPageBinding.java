/*
 * Holds typed references to the nine views of an agreement screen under its root FrameLayout, and
 * binds no data to them. The constructor finds each view once with mapBindings: slots 1 to 9
 * through the id table and slot 0, the root, through its binding tag. It stores them in final
 * fields that callers use directly. The dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings still runs, but a pass only clears the flag because nothing is bound.
 */
package com.lanlaria.mixpacetime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.mixpacetime.R;

public class AgreementPageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The constructor reads
     * the same slot numbers, so a new view needs a matching put and cast, and the array size of 10
     * must still cover the highest slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.cl_bottom, 4);
        // The id ckAgree is exposed as the field ckAgree.
        sViewsWithIds.put(R.id.ckAgree, 5);
        sViewsWithIds.put(R.id.tvAgree, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.btnGo, 8);
        sViewsWithIds.put(R.id.viewRemind, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView btnGo;
    @NonNull
    public final android.widget.CheckBox ckAgree;
    @NonNull
    public final android.support.constraint.ConstraintLayout clBottom;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    @NonNull
    public final com.lanlaria.base.widget.TitleView titleView;
    @NonNull
    public final android.widget.TextView tvAgree;
    @NonNull
    public final com.lanlaria.base.widget.RemindView remindView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Starting at -1 sets every bit, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;
    public AgreementPageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnGo = (android.widget.TextView) bindings[8];
        this.ckAgree = (android.widget.CheckBox) bindings[5];
        this.clBottom = (android.support.constraint.ConstraintLayout) bindings[4];
        this.line = (android.view.View) bindings[7];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag removes the binding marker that mapBindings used to find slot 0;
        // setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.titleView = (com.lanlaria.base.widget.TitleView) bindings[1];
        this.tvAgree = (android.widget.TextView) bindings[6];
        this.remindView = (com.lanlaria.base.widget.RemindView) bindings[9];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        setRootTag(root);
        // This must come after every field assignment, because it schedules a binding pass over
        // this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, while nothing is stored, since this class holds no
        // variables.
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
        // The flags are copied and zeroed under the lock; with nothing bound, the pass only resets
        // the pending state that hasPendingBindings reports.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
