/*
 * Binds a layout of 35 mapped views with one included layout, include_mine_tools, held as a
 * MeetingFrameBinding. The constructor fills every public view field from one mapBindings pass,
 * registers the include as a contained binding and triggers a first invalidation. The include is
 * the only observed field: its change sets bit 1 in mDirtyFlags and invalidateAll sets bit 2.
 * executeBindings clears the flags and forwards the rebind to the include. The lifecycle owner,
 * invalidation and the pending check are all passed down to it.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.CommonShapeButton;
import com.lanlaria.base.widget.CustomTextView;
import com.lanlaria.base.widget.RemindView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineBinding extends ViewDataBinding {
    /**
     * The table covers all 35 slots. The single include sits under slot 1 and fills slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the ids for slots 3 through 34. Slots 0 to 2 (the root, the LinearLayout that holds
     * the include, and the include) are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CommonShapeButton btnJoin;
    @NonNull
    public final ConstraintLayout clMt;
    @NonNull
    public final ConstraintLayout clMyTeam;
    @Nullable
    public final MeetingFrameBinding includeMineTools;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivMtArrow;
    @NonNull
    public final ImageView ivMtBg;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llCoupon;
    @NonNull
    public final RelativeLayout llLogin;
    @NonNull
    public final LinearLayout llRice;
    @NonNull
    public final LinearLayout llRiceCoupon;
    @NonNull
    public final RelativeLayout llUser;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    public final CustomTextView rlAboutUs;
    @NonNull
    public final CustomTextView rlActivityTicket;
    @NonNull
    public final CustomTextView rlCheckUpdate;
    @NonNull
    public final CustomTextView rlFace;
    @NonNull
    public final TextView rlMyTeam;
    @NonNull
    public final CustomTextView rlOrderCenter;
    @NonNull
    public final CustomTextView rlSelectHost;
    @NonNull
    public final CustomTextView rlTestWeb;
    @NonNull
    public final RecyclerView rvTags;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvHead;
    @NonNull
    public final TextView tvHeadDes;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvMyCoupon;
    @NonNull
    public final TextView tvMyRice;
    @NonNull
    public final TextView tvRedPoint;
    @NonNull
    public final TextView tvRice;
    @NonNull
    public final RemindView viewRemind;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    /**
     * Bit 1 means the include changed and bit 2 means full invalidation. The start value of -1
     * makes hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(35);
        // Slot 1 is the parent of the include. The name, slot 2 and the layout id line up by array
        // position.
        includes.setIncludes(1, new String[]{"include_mine_tools"}, new int[]{2}, new int[]{R.layout.include_mine_tools});
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.xRefreshView, 3);
        viewsWithIds.put(R.id.llLogin, 4);
        viewsWithIds.put(R.id.ivHead, 5);
        // Several ids use underscores while their fields use camel case. For example, ll_user in
        // slot 6 becomes llUser, and ll_rice, tv_rice, ll_coupon, tv_coupon, cl_mt, iv_mt_bg,
        // iv_mt_arrow and tv_red_point map the same way.
        viewsWithIds.put(R.id.ll_user, 6);
        viewsWithIds.put(R.id.tvHead, 7);
        viewsWithIds.put(R.id.tvHeadDes, 8);
        viewsWithIds.put(R.id.btnJoin, 9);
        viewsWithIds.put(R.id.tvLogin, 10);
        viewsWithIds.put(R.id.rvTags, 11);
        viewsWithIds.put(R.id.llRiceCoupon, 12);
        viewsWithIds.put(R.id.ll_rice, 13);
        viewsWithIds.put(R.id.tv_rice, 14);
        viewsWithIds.put(R.id.tvMyRice, 15);
        viewsWithIds.put(R.id.line, 16);
        viewsWithIds.put(R.id.ll_coupon, 17);
        viewsWithIds.put(R.id.tv_coupon, 18);
        viewsWithIds.put(R.id.tvMyCoupon, 19);
        viewsWithIds.put(R.id.cl_mt, 20);
        viewsWithIds.put(R.id.iv_mt_bg, 21);
        viewsWithIds.put(R.id.iv_mt_arrow, 22);
        viewsWithIds.put(R.id.rlOrderCenter, 23);
        viewsWithIds.put(R.id.rlActivityTicket, 24);
        viewsWithIds.put(R.id.clMyTeam, 25);
        viewsWithIds.put(R.id.rlMyTeam, 26);
        viewsWithIds.put(R.id.tv_red_point, 27);
        viewsWithIds.put(R.id.ivArrow, 28);
        viewsWithIds.put(R.id.rlFace, 29);
        viewsWithIds.put(R.id.rlAboutUs, 30);
        viewsWithIds.put(R.id.rlCheckUpdate, 31);
        viewsWithIds.put(R.id.rlSelectHost, 32);
        viewsWithIds.put(R.id.rlTestWeb, 33);
        viewsWithIds.put(R.id.viewRemind, 34);
    }

    public MineBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The 1 is the single observed local field, the include, which matches localFieldId 0 in
        // onFieldChange.
        super(component, view, 1);
        // Slot 0 is the root, 1 is the include's parent, 2 is the include, and 3 to 34 come from
        // the id table.
        Object[] bindings = mapBindings(component, view, 35, sIncludes, sViewsWithIds);
        this.btnJoin = (CommonShapeButton) bindings[9];
        this.clMt = (ConstraintLayout) bindings[20];
        this.clMyTeam = (ConstraintLayout) bindings[25];
        this.includeMineTools = (MeetingFrameBinding) bindings[2];
        // Registers the include as a child so the base class treats it as part of this binding.
        this.setContainedBinding(this.includeMineTools);
        this.ivArrow = (ImageView) bindings[28];
        this.ivHead = (ImageView) bindings[5];
        this.ivMtArrow = (ImageView) bindings[22];
        this.ivMtBg = (ImageView) bindings[21];
        // The view with id line, in slot 16, is kept as a plain View.
        this.line = (View) bindings[16];
        this.llCoupon = (LinearLayout) bindings[17];
        this.llLogin = (RelativeLayout) bindings[4];
        this.llRice = (LinearLayout) bindings[13];
        this.llRiceCoupon = (LinearLayout) bindings[12];
        this.llUser = (RelativeLayout) bindings[6];
        this.frameLayout = (FrameLayout) bindings[0];
        // Clears the mapping tag from the root and, on the next lines, from the include's parent.
        this.frameLayout.setTag((Object) null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag((Object) null);
        this.rlAboutUs = (CustomTextView) bindings[30];
        this.rlActivityTicket = (CustomTextView) bindings[24];
        this.rlCheckUpdate = (CustomTextView) bindings[31];
        this.rlFace = (CustomTextView) bindings[29];
        // rlMyTeam is cast to TextView, while the other rl fields are CustomTextView. Each cast
        // follows the view type in the layout, so a mismatch there throws ClassCastException here.
        this.rlMyTeam = (TextView) bindings[26];
        this.rlOrderCenter = (CustomTextView) bindings[23];
        this.rlSelectHost = (CustomTextView) bindings[32];
        this.rlTestWeb = (CustomTextView) bindings[33];
        this.rvTags = (RecyclerView) bindings[11];
        this.tvCoupon = (TextView) bindings[18];
        this.tvHead = (TextView) bindings[7];
        this.tvHeadDes = (TextView) bindings[8];
        this.tvLogin = (TextView) bindings[10];
        this.tvMyCoupon = (TextView) bindings[19];
        this.tvMyRice = (TextView) bindings[15];
        this.tvRedPoint = (TextView) bindings[27];
        this.tvRice = (TextView) bindings[14];
        this.viewRemind = (RemindView) bindings[34];
        this.xRefreshView = (SmartRefreshLayout) bindings[3];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending include bit with the full-invalidation bit 2 instead of adding
            // to it.
            this.mDirtyFlags = 2L;
        }

        // The include is invalidated before requestRebind, so the scheduled pass rebinds it too.
        this.includeMineTools.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks this binding's own flags first and asks the include only when they are 0. Work on
     * either side gives true.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includeMineTools.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passes the owner down so the include follows the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.includeMineTools.setLifecycleOwner(owner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the include, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return this.onMineToolsChanged((MeetingFrameBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onMineToolsChanged(MeetingFrameBinding mineTools, int fieldId) {
        // A change with fieldId 0 ORs in bit 1, so flags of 2 become 3 and flags of 0 become 1.
        // Other field ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags under the lock, so a change arriving afterward stays set
            // for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The only binding work is forwarding the pass to the include.
        this.executeBindingsOn(this.includeMineTools);
    }

    /**
     * Accepts any id and value and returns true without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
