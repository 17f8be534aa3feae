/*
 * Provides typed access to the order-context block: order type and standard rows, self and team
 * account options with a radio group and divider lines, and a coupon row with count and arrow. The
 * constructor walks the inflated tree once into a nineteen-slot array and casts each slot into a
 * field. With no variables, the flag methods only record whether a rebind was asked for, which
 * lets a binding that includes this layout query and trigger it.
 */
package com.lanlaria.ordercenter.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.ordercenter.R;

public class OrderContextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Ids map to slots 1 to 18; several fields are named differently from their ids, for
        // example slot 5 (line) becomes lineView, slot 14 (coupon_line) couponDivider and slot 13
        // (viewBottom) bottomView.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tvOrderTypeTitle, 1);
        viewsWithIds.put(R.id.tvOrderType, 2);
        viewsWithIds.put(R.id.tvOrderStandardTitle, 3);
        viewsWithIds.put(R.id.tvOrderStandard, 4);
        viewsWithIds.put(R.id.line, 5);
        viewsWithIds.put(R.id.tvSelfAccount, 6);
        viewsWithIds.put(R.id.tvTeamAccount, 7);
        viewsWithIds.put(R.id.account_line, 8);
        viewsWithIds.put(R.id.account_self_line, 9);
        viewsWithIds.put(R.id.account_team_line, 10);
        viewsWithIds.put(R.id.radioGroup, 11);
        viewsWithIds.put(R.id.tvAccountTypeName, 12);
        viewsWithIds.put(R.id.viewBottom, 13);
        viewsWithIds.put(R.id.coupon_line, 14);
        viewsWithIds.put(R.id.clCoupon, 15);
        viewsWithIds.put(R.id.tvCoupon, 16);
        viewsWithIds.put(R.id.tvCouponNum, 17);
        viewsWithIds.put(R.id.tvCouponNumArrows, 18);
    }
    /**
     * Every bit set at start, so the block counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.view.View accountLine;
    @NonNull
    public final android.view.View accountSelfLine;
    @NonNull
    public final android.view.View accountTeamLine;
    @NonNull
    public final android.support.constraint.ConstraintLayout clCoupon;
    @NonNull
    public final android.view.View couponDivider;
    @NonNull
    public final android.view.View lineView;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.RadioGroup accountTypeRadioGroup;
    @NonNull
    public final TextView tvAccountTypeName;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView tvCouponNum;
    @NonNull
    public final android.widget.ImageView couponArrowImage;
    @NonNull
    public final TextView orderStandardText;
    @NonNull
    public final TextView orderStandardTitleText;
    @NonNull
    public final TextView orderTypeText;
    @NonNull
    public final TextView orderTypeTitleText;
    @NonNull
    public final TextView selfAccountText;
    @NonNull
    public final TextView tvTeamAccount;
    @NonNull
    public final android.view.View bottomView;

    public OrderContextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nineteen slots: root at 0 plus the eighteen mapped ids; each index from 0 to 18 is read
        // exactly once below.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds);
        this.accountLine = (android.view.View) bindings[8];
        this.accountSelfLine = (android.view.View) bindings[9];
        this.accountTeamLine = (android.view.View) bindings[10];
        this.clCoupon = (android.support.constraint.ConstraintLayout) bindings[15];
        this.couponDivider = (android.view.View) bindings[14];
        this.lineView = (android.view.View) bindings[5];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountTypeRadioGroup = (android.widget.RadioGroup) bindings[11];
        this.tvAccountTypeName = (TextView) bindings[12];
        this.couponText = (TextView) bindings[16];
        this.tvCouponNum = (TextView) bindings[17];
        // The view in slot 18 is cast to ImageView, not TextView, so the layout must declare an
        // image view under that id or construction fails with a cast error.
        this.couponArrowImage = (android.widget.ImageView) bindings[18];
        this.orderStandardText = (TextView) bindings[4];
        this.orderStandardTitleText = (TextView) bindings[3];
        this.orderTypeText = (TextView) bindings[2];
        this.orderTypeTitleText = (TextView) bindings[1];
        this.selfAccountText = (TextView) bindings[6];
        this.tvTeamAccount = (TextView) bindings[7];
        this.bottomView = (android.view.View) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // OrderPayBinding also calls this from its own invalidateAll, so a refresh of the
                // pay sheet reaches this block through here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // OrderPayBinding consults this result when deciding whether it still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; every id is answered with true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reached through the including binding's executeBindingsOn; clearing the flags is the
        // only effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
