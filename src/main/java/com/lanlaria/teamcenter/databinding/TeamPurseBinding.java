/*
 * Shows a team's rice account and coupon total, each inside its own layout block that callers can
 * reach. The FriendTeamEntity comes in through setEntity or setVariable id 3, which sets dirty bit
 * 0x1 and asks for a rebind. The binding pass copies and clears the flags, then writes both values
 * when an entity is set.
 */
package com.lanlaria.teamcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;
import com.lanlaria.teamcenter.entity.FriendTeamEntity;

import com.lanlaria.teamcenter.R;

/**
 * Binding for team_include_team_purse: the team purse row: the team rice account and the coupon total, each in a tappable block.
 */
@SuppressWarnings("unchecked,deprecation")
public class TeamPurseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids go to slots 1 and 3. Slots 2 and 4, the two bound labels, are found by their binding
        // tags, which is why the constructor clears only those tags.
        sViewsWithIds.put(R.id.rice_layout, 1);
        sViewsWithIds.put(R.id.coupon_layout, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The blocks are only exposed; the binding attaches no listeners to them.
     */
    @NonNull
    public final ConstraintLayout riceLayout;
    @NonNull
    public final TextView tvRice;
    @NonNull
    public final ConstraintLayout couponLayout;
    @NonNull
    public final TextView tvCoupon;
    @Nullable
    private FriendTeamEntity mEntity;
    private long mDirtyFlags = -1L;

    public TeamPurseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots in layout order: root, rice block, rice label, coupon block and coupon label.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.riceLayout = (ConstraintLayout) bindings[1];
        this.tvRice = (TextView) bindings[2];
        this.tvRice.setTag(null);
        this.couponLayout = (ConstraintLayout) bindings[3];
        this.tvCoupon = (TextView) bindings[4];
        this.tvCoupon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidation bit, so the first pass runs even with no entity set and
            // simply writes nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Uses the same id 3 as FriendTeamItemBinding, so one FriendTeamEntity can be set on both
        // bindings through setVariable.
        if (3 == variableId) {
            setEntity((FriendTeamEntity) variable);
            return true;
        }
        return false;
    }

    public void setEntity(@Nullable FriendTeamEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            // Preserves a pending full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Queues the pass instead of writing the views now; executePendingBindings applies it at
        // once.
        super.requestRebind();
    }

    @Nullable
    public FriendTeamEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets a setEntity during the pass raise bit 0x1 again
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FriendTeamEntity value = mEntity;
        // For example, after setEntity the flags are 0x1, and 0x1 & 0x3 is nonzero, so both labels
        // are written. A null entity leaves them unchanged.
        if ((dirtyFlags & 0x3L) != 0 && value != null) {
            // getAccount and getCoupon_sum go to setText as they are, with no formatting.
            TextViewBindingAdapter.setText(this.tvRice, value.getAccount());
            TextViewBindingAdapter.setText(this.tvCoupon, value.getCoupon_sum());
        }
    }

    @NonNull
    public static TeamPurseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<TeamPurseBinding>inflate(inflater, R.layout.team_include_team_purse, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
