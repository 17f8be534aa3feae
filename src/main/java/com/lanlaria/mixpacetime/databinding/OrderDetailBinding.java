/*
 * Binds one order entity into the order detail layout: its status, type, price, coupon, code, pay
 * type and creation time texts. setOrder, or setVariable with id 3, stores the order, sets dirty
 * bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2. executeBindings snapshots and clears
 * the flags under the lock, reads each field from the order once, and applies them only when
 * either bit is set. Coupon rows are shown only when the order reports exactly one used coupon,
 * and an empty pay type name displays as "--".
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.entity.MTOrderListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView couponCostText;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView couponPriceText;
    @NonNull
    public final TextView orderTypeText;
    @NonNull
    public final TextView totalPriceText;
    @NonNull
    public final TextView goodsSpecificationText;
    @NonNull
    public final TextView goodsTypeText;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView orderInfoTitleText;
    @NonNull
    public final TextView orderCodeText;
    @NonNull
    public final TextView orderNoTitleText;
    @NonNull
    public final TextView payText;
    @NonNull
    public final TextView payTypeText;
    @NonNull
    public final TextView payTypeTitleText;
    @NonNull
    public final TextView createdAtText;
    @NonNull
    public final TextView orderTimeTitleText;
    @NonNull
    public final TextView orderTypeAltText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine3;
    @NonNull
    public final RemindView remindView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    private long mDirtyFlags;
    /**
     * The bound order; null is allowed, and it blanks every bound text while hiding the coupon
     * rows.
     */
    @Nullable
    private MTOrderListEntity mOrder;
    @NonNull
    private final RelativeLayout mboundView0;
    public OrderDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Set before mapping and then replaced by 0x2 when invalidateAll runs at the end.
        this.mDirtyFlags = -1L;
        // 29 slots: the root at 0, bound views at 1 to 11, and id-only views at 12 to 28 from the
        // static table.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.clBottom = (ConstraintLayout) bindings[26];
        this.contentScroll = (ScrollView) bindings[14];
        this.divider1 = (View) bindings[15];
        this.divider2 = (View) bindings[18];
        this.divider3 = (View) bindings[20];
        this.payText = (TextView) bindings[27];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object)null);
        this.titleView = (TitleView) bindings[12];
        this.couponCostText = (TextView) bindings[7];
        // Only the views that receive bound values, slots 1 to 11, have their tags cleared here;
        // the id-only views are left untouched.
        this.couponCostText.setTag((Object)null);
        this.couponText = (TextView) bindings[6];
        this.couponText.setTag((Object)null);
        this.couponPriceText = (TextView) bindings[8];
        this.couponPriceText.setTag((Object)null);
        this.orderTypeText = (TextView) bindings[3];
        this.orderTypeText.setTag((Object)null);
        this.totalPriceText = (TextView) bindings[5];
        this.totalPriceText.setTag((Object)null);
        this.goodsSpecificationText = (TextView) bindings[17];
        this.goodsTypeText = (TextView) bindings[4];
        this.goodsTypeText.setTag((Object)null);
        this.tvMoney = (TextView) bindings[19];
        this.orderInfoTitleText = (TextView) bindings[22];
        this.orderCodeText = (TextView) bindings[9];
        this.orderCodeText.setTag((Object)null);
        this.orderNoTitleText = (TextView) bindings[23];
        this.payTypeText = (TextView) bindings[10];
        this.payTypeText.setTag((Object)null);
        this.payTypeTitleText = (TextView) bindings[24];
        this.createdAtText = (TextView) bindings[11];
        this.createdAtText.setTag((Object)null);
        this.orderTimeTitleText = (TextView) bindings[25];
        // orderTypeAltText in slot 2 and orderTypeText in slot 3 both receive the order's type.
        this.orderTypeAltText = (TextView) bindings[2];
        this.orderTypeAltText.setTag((Object)null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag((Object)null);
        this.viewLine1 = (View) bindings[16];
        this.viewLine3 = (View) bindings[21];
        this.remindView = (RemindView) bindings[28];
        this.refreshLayout = (SmartRefreshLayout) bindings[13];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means full invalidation. It is distinct from the 0x1 that setOrder raises,
            // but executeBindings reacts to both through the 0x3 mask.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller can tell.
        if (3 == variableId) {
            this.setOrder((MTOrderListEntity)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Stores the order before raising bit 0x1 under the lock, so the pass that requestRebind
     * schedules reads the new value. notifyPropertyChanged(3) tells property listeners on this
     * binding that the order changed.
     */
    public void setOrder(@Nullable final MTOrderListEntity order) {
        this.mOrder = order;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot, then clear: a setOrder that arrives during this pass raises the flag again and
        // gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MTOrderListEntity mOrder = this.mOrder;
        // Either bit counts. After construction the flags are 0x2, so orderDirty is 2 and the
        // first pass binds whatever order is set, or null.
        final long orderDirty = dirtyFlags & 0x3L;
        boolean payTypeEmpty;
        String orderTotalPrice;
        String couponDesc;
        String orderType;
        int couponVisibility;
        String couponPrice;
        String couponCostDesc;
        String goodsType;
        String payTypeName;
        String createdAt;
        String orderCode;
        String statusName;
        if (orderDirty != 0L) {
            int hasUseCoupon;
            // A null order binds null to every text and 0 as the coupon count.
            if (mOrder != null) {
                orderCode = mOrder.getOrder_code();
                goodsType = mOrder.getGoods_type();
                orderTotalPrice = mOrder.getOrder_total_price();
                createdAt = mOrder.getCreated_at();
                couponPrice = mOrder.getCoupon_price();
                orderType = mOrder.getOrder_type();
                couponDesc = mOrder.getCoupon_text();
                couponCostDesc = mOrder.getCoupon_cost_desc();
                hasUseCoupon = mOrder.getHas_use_coupon();
                payTypeName = mOrder.getPay_type_name();
                statusName = mOrder.getStatus_name();
            }
            else {
                hasUseCoupon = 0;
                payTypeName = null;
                orderCode = null;
                goodsType = null;
                orderTotalPrice = null;
                createdAt = null;
                couponPrice = null;
                orderType = null;
                couponDesc = null;
                couponCostDesc = null;
                statusName = null;
            }
            // Only the value 1 counts as used; 0, 2 or any other number hides the coupon rows.
            final boolean usedCoupon = (hasUseCoupon == 1);
            // Null and empty names both count as empty, and the pay type text then shows "--". For
            // example, a name of "" displays "--", while "Card" displays as is.
            payTypeEmpty = TextUtils.isEmpty(payTypeName);
            // Records the coupon outcome in the local flag copy, 0x8 for used and 0x4 otherwise;
            // mDirtyFlags itself stays zero.
            if (orderDirty != 0L) {
                if (usedCoupon) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Likewise records the pay type outcome, 0x20 for empty and 0x10 otherwise.
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (payTypeEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // coupon rows are only shown when a coupon was used
            couponVisibility = usedCoupon ? View.VISIBLE : View.GONE;
        }
        else {
            // Placeholders for the case where neither bit is set; bindDirty is then zero too, so
            // none of these values reach a view.
            payTypeEmpty = false;
            orderTotalPrice = null;
            couponDesc = null;
            orderType = null;
            couponVisibility = View.VISIBLE;
            couponPrice = null;
            couponCostDesc = null;
            goodsType = null;
            payTypeName = null;
            createdAt = null;
            orderCode = null;
            statusName = null;
        }
        // Same 0x3 mask as orderDirty, so views are written exactly when the order values were
        // read above.
        final long bindDirty = dirtyFlags & 0x3L;
        // For a null order, payTypeName is null, so the pay type text also shows "--".
        final String payTypeDisplay = bindDirty != 0L ? (payTypeEmpty ? "--" : payTypeName) : null;
        if (bindDirty != 0L) {
            // Each coupon text gets its value and the shared visibility together, so the three
            // coupon rows appear or disappear as a group.
            TextViewBindingAdapter.setText(this.couponCostText, couponCostDesc);
            this.couponCostText.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.couponText, couponDesc);
            this.couponText.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.couponPriceText, couponPrice);
            this.couponPriceText.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.orderTypeText, orderType);
            TextViewBindingAdapter.setText(this.totalPriceText, orderTotalPrice);
            TextViewBindingAdapter.setText(this.goodsTypeText, goodsType);
            TextViewBindingAdapter.setText(this.orderCodeText, orderCode);
            TextViewBindingAdapter.setText(this.payTypeText, payTypeDisplay);
            TextViewBindingAdapter.setText(this.createdAtText, createdAt);
            TextViewBindingAdapter.setText(this.orderTypeAltText, orderType);
            TextViewBindingAdapter.setText(this.statusText, statusName);
        }
    }
    
    static {
        sIncludes = null;
        // Only id-only views are listed here, from slot 12 up; mapBindings finds slots 1 to 11
        // through their binding tags instead. Field names differ from the ids: R.id.llGoPay in
        // slot 27 becomes payText, and R.id.flMain in slot 14 becomes contentScroll.
        sViewsWithIds = new SparseIntArray();
        OrderDetailBinding.sViewsWithIds.put(R.id.title, 12);
        OrderDetailBinding.sViewsWithIds.put(R.id.xRefreshView, 13);
        OrderDetailBinding.sViewsWithIds.put(R.id.flMain, 14);
        OrderDetailBinding.sViewsWithIds.put(R.id.line1, 15);
        OrderDetailBinding.sViewsWithIds.put(R.id.viewLine1, 16);
        OrderDetailBinding.sViewsWithIds.put(R.id.tvGoodsSpecification, 17);
        OrderDetailBinding.sViewsWithIds.put(R.id.line2, 18);
        OrderDetailBinding.sViewsWithIds.put(R.id.tvMoney, 19);
        OrderDetailBinding.sViewsWithIds.put(R.id.line3, 20);
        OrderDetailBinding.sViewsWithIds.put(R.id.viewLine3, 21);
        OrderDetailBinding.sViewsWithIds.put(R.id.tvOrderInfoTitle, 22);
        OrderDetailBinding.sViewsWithIds.put(R.id.tvOrderNoTitle, 23);
        OrderDetailBinding.sViewsWithIds.put(R.id.tvOrderPayTypeTitle, 24);
        OrderDetailBinding.sViewsWithIds.put(R.id.tvOrderTimeTitle, 25);
        OrderDetailBinding.sViewsWithIds.put(R.id.clBottom, 26);
        OrderDetailBinding.sViewsWithIds.put(R.id.llGoPay, 27);
        // The highest slot is 28, matching the 29 passed to mapBindings.
        OrderDetailBinding.sViewsWithIds.put(R.id.viewRemind, 28);
    }
}
