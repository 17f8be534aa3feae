/*
 * Fills one purchasable item row. Name, discount, description, price and original-price TextViews
 * take their values from an MTPayItemEntity, while a background layout and a selection image are
 * exposed for callers to manage. Setting the entity, directly or through variable id 3, marks
 * dirty bit 0x1 and schedules a rebind; invalidateAll marks 0x2. executeBindings takes and clears
 * the bits, reads five getters and prefixes the original price with a currency sign. It hides the
 * discount view when the discount string is null or empty. clBg and ivSelect receive no bound
 * values.
 */
package com.lanlaria.mixpacetime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.mixpacetime.R;

public class PayItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two untagged views are looked up by id, in slots 6 and 7. Slots 0 to 5 are found
     * through binding tags, which is why those views get their tags cleared in the constructor and
     * these two do not.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_bg, 6);
        sViewsWithIds.put(R.id.iv_select, 7);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clBg;
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvOriginalPrice;
    @NonNull
    public final android.widget.TextView tvDiscount;
    // variables
    @Nullable
    private com.lanlaria.mixpacetime.entity.MTPayItemEntity entity;

    /**
     * -1 marks the binding as pending until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;
    public PayItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 must cover the highest slot, 7, which ivSelect uses.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.clBg = (android.support.constraint.ConstraintLayout) bindings[6];
        this.ivSelect = (android.widget.ImageView) bindings[7];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[3];
        this.tvDesc.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[4];
        this.tvPrice.setTag(null);
        this.tvOriginalPrice = (android.widget.TextView) bindings[5];
        this.tvOriginalPrice.setTag(null);
        this.tvDiscount = (android.widget.TextView) bindings[2];
        this.tvDiscount.setTag(null);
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
            // The cast throws ClassCastException when id 3 carries a different type; unknown ids
            // return false.
            setEntity((com.lanlaria.mixpacetime.entity.MTPayItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.lanlaria.mixpacetime.entity.MTPayItemEntity entity) {
        this.entity = entity;
        synchronized(this) {
            // The OR adds the entity bit while keeping any pending 0x2 full invalidation.
            dirtyFlags |= 0x1L;
        }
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
            // The copy-and-clear happens under the lock, so changes made during this pass set new
            // bits and schedule a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String entityDiscount = null;
        java.lang.String entityGoodsOriginalPrice = null;
        java.lang.String entityGoodsPrice = null;
        boolean entityDiscountIsEmpty = false;
        int entityDiscountIsEmptyViewGoneViewVisible = 0;
        com.lanlaria.mixpacetime.entity.MTPayItemEntity entity = this.entity;
        java.lang.String entityDesc = null;
        java.lang.String entityName = null;

        // Either the entity bit or the full-invalidation bit triggers a complete recompute and
        // rewrite of all five views.
        if ((dirtyFlags & 0x3L) != 0) {


                // TextUtils.isEmpty treats null as empty. A null entity therefore leaves every
                // string null, makes the discount view GONE, and turns the original price into the
                // currency sign followed by the text null.
                if (entity != null) {
                    // read entity.discount
                    entityDiscount = entity.getDiscount();
                    // read entity.name
                    entityName = entity.getName();
                    // read entity.goods_original_price
                    entityGoodsOriginalPrice = entity.getGoods_original_price();
                    // read entity.desc
                    entityDesc = entity.getDesc();
                    // read entity.goods_price
                    entityGoodsPrice = entity.getGoods_price();
                }


                // read TextUtils.isEmpty(entity.discount)
                entityDiscountIsEmpty = android.text.TextUtils.isEmpty(entityDiscount);
                // read String.format("￥%s", entity.goods_original_price)
                entityGoodsOriginalPrice = java.lang.String.format("￥%s", entityGoodsOriginalPrice);
            if((dirtyFlags & 0x3L) != 0) {
                if(entityDiscountIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read TextUtils.isEmpty(entity.discount) ? View.GONE : View.VISIBLE
                entityDiscountIsEmptyViewGoneViewVisible = entityDiscountIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Worked example: a discount of "" with an original price of "120" gives tvDiscount empty
        // text and GONE, and tvOriginalPrice the currency sign followed by 120. A non-empty
        // discount is shown as is and made VISIBLE. tvPrice gets the price with no prefix.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, entityDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, entityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, entityGoodsPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, entityGoodsOriginalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, entityDiscount);
            this.tvDiscount.setVisibility(entityDiscountIsEmptyViewGoneViewVisible);
        }
    }
}
