/*
 * Binds the message list screen. It embeds the im_message_item_view_binder layout as a nested
 * ImMessageItemBinderBinding inside the content LinearLayout. The outer binding forwards
 * invalidation, pending checks, the lifecycle owner and execution to that child. It also watches
 * the child through local field 0, where a whole-binding change sets bit 0x1. The binding has no
 * variables of its own; the title, refresh, scroll, list, remind and frame views are only exposed
 * for callers.
 */
package com.lanlaria.imcenter.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lanlaria.base.widget.RemindView;

public class ImMessageListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Nine slots in total. setIncludes(1, ...) places the include under slot 1, the content
        // layout, and its binding goes into slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"im_message_item_view_binder"},
            new int[] {2},
            new int[] {com.lanlaria.imcenter.R.layout.im_message_item_view_binder});
        sViewIds = new android.util.SparseIntArray();
        // Slots 3 to 8 are resolved from these ids. Slots 0 and 1 are resolved through binding
        // tags.
        sViewIds.put(com.lanlaria.imcenter.R.id.title, 3);
        sViewIds.put(com.lanlaria.imcenter.R.id.xRefreshView, 4);
        sViewIds.put(com.lanlaria.imcenter.R.id.myScrollview, 5);
        sViewIds.put(com.lanlaria.mxpresso.R.id.frameLayout, 6);
        sViewIds.put(com.lanlaria.imcenter.R.id.viewRemind, 7);
        sViewIds.put(com.lanlaria.imcenter.R.id.rvList, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    /**
     * Marked nullable, but invalidateAll, hasPendingBindings and setLifecycleOwner use it without
     * a check, so the include must be present in the inflated layout.
     */
    @Nullable
    public final com.lanlaria.imcenter.databinding.ImMessageItemBinderBinding binderItem;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    public final com.lanlaria.base.widget.MyScrollview scrollView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final RemindView remindView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshView;

    private long dirtyFlags = -1;

    public ImMessageListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 1 reserves one observed local field, which onFieldChange handles as field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewIds);
        this.frameContainer = (android.widget.FrameLayout) bindings[6];
        this.binderItem = (com.lanlaria.imcenter.databinding.ImMessageItemBinderBinding) bindings[2];
        // Links the child to this binding, so a rebind that the child requests is scheduled
        // through this outer binding.
        setContainedBinding(this.binderItem);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.scrollView = (com.lanlaria.base.widget.MyScrollview) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.titleText = (android.widget.TextView) bindings[3];
        this.remindView = (com.lanlaria.base.widget.RemindView) bindings[7];
        this.refreshView = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 here, then invalidates the child as well, so both rebuild on the next
                // pass.
                dirtyFlags = 0x2L;
        }
        binderItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller that waits on the outer
        // binding also waits for the header.
        if (binderItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything; this binding has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so both bindings observe against the same lifecycle.
        binderItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included binding, which is the only observed field.
                return onBinderChanged((com.lanlaria.imcenter.databinding.ImMessageItemBinderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBinderChanged(com.lanlaria.imcenter.databinding.ImMessageItemBinderBinding Binder, int fieldId) {
        // Only a whole-binding change (BR._all) sets 0x1 and returns true to ask for a rebind. Any
        // narrower field id is ignored.
        if (fieldId == com.lanlaria.imcenter.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass. The outer mask itself drives no
        // view updates.
        executeBindingsOn(binderItem);
    }
}
