/*
 * Binds one course-detail entity to a page layout. The constructor finds every view once through
 * mapBindings. The setter stores a new entity and marks it dirty. executeBindings later reads the
 * entity's fields and pushes text, a poster image and a shared visibility to the views.
 * mDirtyFlags, guarded by synchronized(this), links these steps: bit 0x1 means the entity changed
 * and 0x2 means a full refresh, and either one makes executeBindings rewrite every bound view. The
 * constructor ends with invalidateAll, so the first pass fills the views even before any entity is
 * set.
 */
package com.lanlaria.mixpacetime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.entity.MTCourseDetailEntity;

public class CourseDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Stays null because the layout has no included sub-layouts, so mapBindings has none to
     * resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no bound expression to their slots in the array
     * that mapBindings returns: slots 10 to 19 here. Slot 0 is the root and slots 1 to 9 are the
     * views written from entity fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.xRefreshView, 11);
        sViewsWithIds.put(R.id.iv_icon_time, 12);
        sViewsWithIds.put(R.id.iv_icon_address, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.viewLine1, 15);
        sViewsWithIds.put(R.id.tv_content_title, 16);
        sViewsWithIds.put(R.id.webView, 17);
        sViewsWithIds.put(R.id.btnJoin, 18);
        sViewsWithIds.put(R.id.viewRemind, 19);
    }

    // views
    @NonNull
    public final android.widget.TextView btnJoin;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.ImageView ivIconAddress;
    @NonNull
    public final android.widget.ImageView ivIconTime;
    @NonNull
    public final android.widget.ImageView ivIconUsers;
    @NonNull
    public final android.widget.ImageView ivPic;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View viewLine2;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.lanlaria.base.widget.TitleView title;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvContentTitle;
    @NonNull
    public final android.widget.TextView tvUsersTitle;
    @NonNull
    public final android.widget.TextView tvRegisterUsers;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvCourseTitle;
    @NonNull
    public final android.view.View viewLine1;
    @NonNull
    public final com.lanlaria.base.widget.RemindView viewRemind;
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout xRefreshView;
    // variables
    @Nullable
    private MTCourseDetailEntity courseDetail;

    /**
     * Builds the 20-slot view array, casts each slot to its field and schedules the first bind.
     * The 0 passed to super means no observable fields are tracked, which is why onFieldChange
     * never reports a change.
     */
    public CourseDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnJoin = (android.widget.TextView) bindings[18];
        this.tvPrice = (android.widget.TextView) bindings[5];
        // Clears the tag that mapBindings used to find this bound view, freeing it for other use.
        // Only views that take entity values get this call.
        this.tvPrice.setTag(null);
        this.ivIconAddress = (android.widget.ImageView) bindings[13];
        this.ivIconTime = (android.widget.ImageView) bindings[12];
        this.ivIconUsers = (android.widget.ImageView) bindings[6];
        this.ivIconUsers.setTag(null);
        this.ivPic = (android.widget.ImageView) bindings[1];
        this.ivPic.setTag(null);
        this.line1 = (android.view.View) bindings[14];
        this.viewLine2 = (android.view.View) bindings[9];
        this.viewLine2.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (com.lanlaria.base.widget.TitleView) bindings[10];
        this.tvAddress = (android.widget.TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvContentTitle = (android.widget.TextView) bindings[16];
        this.tvUsersTitle = (android.widget.TextView) bindings[8];
        this.tvUsersTitle.setTag(null);
        this.tvRegisterUsers = (android.widget.TextView) bindings[7];
        this.tvRegisterUsers.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvCourseTitle = (android.widget.TextView) bindings[2];
        this.tvCourseTitle.setTag(null);
        this.viewLine1 = (android.view.View) bindings[15];
        this.viewRemind = (com.lanlaria.base.widget.RemindView) bindings[19];
        this.webView = (android.webkit.WebView) bindings[17];
        this.xRefreshView = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11];
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2. With no entity yet, the first
        // pass shows "null/次" and "null-null" and hides the four user-count views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because a full refresh already covers any pending entity
            // change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a bind is still owed, including the all-ones start value that
            // exists before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 belongs to this layout. Any other id returns false so the caller can
        // tell the value was not taken here. A value of the wrong type throws ClassCastException
        // from the cast.
        switch (variableId) {
            case 3:
                setCourseDetailEntity((MTCourseDetailEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the entity (null is allowed), sets bit 0x1, notifies observers of this binding for id
     * 3 and asks for a rebind. The views change only when executeBindings runs later.
     */
    public void setCourseDetailEntity(@Nullable MTCourseDetailEntity courseDetailEntity) {
        this.courseDetail = courseDetailEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter call that arrives during this
        // pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseDetailRegisterUsers = null;
        com.lanlaria.mixpacetime.entity.MTCourseDetailEntity courseDetail = this.courseDetail;
        java.lang.String stringFormatCourseDetailEntityPriceJavaLangObjectCourseDetailEntityPrice = null;
        boolean stringFormatBool = false;
        int ivIconUsersVISIBLEViewGONE = 0;
        java.lang.String stringFormatCourseDetailEntityStartTimeCourseDetailEntityEndTime = null;
        java.lang.String courseDetailTitle = null;
        java.lang.String courseDetailPoster = null;
        java.lang.String courseDetailAddress = null;
        java.lang.String courseDetailPrice = null;
        java.lang.String courseDetailStartTime = null;
        java.lang.String courseDetailEndTime = null;

        // True for an entity change (0x1) or a full refresh (0x2). With neither bit set, nothing
        // below touches the views.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null entity leaves every read value null. TextUtils.isEmpty(null) is true, so the
            // user-count views then hide.
            if (courseDetail != null) {
                // read courseDetail.registerUsers
                courseDetailRegisterUsers = courseDetail.getRegister_users();
                // read courseDetail.price
                courseDetailPrice = courseDetail.getPrice();
                // read courseDetail.title
                courseDetailTitle = courseDetail.getTitle();
                // read courseDetail.address
                courseDetailAddress = courseDetail.getAddress();
                // read courseDetail.startTime
                courseDetailStartTime = courseDetail.getStart_time();
                // read courseDetail.endTime
                courseDetailEndTime = courseDetail.getEnd_time();
                // read courseDetail.poster
                courseDetailPoster = courseDetail.getPoster();
            }


            // read <c>course_detail.price</c>"/次"
            stringFormatCourseDetailEntityPriceJavaLangObjectCourseDetailEntityPrice = java.lang.String.format("%s/次", courseDetailPrice);
            // read TextUtils.isEmpty(courseDetail.registerUsers)
            stringFormatBool = android.text.TextUtils.isEmpty(courseDetailRegisterUsers);
            // read <c>course_detail.startTime</c>+"-"+<c>course_detail.endTime</c>
            stringFormatCourseDetailEntityStartTimeCourseDetailEntityEndTime = java.lang.String.format("%s-%s", courseDetailStartTime, courseDetailEndTime);

            // Records which side of the empty-user-count test was taken: 0x8 for empty, 0x4 for
            // not empty. The bit goes only into the local copy; mDirtyFlags is not changed.
            if ((dirtyFlags & 0x3L) != 0) {
                if (stringFormatBool) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read TextUtils.isEmpty(courseDetail.registerUsers) ? View.GONE : View.VISIBLE
            ivIconUsersVISIBLEViewGONE = ((stringFormatBool) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: price "99", start "09:00", end "10:30" and registerUsers "" give tvPrice "99/次"
        // and tvTime "09:00-10:30", and set GONE on ivIconUsers, viewLine2, tvUsersTitle and
        // tvRegisterUsers.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, stringFormatCourseDetailEntityPriceJavaLangObjectCourseDetailEntityPrice);
            // The icon, divider, label and count all take this one value, so they appear or hide
            // together whenever registerUsers is null or empty.
            this.ivIconUsers.setVisibility(ivIconUsersVISIBLEViewGONE);
            com.lanlaria.image.ImageBindingAdapters.loadImageUrl(this.ivPic, courseDetailPoster);
            this.viewLine2.setVisibility(ivIconUsersVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, courseDetailAddress);
            this.tvUsersTitle.setVisibility(ivIconUsersVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegisterUsers, courseDetailRegisterUsers);
            this.tvRegisterUsers.setVisibility(ivIconUsersVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, stringFormatCourseDetailEntityStartTimeCourseDetailEntityEndTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTitle, courseDetailTitle);
        }
    }

    /**
     * No observable objects are registered. Only the setter and invalidateAll can schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): courseDetailEntity
        flag 1 (0x2L): null
        flag 2 (0x4L): courseDetailEntity.registerUsers == null || courseDetailEntity.registerUsers.length() <= 0 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): courseDetailEntity.registerUsers == null || courseDetailEntity.registerUsers.length() <= 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
