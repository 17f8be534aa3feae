/*
 * Fills one order row in a list: five TextViews under a ConstraintLayout root, taken from an
 * MTOrderListEntity. setEntity, or setVariable with id 3, stores the entity, sets dirty bit 0x1
 * and schedules a rebind, while invalidateAll sets bit 0x2 instead. executeBindings then copies
 * and clears the bits under the object lock and reads five getters. It prefixes four of the values
 * with a label through String.format and writes all five texts whenever either bit was set. The
 * status text reaches its view without a label.
 */
package com.lanlaria.mixpacetime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class OrderListItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This is null because no view here is looked up by id. All six slots, the root included,
        // are found through binding tags, which the constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvGoodsType;
    @NonNull
    public final android.widget.TextView tvOrderCode;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvCreatedAt;
    @NonNull
    public final android.widget.TextView tvTotalPrice;
    // variables
    @Nullable
    private com.lanlaria.mixpacetime.entity.MTOrderListEntity entity;

    /**
     * -1 sets every bit, so the binding stays pending until the constructor's invalidateAll
     * replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    public OrderListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvGoodsType = (android.widget.TextView) bindings[2];
        this.tvGoodsType.setTag(null);
        this.tvOrderCode = (android.widget.TextView) bindings[1];
        this.tvOrderCode.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[5];
        this.tvStatus.setTag(null);
        this.tvCreatedAt = (android.widget.TextView) bindings[3];
        this.tvCreatedAt.setTag(null);
        this.tvTotalPrice = (android.widget.TextView) bindings[4];
        this.tvTotalPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the entity variable
        if (3 == variableId) {
            // The cast throws ClassCastException if id 3 arrives with an object of another type.
            // Other ids return false, so the caller can tell the variable was not accepted.
            setEntity((com.lanlaria.mixpacetime.entity.MTOrderListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.lanlaria.mixpacetime.entity.MTOrderListEntity entity) {
        this.entity = entity;
        synchronized(this) {
            // Bit 0x1 marks the entity as changed. It is ORed rather than assigned so that a
            // pending full invalidation (0x2) is kept.
            dirtyFlags |= 0x1L;
        }
        // Property listeners on this binding are told about id 3 before the rebind is scheduled.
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
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setEntity call that arrives
            // during this pass sets fresh bits and schedules another pass, instead of being wiped
            // out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String entityOrderCode = null;
        java.lang.String entityGoodsType = null;
        // Reading the field once keeps every getter call in this pass on the same entity, even if
        // setEntity runs at the same time.
        com.lanlaria.mixpacetime.entity.MTOrderListEntity entity = this.entity;
        java.lang.String entityStatusName = null;
        java.lang.String entityOrderTotalPrice = null;
        java.lang.String entityCreatedAt = null;

        // The mask 0x3 covers both the entity bit and the full-invalidation bit, so either one
        // recomputes all five texts.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null entity the getters are skipped and every local stays null.
                if (entity != null) {
                    // read entity.order_code
                    entityOrderCode = entity.getOrder_code();
                    // read entity.goods_type
                    entityGoodsType = entity.getGoods_type();
                    // read entity.order_total_price
                    entityOrderTotalPrice = entity.getOrder_total_price();
                    // read entity.created_at
                    entityCreatedAt = entity.getCreated_at();
                    // read entity.status_name
                    entityStatusName = entity.getStatus_name();
                }


                // read String.format("订单号：%s", entity.order_code)
                entityOrderCode = java.lang.String.format("订单号：%s", entityOrderCode);
                // read String.format("类型：%s", entity.goods_type)
                entityGoodsType = java.lang.String.format("类型：%s", entityGoodsType);
                // read String.format("订单价格：%s", entity.order_total_price)
                entityOrderTotalPrice = java.lang.String.format("订单价格：%s", entityOrderTotalPrice);
                // read String.format("下单时间：%s", entity.created_at)
                entityCreatedAt = java.lang.String.format("下单时间：%s", entityCreatedAt);
        }
        // String.format renders a null argument as the text null. So a null entity or a null field
        // shows its label followed by null on the four labelled views, while tvStatus is handed a
        // plain null. The same mask guards this block, so views are touched only when the texts
        // were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsType, entityGoodsType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderCode, entityOrderCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, entityStatusName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedAt, entityCreatedAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPrice, entityOrderTotalPrice);
        }
    }
}
