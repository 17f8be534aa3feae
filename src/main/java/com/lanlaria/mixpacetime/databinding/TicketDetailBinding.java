/*
 * Fills a ticket detail screen from an MTSelectTicketEntity: poster, title, time range, address,
 * prices and a coupon block. A scroll view, list, refresh layout, confirm button and other views
 * are exposed for callers. setEntity, or variable id 3, stores the entity, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the bits,
 * reads eight getters, formats the prices and joins the start and end times. It then writes the
 * texts and loads the poster through ImageBindingAdapters.loadImageUrl, and one showCoupon flag
 * shows or hides the four coupon views together.
 */
package com.lanlaria.mixpacetime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.mixpacetime.R;

public class TicketDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 20 are looked up by id. Slots 0 to 10 hold the tagged root and the ten bound
     * views, whose tags the constructor clears after mapping.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.xRefreshView, 12);
        sViewsWithIds.put(R.id.myScrollview, 13);
        sViewsWithIds.put(R.id.iv_time, 14);
        sViewsWithIds.put(R.id.iv_address, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.rvList, 17);
        sViewsWithIds.put(R.id.line2, 18);
        sViewsWithIds.put(R.id.tv_ok, 19);
        sViewsWithIds.put(R.id.viewRemind, 20);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAddress;
    @NonNull
    public final android.widget.ImageView ivCoupon;
    @NonNull
    public final android.widget.ImageView ivPoster;
    @NonNull
    public final android.widget.ImageView ivTime;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.view.View viewCouponBg;
    @NonNull
    public final android.view.View line2;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.lanlaria.base.widget.MyScrollview scrollView;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    @NonNull
    public final com.lanlaria.base.widget.TitleView titleView;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvCoupon;
    @NonNull
    public final android.widget.TextView tvCouponTag;
    @NonNull
    public final android.widget.TextView tvOk;
    @NonNull
    public final android.widget.TextView tvActivityPrice;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final com.lanlaria.base.widget.RemindView remindView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    // variables
    @Nullable
    private com.lanlaria.mixpacetime.entity.MTSelectTicketEntity entity;

    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;
    public TicketDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 21 must exceed the highest slot, 20, which remindView uses. Adding a view means
        // extending both this size and the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.ivAddress = (android.widget.ImageView) bindings[15];
        this.ivCoupon = (android.widget.ImageView) bindings[8];
        this.ivCoupon.setTag(null);
        this.ivPoster = (android.widget.ImageView) bindings[1];
        this.ivPoster.setTag(null);
        this.ivTime = (android.widget.ImageView) bindings[14];
        this.line = (android.view.View) bindings[16];
        this.viewCouponBg = (android.view.View) bindings[6];
        this.viewCouponBg.setTag(null);
        this.line2 = (android.view.View) bindings[18];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (com.lanlaria.base.widget.MyScrollview) bindings[13];
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[17];
        this.titleView = (com.lanlaria.base.widget.TitleView) bindings[11];
        this.tvAddress = (android.widget.TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvCoupon = (android.widget.TextView) bindings[7];
        this.tvCoupon.setTag(null);
        this.tvCouponTag = (android.widget.TextView) bindings[9];
        this.tvCouponTag.setTag(null);
        this.tvOk = (android.widget.TextView) bindings[19];
        this.tvActivityPrice = (android.widget.TextView) bindings[5];
        this.tvActivityPrice.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[10];
        this.tvPrice.setTag(null);
        this.remindView = (com.lanlaria.base.widget.RemindView) bindings[20];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12];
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
            // Id 3 with a value of a different type throws ClassCastException; any other id
            // returns false.
            setEntity((com.lanlaria.mixpacetime.entity.MTSelectTicketEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.lanlaria.mixpacetime.entity.MTSelectTicketEntity entity) {
        this.entity = entity;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll while adding the entity bit.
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
            // Copying and then zeroing under the lock lets updates that arrive mid-pass set new
            // bits and schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String entityActivityPrice = null;
        java.lang.String entityPrice = null;
        java.lang.String entityTitle = null;
        java.lang.String entityAddress = null;
        java.lang.String entityPoster = null;
        boolean entityShowCoupon = false;
        java.lang.String entityStartTime = null;
        // The local copy keeps all eight getter reads on one entity even if setEntity runs at the
        // same time.
        com.lanlaria.mixpacetime.entity.MTSelectTicketEntity entity = this.entity;
        java.lang.String entityEndTime = null;
        int entityShowCouponViewGoneViewVisible = 0;

        // Either bit recomputes every value below; nothing is refreshed selectively.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null entity leaves showCoupon false, which hides the coupon views, and leaves
                // every string null. String.format then yields the text null: the activity price
                // shows null, the time range shows null-null, and the paid price shows its prefix
                // and suffix around null.
                if (entity != null) {
                    // read entity.activity_price
                    entityActivityPrice = entity.getActivity_price();
                    // read entity.price
                    entityPrice = entity.getPrice();
                    // read entity.title
                    entityTitle = entity.getTitle();
                    // read entity.address
                    entityAddress = entity.getAddress();
                    // read entity.showCoupon
                    entityShowCoupon = entity.getShowCoupon();
                    // read entity.start_time
                    entityStartTime = entity.getStart_time();
                    // read entity.end_time
                    entityEndTime = entity.getEnd_time();
                    // read entity.poster
                    entityPoster = entity.getPoster();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityShowCoupon) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read String.format("%s", entity.activity_price)
                entityActivityPrice = java.lang.String.format("%s", entityActivityPrice);
                // read String.format("实际支付：%s元", entity.price)
                entityPrice = java.lang.String.format("实际支付：%s元", entityPrice);
                // read entity.showCoupon ? View.VISIBLE : View.GONE
                entityShowCouponViewGoneViewVisible = entityShowCoupon ? android.view.View.VISIBLE : android.view.View.GONE;
                // read String.format("%s-%s", entity.start_time, entity.end_time)
                entityStartTime = java.lang.String.format("%s-%s", entityStartTime, entityEndTime);
        }
        // Worked example: a start_time of "09:00" and an end_time of "17:00" give tvTime the text
        // 09:00-17:00, held in entityStartTime. With showCoupon true, ivCoupon, viewCouponBg,
        // tvCoupon and tvCouponTag all become VISIBLE, and false makes all four GONE. tvName and
        // tvAddress get the raw title and address.
        if ((dirtyFlags & 0x3L) != 0) {

            // The four coupon views share one computed visibility value, so they always appear or
            // disappear together.
            this.ivCoupon.setVisibility(entityShowCouponViewGoneViewVisible);
            com.lanlaria.image.ImageBindingAdapters.loadImageUrl(this.ivPoster, entityPoster);
            this.viewCouponBg.setVisibility(entityShowCouponViewGoneViewVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, entityAddress);
            this.tvCoupon.setVisibility(entityShowCouponViewGoneViewVisible);
            this.tvCouponTag.setVisibility(entityShowCouponViewGoneViewVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivityPrice, entityActivityPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, entityStartTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, entityTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, entityPrice);
        }
    }
}
