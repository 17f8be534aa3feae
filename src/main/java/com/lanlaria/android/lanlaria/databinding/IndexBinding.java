/*
 * Binds a layout of 17 mapped views, two of which are included layouts with their own bindings:
 * head and tools. The constructor maps the tree, registers both includes as contained bindings and
 * marks everything dirty. After that, a change reported by either include sets its own bit in
 * mDirtyFlags. executeBindings clears the flags and passes the rebind down to head, then tools.
 * The lifecycle owner, invalidation and the pending check are forwarded to both includes, so the
 * parent and its children stay in step.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.MyRecyclerView;
import com.lanlaria.base.widget.MyScrollview;
import com.lanlaria.base.widget.RemindView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class IndexBinding extends ViewDataBinding {
    /**
     * The include table is sized for all 17 slots. Both included layouts sit under slot 1 and take
     * slots 2 and 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Banner banner;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ConstraintLayout clMt;
    @Nullable
    public final WelcomeLocationBinding includeIndexHead;
    @Nullable
    public final MeetingRecyclerBinding includeIndexTools;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivEnterClose;
    @NonNull
    public final ImageView ivMt;
    @NonNull
    public final ImageView ivTip;
    @NonNull
    public final MyScrollview myScrollview;
    @NonNull
    public final MyRecyclerView rvIndexList;
    @NonNull
    public final TextView tvJoin;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final RemindView viewRemind;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final LinearLayout linearLayout;
    /**
     * Bit 1 means tools changed, bit 2 means head changed and bit 4 means full invalidation. The
     * start value of -1 reads as every bit set before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(17);
        // Slot 1 is the LinearLayout that holds both includes. Names, slots and layout ids line up
        // by array position, so include_index_head goes to slot 2 and include_index_tools to slot
        // 3.
        includes.setIncludes(1, new String[]{"include_index_head", "include_index_tools"}, new int[]{2, 3}, new int[]{R.layout.include_index_head, R.layout.include_index_tools});
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.xRefreshView, 4);
        viewsWithIds.put(R.id.myScrollview, 5);
        viewsWithIds.put(R.id.banner, 6);
        viewsWithIds.put(R.id.clEnter, 7);
        viewsWithIds.put(R.id.ivTip, 8);
        viewsWithIds.put(R.id.tvTip, 9);
        viewsWithIds.put(R.id.tvJoin, 10);
        viewsWithIds.put(R.id.ivArrow, 11);
        viewsWithIds.put(R.id.ivEnterClose, 12);
        viewsWithIds.put(R.id.cl_mt, 13);
        viewsWithIds.put(R.id.iv_mt, 14);
        viewsWithIds.put(R.id.rvIndexList, 15);
        viewsWithIds.put(R.id.viewRemind, 16);
    }

    public IndexBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The 2 is the number of observed local fields, one per include. It matches localFieldId 0
        // and 1 in onFieldChange.
        super(component, view, 2);
        Object[] bindings = mapBindings(component, view, 17, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[6];
        // The view registered under the id clEnter, in slot 7, is exposed as relativeLayout.
        this.relativeLayout = (RelativeLayout) bindings[7];
        this.clMt = (ConstraintLayout) bindings[13];
        this.includeIndexHead = (WelcomeLocationBinding) bindings[2];
        // Registers the include as a child binding of this one.
        this.setContainedBinding(this.includeIndexHead);
        this.includeIndexTools = (MeetingRecyclerBinding) bindings[3];
        this.setContainedBinding(this.includeIndexTools);
        this.ivArrow = (ImageView) bindings[11];
        this.ivEnterClose = (ImageView) bindings[12];
        this.ivMt = (ImageView) bindings[14];
        this.ivTip = (ImageView) bindings[8];
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag((Object) null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag((Object) null);
        this.myScrollview = (MyScrollview) bindings[5];
        this.rvIndexList = (MyRecyclerView) bindings[15];
        this.tvJoin = (TextView) bindings[10];
        this.tvTip = (TextView) bindings[9];
        this.viewRemind = (RemindView) bindings[16];
        this.xRefreshView = (SmartRefreshLayout) bindings[4];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending include bits are replaced by the
            // full-invalidation bit 4.
            this.mDirtyFlags = 4L;
        }

        // Both includes are dirtied before requestRebind, so the scheduled pass also has work for
        // them.
        this.includeIndexHead.invalidateAll();
        this.includeIndexTools.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true if this binding or either include still has work. The includes are asked only
     * when the binding's own flags are 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includeIndexHead.hasPendingBindings()) {
            return true;
        } else if (this.includeIndexTools.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hands the owner to both includes so they follow the same lifecycle as this binding.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.includeIndexHead.setLifecycleOwner(owner);
        this.includeIndexTools.setLifecycleOwner(owner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the tools include and 1 is the head include. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return this.onIncludeToolsChanged((MeetingRecyclerBinding) object, fieldId);
            case 1:
                return this.onIncludeHeadChanged((WelcomeLocationBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onIncludeToolsChanged(MeetingRecyclerBinding includeTools, int fieldId) {
        // Only fieldId 0 marks the tools include dirty, by setting bit 1. A true result tells the
        // base class that the change needs a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onIncludeHeadChanged(WelcomeLocationBinding includeHead, int fieldId) {
        // Follows the same rule with bit 2. From flags of 0, a head change with fieldId 0 leaves
        // 2; if tools had already set bit 1, the value becomes 3.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets the flags under the lock, so a change reported after this point
            // stays set for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Head is rebound before tools, each through the base class.
        this.executeBindingsOn(this.includeIndexHead);
        this.executeBindingsOn(this.includeIndexTools);
    }

    /**
     * Accepts any id and value and returns true without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
