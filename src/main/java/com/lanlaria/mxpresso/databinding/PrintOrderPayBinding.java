/*
 * Binds a print order payment screen to one PrintOrderDetailListEntity. It binds the same order
 * details as the detail screen and adds a bottom bar with cancel and go-pay views. The constructor
 * resolves all 35 view slots, and setEntity or invalidateAll mark the binding dirty and request a
 * rebind. executeBindings then reads the entity and writes status, coupon, printer, order code,
 * payment type and creation time. The bottom-bar views, list, title and refresh layout are exposed
 * as fields for the screen code to wire up.
 */
package com.lanlaria.mxpresso.databinding;

import android.support.annotation.Nullable;

import com.lanlaria.mxpresso.R;
import com.lanlaria.mxpresso.entity.PrintOrderDetailListEntity;

/**
 * The shared slot layout is 0 to 9 for the root and bound views and 10 to 29 for the unbound ones.
 * The payment bar takes 30 to 33 and the reminder view 34.
 */
public class PrintOrderPayBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags exist in the layout, so there is no included-layout table.
        sIncludes = null;
        // Each entry gives an id-only view its slot in the array from mapBindings. The bound views
        // in slots 1 to 9 are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.xRefreshView, 11);
        sViewsWithIds.put(R.id.flMain, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.viewLine1, 14);
        sViewsWithIds.put(R.id.tvOrderTypeTitle, 15);
        sViewsWithIds.put(R.id.rv_print, 16);
        sViewsWithIds.put(R.id.line2, 17);
        sViewsWithIds.put(R.id.tvMoney, 18);
        sViewsWithIds.put(R.id.line3, 19);
        sViewsWithIds.put(R.id.viewLine2, 20);
        sViewsWithIds.put(R.id.tvMeetingInfoTitle, 21);
        sViewsWithIds.put(R.id.tvRoomNameTitle, 22);
        sViewsWithIds.put(R.id.tvUseDateTitle, 23);
        sViewsWithIds.put(R.id.line4, 24);
        sViewsWithIds.put(R.id.viewLine3, 25);
        sViewsWithIds.put(R.id.tvOrderInfoTitle, 26);
        sViewsWithIds.put(R.id.tvOrderNoTitle, 27);
        sViewsWithIds.put(R.id.tvOrderPayTypeTitle, 28);
        sViewsWithIds.put(R.id.tvOrderTimeTitle, 29);
        // The bottom bar, its cancel and go-pay views and its divider fill slots 30 to 33, after
        // the detail content.
        sViewsWithIds.put(R.id.clBottom, 30);
        sViewsWithIds.put(R.id.llCancel, 31);
        sViewsWithIds.put(R.id.llGoPay, 32);
        sViewsWithIds.put(R.id.bottom_line, 33);
        // Looked up with the id from another module's R class, placed in the final slot 34.
        sViewsWithIds.put(com.lanlaria.imcenter.R.id.viewRemind, 34);
    }
    // views
    @android.support.annotation.NonNull
    public final android.view.View bottomLine;
    @android.support.annotation.NonNull
    public final android.support.constraint.ConstraintLayout bottomLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView cancelButton;
    @android.support.annotation.NonNull
    public final android.widget.TextView goPayButton;
    @android.support.annotation.NonNull
    public final android.widget.ScrollView mainScrollView;
    @android.support.annotation.NonNull
    public final android.view.View line1;
    @android.support.annotation.NonNull
    public final android.view.View line2;
    @android.support.annotation.NonNull
    public final android.view.View line3;
    @android.support.annotation.NonNull
    public final android.view.View line4;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvPrint;
    @android.support.annotation.NonNull
    public final com.lanlaria.base.widget.TitleView titleView;
    @android.support.annotation.NonNull
    public final android.widget.TextView couponCostDesc;
    @android.support.annotation.NonNull
    public final android.widget.TextView couponText;
    @android.support.annotation.NonNull
    public final android.widget.TextView couponPrice;
    @android.support.annotation.NonNull
    public final android.widget.TextView meetingInfoTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView orderCode;
    @android.support.annotation.NonNull
    public final android.widget.TextView orderInfoTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView orderNoTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView orderTimeTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView orderTypeTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView payType;
    @android.support.annotation.NonNull
    public final android.widget.TextView payTypeTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView printerName;
    @android.support.annotation.NonNull
    public final android.widget.TextView roomNameTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView statusName;
    @android.support.annotation.NonNull
    public final android.widget.TextView totalMoney;
    @android.support.annotation.NonNull
    public final android.widget.TextView printerAddress;
    @android.support.annotation.NonNull
    public final android.widget.TextView createdAt;
    @android.support.annotation.NonNull
    public final android.widget.TextView useDateTitle;
    @android.support.annotation.NonNull
    public final android.view.View separator1;
    @android.support.annotation.NonNull
    public final android.view.View separator2;
    @android.support.annotation.NonNull
    public final android.view.View separator3;
    @android.support.annotation.NonNull
    public final com.lanlaria.base.widget.RemindView remindView;
    @android.support.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    // variables
    @Nullable
    private PrintOrderDetailListEntity mEntity;
    // 0x1: entity changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * The 0 passed up means no observable fields are tracked, matching onFieldChange, which never
     * reports a change.
     */
    public PrintOrderPayBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // 35 must exceed the highest slot index, 34. Adding a view means raising this count and
        // adding its table entry together.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.bottomLine = (android.view.View) bindings[33];
        this.bottomLayout = (android.support.constraint.ConstraintLayout) bindings[30];
        this.cancelButton = (android.widget.TextView) bindings[31];
        // The cancel and go-pay views are plain TextViews with no binding. Their click handling
        // has to be set by the code that owns this binding.
        this.goPayButton = (android.widget.TextView) bindings[32];
        this.mainScrollView = (android.widget.ScrollView) bindings[12];
        this.line1 = (android.view.View) bindings[13];
        this.line2 = (android.view.View) bindings[17];
        this.line3 = (android.view.View) bindings[19];
        this.line4 = (android.view.View) bindings[24];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Drops the binding tag on each bound view once mapBindings has used it, leaving the tag
        // free.
        this.rootLayout.setTag(null);
        this.rvPrint = (android.support.v7.widget.RecyclerView) bindings[16];
        this.titleView = (com.lanlaria.base.widget.TitleView) bindings[10];
        this.couponCostDesc = (android.widget.TextView) bindings[3];
        this.couponCostDesc.setTag(null);
        this.couponText = (android.widget.TextView) bindings[2];
        this.couponText.setTag(null);
        this.couponPrice = (android.widget.TextView) bindings[4];
        this.couponPrice.setTag(null);
        this.meetingInfoTitle = (android.widget.TextView) bindings[21];
        this.orderCode = (android.widget.TextView) bindings[7];
        this.orderCode.setTag(null);
        this.orderInfoTitle = (android.widget.TextView) bindings[26];
        this.orderNoTitle = (android.widget.TextView) bindings[27];
        this.orderTimeTitle = (android.widget.TextView) bindings[29];
        this.orderTypeTitle = (android.widget.TextView) bindings[15];
        this.payType = (android.widget.TextView) bindings[8];
        this.payType.setTag(null);
        this.payTypeTitle = (android.widget.TextView) bindings[28];
        this.printerName = (android.widget.TextView) bindings[5];
        this.printerName.setTag(null);
        this.roomNameTitle = (android.widget.TextView) bindings[22];
        this.statusName = (android.widget.TextView) bindings[1];
        this.statusName.setTag(null);
        this.totalMoney = (android.widget.TextView) bindings[18];
        this.printerAddress = (android.widget.TextView) bindings[6];
        this.printerAddress.setTag(null);
        this.createdAt = (android.widget.TextView) bindings[9];
        this.createdAt.setTag(null);
        this.useDateTitle = (android.widget.TextView) bindings[23];
        this.separator1 = (android.view.View) bindings[14];
        this.separator2 = (android.view.View) bindings[20];
        this.separator3 = (android.view.View) bindings[25];
        // Slot 34 here, unlike slot 30 on the detail screen, because the bottom-bar views take 30
        // to 33.
        this.remindView = (com.lanlaria.base.widget.RemindView) bindings[34];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11];
        // Attaches this binding to the root view so later lookups from that view return it.
        setRootTag(root);
        // Requests the first rebind only after every field is assigned. It replaces the initial -1
        // flags with 0x2.
        invalidateAll();
    }

    /**
     * Setting the flags to 0x2 drops a pending 0x1, which is harmless because both bits lead to
     * the same full recompute.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Defers the work to the framework's rebind pass, which calls executeBindings.
        requestRebind();
    }

    /**
     * Any non-zero flag value means a rebind is still due.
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
     * Only id 3, the entity, is accepted. Other ids give false and leave the binding untouched.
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
     * Stores the entity before setting the dirty bit, so the rebind that follows sees the new
     * object.
     */
    public void setEntity(@Nullable PrintOrderDetailListEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 3 so observers of this binding learn of the new entity.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Recomputes every bound value from the current entity whenever 0x1 or 0x2 was set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock means a setEntity during this pass is not lost and
        // leads to a second rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String createdAtBkt = null;
        java.lang.String entityPrinterName = null;
        boolean entityPayTypeNameIsEmp = false;
        int entityCouponTextVISI = 0;
        boolean entityHasUseCouponEquals1 = false;
        java.lang.String entityCouponPrice = null;
        java.lang.String entityOrderCodeJavaLangStringBktOrderCode = null;
        java.lang.String entityPrinterAddress = null;
        java.lang.String entityStatusName = null;
        java.lang.String entityCouponText = null;
        // One read of mEntity keeps all values in this pass from the same object.
        PrintOrderDetailListEntity entity = mEntity;
        java.lang.String entityPayTypeName = null;
        java.lang.String entityCouponCostDesc = null;
        int entityHasUseCoupon = 0;

        // Both bits share one mask because no bound value depends on anything but the entity.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves every string null and has_use_coupon 0. The coupon views
                // are then hidden and the payment type reads "--".
                if (entity != null) {
                    // read entity.coupon_cost_desc
                    entityCouponCostDesc = entity.getCoupon_cost_desc();
                    // read entity.has_use_coupon
                    entityHasUseCoupon = entity.getHas_use_coupon();
                    // read entity.pay_type_name
                    entityPayTypeName = entity.getPay_type_name();
                    // read entity.status_name
                    entityStatusName = entity.getStatus_name();
                    // read entity.printer_address
                    entityPrinterAddress = entity.getPrinter_address();
                    // read entity.coupon_text
                    entityCouponText = entity.getCoupon_text();
                    // read entity.coupon_price
                    entityCouponPrice = entity.getCoupon_price();
                    // read entity.created_at
                    createdAtBkt = entity.getCreated_at();
                    // read entity.printer_name
                    entityPrinterName = entity.getPrinter_name();
                    // read entity.order_code
                    entityOrderCodeJavaLangStringBktOrderCode = entity.getOrder_code();
                }


                // read (entity.has_use_coupon) == (1)
                entityHasUseCouponEquals1 = (entityHasUseCoupon) == (1);

                // read entity.pay_type_name.isEmpty()
                entityPayTypeNameIsEmp = android.text.TextUtils.isEmpty(entityPayTypeName);
            // Sets 0x8 or 0x4 in the local copy for the coupon test, and in the next block 0x20 or
            // 0x10 for the payment-type test. Only this pass's copy changes, never mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(entityHasUseCouponEquals1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityPayTypeNameIsEmp) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (entity.has_use_coupon) == (1) ? View.VISIBLE : View.GONE
                entityCouponTextVISI = ((entityHasUseCouponEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Empty or null pay_type_name shows "--". Any other value, such as "card", is shown as it
        // is.
        if ((dirtyFlags & 0x3L) != 0) {

                // read entity.pay_type_name.isEmpty() ? "--" : entity.pay_type_name
                entityPayTypeName = ((entityPayTypeNameIsEmp) ? ("--") : (entityPayTypeName));
        }
        // All bound views are written together in this block, so they stay consistent with one
        // entity.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponCostDesc, entityCouponCostDesc);
            // has_use_coupon equal to 1 makes the coupon description, text and price VISIBLE. Any
            // other value, including the null-entity default 0, sets GONE so the three views take
            // no space.
            this.couponCostDesc.setVisibility(entityCouponTextVISI);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponText, entityCouponText);
            this.couponText.setVisibility(entityCouponTextVISI);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponPrice, entityCouponPrice);
            this.couponPrice.setVisibility(entityCouponTextVISI);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderCode, entityOrderCodeJavaLangStringBktOrderCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payType, entityPayTypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createdAt, createdAtBkt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.printerName, entityPrinterName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusName, entityStatusName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.printerAddress, entityPrinterAddress);
        }
    }
}
