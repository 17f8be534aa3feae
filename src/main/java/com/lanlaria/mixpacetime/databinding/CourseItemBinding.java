/*
 * Holds view references for one course list item. The constructor finds the ten views of the
 * layout (the root plus nine views with ids) through mapBindings and schedules a first pass. The
 * entity setter only stores the value; it changes no flag and requests no rebind. executeBindings
 * just clears the pending flags without writing any view. As a result, what these views show comes
 * only from writes made through the public view fields.
 */
package com.lanlaria.mixpacetime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.entity.MTCourseEntity;

public class CourseItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 all come from view ids here. Slot 0 is the root, and it is the only view
        // whose locating tag the constructor clears.
        sViewsWithIds.put(R.id.ivPic, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.tvAddress, 4);
        sViewsWithIds.put(R.id.btnTip, 5);
        sViewsWithIds.put(R.id.cl_bottom, 6);
        sViewsWithIds.put(R.id.tvJoinNum, 7);
        sViewsWithIds.put(R.id.ll_member_pics, 8);
        sViewsWithIds.put(R.id.btnJoin, 9);
    }

    // views
    @NonNull
    public final android.widget.TextView btnJoin;
    @NonNull
    public final android.widget.TextView btnTip;
    @NonNull
    public final android.support.constraint.ConstraintLayout clBottom;
    @NonNull
    public final android.widget.ImageView ivPic;
    @NonNull
    public final com.lanlaria.base.widget.TeamMemberFaceView llMemberPics;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvJoinNum;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private MTCourseEntity courseEntity;

    public CourseItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns a 10-slot array: the root at 0 and the nine id-mapped views at 1 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnJoin = (android.widget.TextView) bindings[9];
        this.btnTip = (android.widget.TextView) bindings[5];
        this.clBottom = (android.support.constraint.ConstraintLayout) bindings[6];
        this.ivPic = (android.widget.ImageView) bindings[1];
        this.llMemberPics = (com.lanlaria.base.widget.TeamMemberFaceView) bindings[8];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[4];
        this.tvJoinNum = (android.widget.TextView) bindings[7];
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Sets mDirtyFlags to 0x2, so hasPendingBindings stays true until the first
        // executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 3 is accepted. Other ids return false, and a value of the wrong
            // type throws ClassCastException from the cast.
            case 3:
                setCourseEntity((MTCourseEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Keeps the entity in a field that no method here reads. No view is refreshed by this call.
     */
    public void setCourseEntity(@Nullable MTCourseEntity courseEntity) {
        this.courseEntity = courseEntity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears all flags under the lock, which ends any pending state. Nothing further is
        // written.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * No observable fields are registered, so none can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): courseEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
