/*
 * Binding for a list screen whose layout nests the filter panel as a child binding, siftInclude.
 * It has no variables and no bound expressions of its own. Its dirty flags only record
 * invalidation and changes reported by the child. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on siftInclude, so the parent and the nested
 * panel stay in step.
 */
package com.lanlaria.meetingcenter.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlaria.meetingcenter.R;

public class MeetingSiftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares the nested layout for the 14 slots. The view in slot 1 (rlContent) contains one
        // include, meeting_include_meeting_room_sift, whose binding goes into slot 2.
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(1, 
            new String[] {"meeting_include_meeting_room_sift"},
            new int[] {2},
            new int[] { R.layout.meeting_include_meeting_room_sift});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.xRefreshView, 4);
        sViewsWithIds.put(R.id.myScrollview, 5);
        sViewsWithIds.put(R.id.llSift, 6);
        sViewsWithIds.put(R.id.tvLocation, 7);
        // This id comes from another module's R class but maps to slot 8 like the rest.
        sViewsWithIds.put(com.lanlaria.mixpacetime.R.id.tvAddress, 8);
        sViewsWithIds.put(R.id.flowLayout, 9);
        sViewsWithIds.put(R.id.btnSift, 10);
        sViewsWithIds.put(R.id.tvSift, 11);
        sViewsWithIds.put(R.id.rvList, 12);
        sViewsWithIds.put(R.id.viewRemind, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout btnSift;
    @NonNull
    public final com.lanlaria.base.widget.flowlayout.TagFlowLayout flowLayout;
    /**
     * Slot 2 holds a child binding object rather than a view.
     */
    @Nullable
    public final com.lanlaria.meetingcenter.databinding.MeetingRoomSiftBinding siftInclude;
    @NonNull
    public final android.widget.LinearLayout llSift;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.lanlaria.base.widget.MyScrollview myScrollview;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final com.lanlaria.base.widget.MyRecyclerView rvList;
    @NonNull
    public final com.lanlaria.base.widget.TitleView title;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvSift;
    @NonNull
    public final com.lanlaria.base.widget.RemindView viewRemind;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout xRefreshView;

    public MeetingSiftBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field. onFieldChange receives it as local id 0 for
        // siftInclude.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, sViewsWithIds);
        this.btnSift = (android.widget.LinearLayout) bindings[10];
        this.flowLayout = (com.lanlaria.base.widget.flowlayout.TagFlowLayout) bindings[9];
        this.siftInclude = (com.lanlaria.meetingcenter.databinding.MeetingRoomSiftBinding) bindings[2];
        // Registers the child with this binding, which links the two so that child changes reach
        // onFieldChange here.
        setContainedBinding(this.siftInclude);
        this.llSift = (android.widget.LinearLayout) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myScrollview = (com.lanlaria.base.widget.MyScrollview) bindings[5];
        this.rlContent = (android.widget.RelativeLayout) bindings[1];
        this.rlContent.setTag(null);
        this.rvList = (com.lanlaria.base.widget.MyRecyclerView) bindings[12];
        this.title = (com.lanlaria.base.widget.TitleView) bindings[3];
        this.tvAddress = (android.widget.TextView) bindings[8];
        this.tvLocation = (android.widget.TextView) bindings[7];
        this.tvSift = (android.widget.TextView) bindings[11];
        this.viewRemind = (com.lanlaria.base.widget.RemindView) bindings[13];
        this.xRefreshView = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also reaches the included panel.
        siftInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the child has pending work, even when its own flags
        // are zero.
        if (siftInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Declares no variables: the call stores nothing and returns true for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so both bindings follow one lifecycle.
        siftInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSiftInclude((com.lanlaria.meetingcenter.databinding.MeetingRoomSiftBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSiftInclude(com.lanlaria.meetingcenter.databinding.MeetingRoomSiftBinding SiftInclude, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the child sets bit 0 and reports a handled change. Other field
            // ids are ignored and return false.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copied flags are not tested. Each pass runs the child's pending bindings through
            // executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(siftInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): siftInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
