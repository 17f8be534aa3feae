/*
 * Data-binding class for a team-center screen that shows one FriendTeamEntity. The constructor
 * pulls 24 view slots from the layout, including three nested bindings for the purse, member and
 * coupon sections, then marks everything dirty. Setting the entity, or a change in a nested
 * binding, sets bits in mDirtyFlags. When the framework calls executeBindings, it takes and clears
 * those bits, copies entity values into the views and nested bindings if the entity or
 * full-refresh bit is set, and always lets the nested bindings run their own pending work.
 */
package com.lanlaria.teamcenter.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlaria.base.widget.MyRecyclerView;
import com.lanlaria.base.widget.MyScrollview;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.image.ImageBindingAdapters;
import com.lanlaria.teamcenter.R;
import com.lanlaria.teamcenter.entity.FriendTeamEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout clCoupon;
    @Nullable
    public final TeamIncludeTeamCouponBinding couponInclude;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final MyRecyclerView rvList;
    @Nullable
    public final FriendTeamItemBinding memberInclude;
    @NonNull
    public final MyScrollview scrollView;
    @Nullable
    private FriendTeamEntity mEntity;
    @Nullable
    public final TeamPurseBinding purseInclude;
    @NonNull
    public final View lineService;
    /**
     * Bit set of pending changes: 1 purse, 2 member, 4 coupon, 8 entity, 16 full refresh; read and
     * written only under this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final ConstraintLayout clTeamInfo;
    @NonNull
    public final ImageView ivTeamArrows;
    @NonNull
    public final ConstraintLayout clMember;
    @NonNull
    public final TitleView title;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvProductService;
    @NonNull
    public final TextView tvPlace;
    @NonNull
    public final TextView tvTeamNumber;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTeamService;
    @NonNull
    public final TextView tvDeclaration;
    @NonNull
    public final RemindView viewRemind;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    @NonNull
    public final TextView tvIndustryName;

    static {
        // Slot 1 (the LinearLayout) holds the purse and member includes at slots 11 and 12; slot 9
        // (clCoupon) holds the coupon include at slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, new String[]{"team_include_team_purse", "team_include_team_member"}, new int[]{11, 12}, new int[]{R.layout.team_include_team_purse, R.layout.team_include_team_member});
        sIncludes.setIncludes(9, new String[]{"team_include_team_coupon"}, new int[]{13}, new int[]{R.layout.team_include_team_coupon});
        // Views found by id occupy slots 14 to 23; none of them receives a bound value in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.xRefreshView, 15);
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.cl_team_info, 17);
        sViewsWithIds.put(R.id.iv_team_arrows, 18);
        sViewsWithIds.put(R.id.cl_member, 19);
        sViewsWithIds.put(R.id.line_service, 20);
        sViewsWithIds.put(R.id.tv_team_service, 21);
        sViewsWithIds.put(R.id.viewRemind, 22);
        sViewsWithIds.put(R.id.rvList, 23);
    }

    public TeamCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the count of observed local fields: the nested bindings with local ids 0 to 2
        // handled in onFieldChange.
        super(bindingComponent, root, 3);
        // -1 marks every bit dirty until invalidateAll at the end narrows it to 16.
        this.mDirtyFlags = -1L;
        // mapBindings fills a 24-entry array indexed by the slot numbers declared in the static
        // block; index 0 is the root FrameLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.clCoupon = (ConstraintLayout) bindings[9];
        // setTag(null) removes the layout tag through which mapBindings found each bound view;
        // views found by id keep theirs.
        this.clCoupon.setTag(null);
        this.couponInclude = (TeamIncludeTeamCouponBinding) bindings[13];
        setContainedBinding(this.couponInclude);
        this.ivLogo = (ImageView) bindings[2];
        this.ivLogo.setTag(null);
        this.rvList = (MyRecyclerView) bindings[23];
        this.memberInclude = (FriendTeamItemBinding) bindings[12];
        setContainedBinding(this.memberInclude);
        this.scrollView = (MyScrollview) bindings[16];
        this.purseInclude = (TeamPurseBinding) bindings[11];
        setContainedBinding(this.purseInclude);
        this.lineService = (View) bindings[20];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.clTeamInfo = (ConstraintLayout) bindings[17];
        this.ivTeamArrows = (ImageView) bindings[18];
        this.clMember = (ConstraintLayout) bindings[19];
        this.title = (TitleView) bindings[14];
        this.tvCompanyName = (TextView) bindings[6];
        this.tvCompanyName.setTag(null);
        this.tvProductService = (TextView) bindings[10];
        this.tvProductService.setTag(null);
        this.tvPlace = (TextView) bindings[8];
        this.tvPlace.setTag(null);
        this.tvTeamNumber = (TextView) bindings[4];
        this.tvTeamNumber.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvTeamService = (TextView) bindings[21];
        this.tvDeclaration = (TextView) bindings[5];
        this.tvDeclaration.setTag(null);
        this.viewRemind = (RemindView) bindings[22];
        this.xRefreshView = (SmartRefreshLayout) bindings[15];
        this.tvIndustryName = (TextView) bindings[7];
        this.tvIndustryName.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets only the full-refresh bit, which lies inside the 24 mask that executeBindings checks,
     * then cascades to the nested bindings before scheduling a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.purseInclude.invalidateAll();
        this.memberInclude.invalidateAll();
        this.couponInclude.invalidateAll();
        this.requestRebind();
    }

    /**
     * Pending work exists if this binding or any nested binding still has dirty flags; the lock
     * covers only this object's own flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.purseInclude.hasPendingBindings()) {
            return true;
        }
        if (this.memberInclude.hasPendingBindings()) {
            return true;
        }
        if (this.couponInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 3 is the entity; any other id returns false, so the caller learns the variable
     * does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                this.setEntity((FriendTeamEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The entity object is not observed, so changes inside it only show after another setEntity or
     * invalidateAll call.
     */
    public void setEntity(@Nullable FriendTeamEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.purseInclude.setLifecycleOwner(lifecycleOwner);
        this.memberInclude.setLifecycleOwner(lifecycleOwner);
        this.couponInclude.setLifecycleOwner(lifecycleOwner);
    }


    /**
     * Local field ids 0, 1 and 2 are the purse, member and coupon bindings; each handler below
     * sets its bit only for fieldId 0 and returns whether a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onPurseChanged((TeamPurseBinding) object, fieldId);
            case 1:
                return this.onMemberChanged((FriendTeamItemBinding) object, fieldId);
            case 2:
                return this.onCouponChanged((TeamIncludeTeamCouponBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bits 1, 2 and 4 lie outside the 24 mask, so they only cause a pass in which the nested
     * executeBindingsOn calls run; no view of this layout is rewritten.
     */
    private boolean onPurseChanged(TeamPurseBinding Purse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onMemberChanged(FriendTeamItemBinding Member, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCouponChanged(TeamIncludeTeamCouponBinding Coupon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the flags in one locked step means a change that arrives during binding
     * sets fresh bits for another pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags=0L;
        }
        FriendTeamEntity entity = this.mEntity;
        String entityIndustryName = null;
        String entityCode = null;
        String entityProductService = null;
        String entityName = null;
        String entityDeclaration = null;
        String entityPlace = null;
        String entityLogo = null;
        String entityCompanyName = null;
        String entityGetTeamCode = null;
        // 24 is 8 | 16, meaning the entity was set or a full refresh is due. E.g. flags 2 (member
        // only) gives 2 & 24 = 0 and leaves the views untouched, while flags 24 rebinds
        // everything.
        if ((dirtyFlags & 24L) != 0L) {
            // With a null entity every value stays null and those views are cleared, but the
            // team-number text still becomes the prefix followed by null, because String.format
            // renders a null %s argument as "null".
            if (entity != null) {
                entityIndustryName = entity.getIndustry_name();
                entityCode = entity.getCode();
                entityProductService = entity.getProduct_service();
                entityName = entity.getName();
                entityDeclaration = entity.getDeclaration();
                entityPlace = entity.getPlace();
                entityLogo = entity.getLogo();
                entityCompanyName = entity.getCompany_name();
            }
            entityGetTeamCode = String.format("团队号：%s", entityCode);
        }
        // Nested bindings receive the entity here even when it is null.
        if ((dirtyFlags & 24L) != 0L) {
            TextViewBindingAdapter.setText(this.tvIndustryName, entityIndustryName);
            this.memberInclude.setEntity(entity);
            this.couponInclude.setEntity(entity);
            this.purseInclude.setEntity(entity);
            ImageBindingAdapters.loadImageUrl(this.ivLogo, entityLogo);
            // tvCompanyName is set directly on every pass, while the other text views go through
            // TextViewBindingAdapter.setText, which skips text that is unchanged.
            this.tvCompanyName.setText(entityCompanyName);
            TextViewBindingAdapter.setText(this.tvProductService, entityProductService);
            TextViewBindingAdapter.setText(this.tvPlace, entityPlace);
            TextViewBindingAdapter.setText(this.tvTeamNumber, entityGetTeamCode);
            TextViewBindingAdapter.setText(this.tvName, entityName);
            TextViewBindingAdapter.setText(this.tvDeclaration, entityDeclaration);
        }
        // Runs each nested binding's own pending work after its entity was passed in above.
        executeBindingsOn(this.purseInclude);
        executeBindingsOn(this.memberInclude);
        executeBindingsOn(this.couponInclude);
    }
}
