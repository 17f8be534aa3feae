/*
 * Binds one print-order list row to a PrintOrderDetailListEntity. It fills six TextViews, five of
 * them with a labelled string built by String.format and one with the raw status name. setEntity
 * or invalidateAll set dirty bits and request a rebind. executeBindings then takes those bits and
 * formats and writes all six texts in one pass.
 */
package com.lanlaria.mxpresso.databinding;

import android.support.annotation.Nullable;

import com.lanlaria.mxpresso.entity.PrintOrderDetailListEntity;

/**
 * Every view in this row carries a binding expression, so each one is found through its binding
 * tag and none through an id table.
 */
public class PrintOrderItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the row has no include tags and no views that are found
        // only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView printCountText;
    @android.support.annotation.NonNull
    public final android.widget.TextView createdAtText;
    @android.support.annotation.NonNull
    public final android.widget.TextView fileNameText;
    @android.support.annotation.NonNull
    public final android.widget.TextView orderNoText;
    @android.support.annotation.NonNull
    public final android.widget.TextView statusText;
    @android.support.annotation.NonNull
    public final android.widget.TextView totalPriceText;
    // variables
    @Nullable
    private PrintOrderDetailListEntity mEntity;
    // 0x1: entity changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Passes 0 because no observable fields are tracked, so changes inside the entity reach the
     * row only through a new setEntity or invalidateAll.
     */
    public PrintOrderItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 plus the six bound TextViews at 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears each binding tag after lookup so the tags are free for other use, such as an
        // adapter storing its own data on the view.
        this.rootLayout.setTag(null);
        this.printCountText = (android.widget.TextView) bindings[3];
        this.printCountText.setTag(null);
        this.createdAtText = (android.widget.TextView) bindings[4];
        this.createdAtText.setTag(null);
        this.fileNameText = (android.widget.TextView) bindings[2];
        this.fileNameText.setTag(null);
        this.orderNoText = (android.widget.TextView) bindings[1];
        this.orderNoText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[5];
        this.statusText.setTag(null);
        this.totalPriceText = (android.widget.TextView) bindings[6];
        this.totalPriceText.setTag(null);
        // Registers the binding on its root so the framework can find it again from the row view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit. In the constructor this overwrites the initial -1, and
     * executeBindings handles 0x2 the same as 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 3 is the entity. The cast fails with ClassCastException for a non-null object of
     * another type, and other ids return false without side effects.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setEntity((PrintOrderDetailListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks the row dirty and requests a rebind rather than binding at once, so a recycled row is
     * rewritten on the next rebind pass.
     */
    public void setEntity(@Nullable PrintOrderDetailListEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock before reading the entity, so a change arriving
     * mid-pass triggers its own rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityStatusName = null;
        java.lang.String entityOrderCode = null;
        java.lang.String entityOrderTotalPrice = null;
        java.lang.String entityCreatedAt = null;
        java.lang.String entityFileName = null;
        java.lang.String entityTotalCountStr = null;
        java.lang.String orderNoString = null;
        java.lang.String totalPriceString = null;
        java.lang.String createdAtString = null;
        java.lang.String fileNameString = null;
        java.lang.String printCountString = null;
        PrintOrderDetailListEntity entity = mEntity;

        // Either dirty bit rebuilds all texts, since each comes from the entity.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity the raw values stay null. String.format then renders each as
                // the text "null" after its label, while the status view gets null text.
                if (entity != null) {
                    // read entity.order_code
                    entityOrderCode = entity.getOrder_code();
                    // read entity.order_total_price
                    entityOrderTotalPrice = entity.getOrder_total_price();
                    // read entity.created_at
                    entityCreatedAt = entity.getCreated_at();
                    // read entity.file_name
                    entityFileName = entity.getFile_name();
                    // read entity.status_name
                    entityStatusName = entity.getStatus_name();
                    // read entity.total_count_str
                    entityTotalCountStr = entity.getTotal_count_str();
                }


                // read String.format("金额：%s", entity.order_total_price)
                totalPriceString = java.lang.String.format("金额：%s", entityOrderTotalPrice);
                // read String.format("订单号：%s", entity.order_code)
                orderNoString = java.lang.String.format("订单号：%s", entityOrderCode);
                // read String.format("下单时间：%s", entity.created_at)
                createdAtString = java.lang.String.format("下单时间：%s", entityCreatedAt);
                // read String.format("打印文件：%s", entity.file_name)
                fileNameString = java.lang.String.format("打印文件：%s", entityFileName);
                // read String.format("打印数量：%s", entity.total_count_str)
                printCountString = java.lang.String.format("打印数量：%s", entityTotalCountStr);
        }
        // The labels are Chinese prefixes, for example "订单号：" for the order number. An order_code
        // of "A1" is shown as "订单号：A1".
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.printCountText, printCountString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createdAtText, createdAtString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, fileNameString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, orderNoString);
            // Status is the only text set without a label, straight from the entity.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, entityStatusName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceText, totalPriceString);
        }
    }
}
