/*
 * Data-binding class for one order-detail row. It holds an OrderDetailListEntity variable, and
 * each binding pass writes the item's store id, a formatted creation time and a formatted paid
 * amount into three text views. setItem, called directly or through setVariable, stores the item
 * and sets bit 0x1. executeBindings copies and clears the bits, then updates the texts when the
 * item bit or the full-rebind bit 0x2 is set.
 */
package com.lanlaria.mxpresso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.mxpresso.entity.OrderDetailListEntity;
import com.lanlaria.teamcenter.R;

public class OrderDetailItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only tvName is looked up by id. Slots 1 to 3 are the views that carry binding
        // expressions.
        viewIdMap.put(R.id.tvName, 4);
    }

    // views
    @NonNull
    public final TextView createdAtView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView payPriceView;
    @NonNull
    public final TextView storeView;
    // variables
    @Nullable
    private OrderDetailListEntity item;

    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public OrderDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root, the three bound text views and tvName at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIdMap);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[4];
        this.storeView = (TextView) bindings[1];
        // Tags are cleared on each bound view after mapping, as on the root.
        this.storeView.setTag(null);
        this.createdAtView = (TextView) bindings[2];
        this.createdAtView.setTag(null);
        this.payPriceView = (TextView) bindings[3];
        this.payPriceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. executeBindings masks with 0x3, so it triggers the
                // same text updates as a new item.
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
        // Variable id 3 is the only id accepted. Any other id returns false, telling the caller it
        // was not applied.
        if (3 == variableId) {
            setItem((OrderDetailListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable OrderDetailListEntity item) {
        // The field is written before the bit is raised. notifyPropertyChanged uses the same id 3
        // that setVariable routes here.
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Schedules a binding pass instead of updating the views now.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidTextStringFormatItemCreatedAtAndroidTextStringFormatItemGetPayPrice = null;
        java.lang.String androidTextStringFormatItemGetPayPrice = null;
        java.lang.String itemStoreId = null;
        java.lang.String itemCreatedAt = null;
        java.lang.String itemGetPayPrice = null;

        // Read into a local once, so all three texts come from the same item reference.
        OrderDetailListEntity item = this.item;

        // Either bit (0x1 new item, 0x2 full rebind) causes a recompute. Example: pay_price
        // "12.50" becomes 实付金额：¥12.50.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three values stay null. String.format then writes the
                // literal null, for example 下单时间：null, and the store view gets null.
                if (item != null) {
                    // read item.getCreated_at()
                    itemCreatedAt = item.getCreated_at();
                    // read item.getStore_id()
                    itemStoreId = item.getStore_id();
                    // read item.getPay_price()
                    itemGetPayPrice = item.getPay_price();
                }


                // read String.format("下单时间：%s", item.getCreated_at())
                androidTextStringFormatItemCreatedAtAndroidTextStringFormatItemGetPayPrice = java.lang.String.format("下单时间：%s", itemCreatedAt);
                // read String.format("实付金额：¥%s", item.getPay_price())
                androidTextStringFormatItemGetPayPrice = java.lang.String.format("实付金额：¥%s", itemGetPayPrice);
        }
        // Same mask as above, so the views are written only in a pass that recomputed the strings.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.storeView, itemStoreId);
            TextViewBindingAdapter.setText(this.createdAtView, androidTextStringFormatItemCreatedAtAndroidTextStringFormatItemGetPayPrice);
            TextViewBindingAdapter.setText(this.payPriceView, androidTextStringFormatItemGetPayPrice);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
