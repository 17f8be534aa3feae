/*
 * Binds a home screen whose container in slot 1 holds an included user-info layout, represented by
 * the AuthStatusBinding in includeUser. Most views are found by id and exposed as fields. The
 * parent forwards invalidation, pending checks, the lifecycle owner and each rebind pass to the
 * included binding, so both refresh together. A change reported for local field 0 with field id 0
 * sets bit 0x1 in dirtyFlags.
 */
package com.lanlaria.mixpacetime.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.mixpacetime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeHomeBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @Nullable
    public final AuthStatusBinding includeUser;
    public final android.widget.ImageView ivArrows;
    public final android.support.design.widget.CoordinatorLayout mCoordinator;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout llWhoContainer;
    public final android.support.v4.widget.NestedScrollView nsv;
    public final android.support.v7.widget.RecyclerView rvWho;
    public final com.androidkun.xtablayout.XTabLayout tab;
    public final android.widget.TextView tvWhoMore;
    public final android.widget.TextView tvWhoTitle;
    public final android.view.View viewLine5;
    public final com.lanlaria.base.widget.RemindView viewRemind;
    public final android.support.v4.view.ViewPager vpContent;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout xRefreshView;

    private long dirtyFlags;

    static {
        // There are sixteen entries, one per slot in the bindings array.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        // The include sits in view slot 1 and its binding lands in slot 2; changing either index
        // breaks the cast of includeUser.
        includes.setIncludes(1, new String[] {"lanlaria_time_include_user_info"}, new int[] {2}, new int[] {R.layout.lanlaria_time_include_user_info});
        // Ids start at slot 3 because slot 0 is the root, slot 1 the include container and slot 2
        // the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xRefreshView, 3);
        sViewsWithIds.put(R.id.mCoordinator, 4);
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 6);
        sViewsWithIds.put(R.id.viewLine5, 7);
        sViewsWithIds.put(R.id.tv_who_title, 8);
        sViewsWithIds.put(R.id.tv_who_more, 9);
        sViewsWithIds.put(R.id.iv_arrows, 10);
        sViewsWithIds.put(R.id.rvWho, 11);
        sViewsWithIds.put(R.id.tab, 12);
        sViewsWithIds.put(R.id.nsv, 13);
        sViewsWithIds.put(R.id.vp_content, 14);
        sViewsWithIds.put(R.id.viewRemind, 15);
    }

    public TimeHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 is the single observed local field, id 0, which onFieldChange maps to the
        // included binding.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Slots 0 to 2 come from the include description and slots 3 to 15 from sViewsWithIds.
        Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[5];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[6];
        this.includeUser = (AuthStatusBinding) bindings[2];
        // Attaching the include makes this binding its container, so a rebind the include requests
        // is routed through this binding.
        this.setContainedBinding(this.includeUser);
        this.ivArrows = (ImageView) bindings[10];
        this.mCoordinator = (CoordinatorLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llWhoContainer = (LinearLayout) bindings[1];
        // The container holds the include, and like the root it has its lookup tag cleared.
        this.llWhoContainer.setTag(null);
        this.nsv = (NestedScrollView) bindings[13];
        this.rvWho = (RecyclerView) bindings[11];
        this.tab = (XTabLayout) bindings[12];
        this.tvWhoMore = (TextView) bindings[9];
        this.tvWhoTitle = (TextView) bindings[8];
        this.viewLine5 = (View) bindings[7];
        this.viewRemind = (RemindView) bindings[15];
        this.vpContent = (ViewPager) bindings[14];
        this.xRefreshView = (SmartRefreshLayout) bindings[3];

        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; bit 0x1 is reserved for changes from includeUser.
            this.dirtyFlags = 2L;
        }
        // Invalidating the include as well makes the next pass refresh its views, not only this
        // layout's.
        this.includeUser.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending for the whole screen even when this
        // binding's own bits are clear.
        if (this.includeUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the include observes data against the same lifecycle as this
        // screen.
        this.includeUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included binding; the cast relies on nothing else being
                // registered under that id.
                return onUserInfoChanged(((AuthStatusBinding) object), fieldId);
        }
        return false;
    }
    private boolean onUserInfoChanged(AuthStatusBinding UserInfo, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data binding catch-all property id; other ids are ignored and
            // return false, so no rebind is requested for them.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are cleared under the lock, but no view of this layout is written; the
            // pass only hands over to the include.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The include's pending bindings run in the same pass, so its views update whenever this
        // binding executes.
        executeBindingsOn(this.includeUser);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
