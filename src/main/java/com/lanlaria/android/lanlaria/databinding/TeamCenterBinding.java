/*
 * Binds a team-center layout and fills five of its text views from a MyTeamEntity variable.
 * setTeamEntity, or setVariable with id 3, stores the entity, sets dirty bit 0x1 and asks for a
 * rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the
 * instance lock. When either bit is set, it reads the entity's fields, wraps three of them in
 * format strings and pushes all five values to their TextViews. The remaining views are only
 * exposed as fields.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.teamcenter.entity.MyTeamEntity;

public class TeamCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bound text views take slots 1 to 5, so the id-only views listed here start at 6;
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.title, 6);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.llTeamRice, 7);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tvMyRice, 8);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.line, 9);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.llTeamCoupon, 10);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tvMyCoupon, 11);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tabLayout, 12);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.viewpager, 13);
    }

    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llTeamCoupon;
    @NonNull
    public final LinearLayout llTeamRice;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final XTabLayout tabLayout;
    /**
     * Read only in executeBindings. Null is allowed and leaves every raw text value null before
     * formatting.
     */
    @Nullable
    private MyTeamEntity teamEntity;
    @NonNull
    public final TitleView title;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvCouponSum;
    @NonNull
    public final TextView tvMemberNum;
    @NonNull
    public final TextView tvMyCoupon;
    @NonNull
    public final TextView tvMyRice;
    @NonNull
    public final TextView tvTeamCode;
    @NonNull
    public final TextView tvTeamName;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Bit 0x1 means the entity changed and bit 0x2 means a full invalidation. -1L sets both until
     * the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TeamCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root, five bound text views (1 to 5) and eight id-only views (6 to 13).
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.line = (View) bindings[9];
        this.llTeamCoupon = (LinearLayout) bindings[10];
        this.llTeamRice = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (XTabLayout) bindings[12];
        this.title = (TitleView) bindings[6];
        this.tvCouponSum = (TextView) bindings[5];
        // Like the root, each of the five views with bound text has its tag cleared after mapping.
        this.tvCouponSum.setTag(null);
        this.tvMyCoupon = (TextView) bindings[11];
        this.tvMyRice = (TextView) bindings[8];
        this.tvAccount = (TextView) bindings[4];
        this.tvAccount.setTag(null);
        this.tvTeamCode = (TextView) bindings[1];
        this.tvTeamCode.setTag(null);
        this.tvTeamName = (TextView) bindings[3];
        this.tvTeamName.setTag(null);
        this.tvMemberNum = (TextView) bindings[2];
        this.tvMemberNum.setTag(null);
        this.viewPager = (ViewPager) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2 and drops any pending 0x1. The 0x3 mask in executeBindings still
            // treats this as a full refresh.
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
        // 3 is the binding variable id of teamEntity
        if (3 == variableId) {
            setTeamEntity((MyTeamEntity) variable);
        } else {
            // Any other id is reported as unhandled by returning false.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is assigned before the lock and the flag is raised inside it. The rebind pass
     * reads whichever entity is current when it runs.
     */
    public void setTeamEntity(@Nullable MyTeamEntity teamEntity) {
        this.teamEntity = teamEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 3, the same id setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyTeamEntity entity = teamEntity;
        String teamName = null;
        String account = null;
        String memberNumText = null;
        String couponSumText = null;
        String teamCodeText = null;

        // Mask 0x3 covers both bits, so a pass runs after setTeamEntity (0x1), invalidateAll (0x2)
        // or construction. Flags of 0 skip all work.
        if ((dirtyFlags & 0x3L) != 0) {
            String memberNum = null;
            String couponSum = null;
            String teamCode = null;
            // With a null entity the five raw values stay null.
            if (entity != null) {
                teamName = entity.team_name;
                memberNum = entity.member_num;
                account = entity.account;
                couponSum = entity.coupon_sum;
                teamCode = entity.team_code;
            }
            // Each format string wraps %s in a fixed literal: a prefix for the member count and
            // team code, and a suffix for the coupon sum. For example, couponSum "12" gives "12"
            // followed by that suffix. A null value prints as the text null.
            memberNumText = String.format("\u5f53\u524d\u4eba\u6570\uff1a%s", memberNum);
            couponSumText = String.format("%s\u5f20", couponSum);
            teamCodeText = String.format("\u56e2\u961f\u53f7\uff1a%s", teamCode);
        }
        // Uses the same mask as above, so text is pushed only when the values were just computed.
        // teamName and account go through unformatted.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvCouponSum, couponSumText);
            TextViewBindingAdapter.setText(this.tvAccount, account);
            TextViewBindingAdapter.setText(this.tvTeamCode, teamCodeText);
            TextViewBindingAdapter.setText(this.tvTeamName, teamName);
            TextViewBindingAdapter.setText(this.tvMemberNum, memberNumText);
        }
    }
}
