/*
 * Data binding for a screen layout of 35 mapped views, one of which is an included header bound as
 * a StatusHeaderBinding. The static tables tell mapBindings which slot each included layout and
 * each view with an id goes into. The constructor then copies those slots into typed fields.
 * Invalidation, the pending check, the lifecycle owner and execution are all forwarded to the
 * header binding. That binding is the one observed local field, and a change to it sets dirty bit
 * 0x1. No variables are bound, so executeBindings only clears the flags and runs the child.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.mixpacetime.R;

public class TimeMainBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 is the size of the bindings array and must match the 35 passed to mapBindings in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // Inside the view at slot 1 (the ConstraintLayout kept in mboundView3), the include tagged
        // with this name is inflated from the given layout and its binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"lanlaria_time_include_user_info_no_auth"},
            new int[] {2},
            new int[] { R.layout.lanlaria_time_include_user_info_no_auth});
        // Each put maps a view id to its slot, covering slots 3 to 34. Slots 0 and 1 come from
        // layout tags, and slot 2 comes from the include above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xRefreshView, 3);
        sViewsWithIds.put(R.id.viewLine5, 4);
        sViewsWithIds.put(R.id.tv_who_title, 5);
        sViewsWithIds.put(R.id.rvWho, 6);
        sViewsWithIds.put(R.id.line5, 7);
        sViewsWithIds.put(R.id.viewLine, 8);
        // This id is taken from the com.lanlaria.mxpresso R class rather than this module's R.
        sViewsWithIds.put(com.lanlaria.mxpresso.R.id.tv_title, 9);
        sViewsWithIds.put(R.id.rvToBe, 10);
        sViewsWithIds.put(R.id.line6, 11);
        sViewsWithIds.put(R.id.viewLine1, 12);
        sViewsWithIds.put(R.id.tv_space_title, 13);
        sViewsWithIds.put(R.id.tv_space, 14);
        sViewsWithIds.put(R.id.tv_space_info, 15);
        sViewsWithIds.put(R.id.rvSpace, 16);
        sViewsWithIds.put(R.id.rvSpaceTools, 17);
        sViewsWithIds.put(R.id.line1, 18);
        sViewsWithIds.put(R.id.tv_content, 19);
        sViewsWithIds.put(R.id.tv_content_info, 20);
        sViewsWithIds.put(R.id.rvContent, 21);
        sViewsWithIds.put(R.id.line2, 22);
        sViewsWithIds.put(R.id.tv_activity, 23);
        sViewsWithIds.put(R.id.tv_activity_info, 24);
        sViewsWithIds.put(R.id.rvActivity, 25);
        sViewsWithIds.put(R.id.line4, 26);
        sViewsWithIds.put(R.id.tv_equity, 27);
        sViewsWithIds.put(R.id.tv_equity_enjoy, 28);
        sViewsWithIds.put(R.id.rvEquityEnjoy, 29);
        sViewsWithIds.put(R.id.tv_equity_welfare, 30);
        sViewsWithIds.put(R.id.rvEquityWelfare, 31);
        sViewsWithIds.put(R.id.tv_equity_service, 32);
        sViewsWithIds.put(R.id.rvEquityService, 33);
        sViewsWithIds.put(R.id.viewRemind, 34);
    }
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line4;
    @NonNull
    public final View line5;
    @NonNull
    public final View line6;
    /**
     * Header binding from slot 2. invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all dereference it directly.
     */
    @Nullable
    public final StatusHeaderBinding userInfoNoAuth;
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Despite its name this holds slot 0, the root RelativeLayout. mboundView3 below holds slot 1,
     * the parent of the include.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView3;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvActivity;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvEquityEnjoy;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvEquityService;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvEquityWelfare;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSpace;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSpaceTools;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvToBe;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvWho;
    @NonNull
    public final android.widget.TextView tvActivity;
    @NonNull
    public final android.widget.TextView tvActivityInfo;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvContentInfo;
    @NonNull
    public final android.widget.TextView tvEquity;
    @NonNull
    public final android.widget.TextView tvEquityEnjoy;
    @NonNull
    public final android.widget.TextView tvEquityService;
    @NonNull
    public final android.widget.TextView tvEquityWelfare;
    @NonNull
    public final android.widget.TextView tvSpace;
    @NonNull
    public final android.widget.TextView tvSpaceInfo;
    @NonNull
    public final android.widget.TextView tvSpaceTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvWhoTitle;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine5;
    @NonNull
    public final com.lanlaria.base.widget.RemindView viewRemind;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout xRefreshView;

    public TimeMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field; index 0 is userInfoNoAuth, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1);
        // Returns an Object array of 35 entries filled from layout tags, sIncludes and
        // sViewsWithIds. Each cast below must match the view type declared at that slot in the
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.line1 = (android.view.View) bindings[18];
        this.line2 = (android.view.View) bindings[22];
        this.line4 = (android.view.View) bindings[26];
        this.line5 = (android.view.View) bindings[7];
        this.line6 = (android.view.View) bindings[11];
        this.userInfoNoAuth = (StatusHeaderBinding) bindings[2];
        // Registers the header as a child binding, so its rebind requests are scheduled through
        // this binding.
        setContainedBinding(this.userInfoNoAuth);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the layout tags used during mapping leaves these two views without those marker
        // tags.
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView3.setTag(null);
        this.rvActivity = (android.support.v7.widget.RecyclerView) bindings[25];
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[21];
        this.rvEquityEnjoy = (android.support.v7.widget.RecyclerView) bindings[29];
        this.rvEquityService = (android.support.v7.widget.RecyclerView) bindings[33];
        this.rvEquityWelfare = (android.support.v7.widget.RecyclerView) bindings[31];
        this.rvSpace = (android.support.v7.widget.RecyclerView) bindings[16];
        this.rvSpaceTools = (android.support.v7.widget.RecyclerView) bindings[17];
        this.rvToBe = (android.support.v7.widget.RecyclerView) bindings[10];
        this.rvWho = (android.support.v7.widget.RecyclerView) bindings[6];
        this.tvActivity = (android.widget.TextView) bindings[23];
        this.tvActivityInfo = (android.widget.TextView) bindings[24];
        this.tvContent = (android.widget.TextView) bindings[19];
        this.tvContentInfo = (android.widget.TextView) bindings[20];
        this.tvEquity = (android.widget.TextView) bindings[27];
        this.tvEquityEnjoy = (android.widget.TextView) bindings[28];
        this.tvEquityService = (android.widget.TextView) bindings[32];
        this.tvEquityWelfare = (android.widget.TextView) bindings[30];
        this.tvSpace = (android.widget.TextView) bindings[14];
        this.tvSpaceInfo = (android.widget.TextView) bindings[15];
        this.tvSpaceTitle = (android.widget.TextView) bindings[13];
        this.tvTitle = (android.widget.TextView) bindings[9];
        this.tvWhoTitle = (android.widget.TextView) bindings[5];
        this.viewLine = (android.view.View) bindings[8];
        this.viewLine1 = (android.view.View) bindings[12];
        this.viewLine5 = (android.view.View) bindings[4];
        this.viewRemind = (com.lanlaria.base.widget.RemindView) bindings[34];
        this.xRefreshView = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        setRootTag(root);
        // Runs last because it dereferences userInfoNoAuth, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the catch-all "null" flag in the mapping. Assignment also
                // clears any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind refreshes the header as well.
        userInfoNoAuth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding's own flags are set or if the header binding still
        // has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userInfoNoAuth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the header so its lifecycle-aware observations follow this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        userInfoNoAuth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding. Any other id is not observed and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((StatusHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(StatusHeaderBinding UserInfo, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks the framework to rebind. Every
        // other field id is ignored.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock so an invalidation arriving now is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the only work is flushing the header binding's pending
        // bindings.
        executeBindingsOn(userInfoNoAuth);
    }
    /* flag mapping
        flag 0 (0x1L): userInfoNoAuth
        flag 1 (0x2L): null
        flag mapping end*/
}
