/*
 * Fills a welfare detail screen from one MTWelfareDetailEntity. setEntity, or setVariable with id
 * 3, stores the entity and sets dirty bit 0x1. The scheduled executeBindings then copies its image
 * url, titles, description and usage fields into the bound views, and shows the coupon layout only
 * when has_coupon_btn is 1. Views in slots 1 to 14 carry binding tags that the constructor clears;
 * slots 15 to 28 are plain views located by id. mDirtyFlags, guarded by synchronized(this), is the
 * state shared by the setters and the binding pass.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.image.ImageBindingAdapters;
import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.entity.MTWelfareDetailEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WelfareDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Id-mapped views start at slot 15 because slots 1 to 14 hold the tagged views that
        // receive entity data. The highest slot, 28, gives the array size of 29.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.xRefreshView, 16);
        sViewsWithIds.put(R.id.line1, 17);
        sViewsWithIds.put(R.id.viewLine1, 18);
        sViewsWithIds.put(R.id.line2, 19);
        sViewsWithIds.put(R.id.viewLine2, 20);
        sViewsWithIds.put(R.id.tv_available_date_title, 21);
        sViewsWithIds.put(R.id.tv_available_time_title, 22);
        sViewsWithIds.put(R.id.tv_use_times_title, 23);
        sViewsWithIds.put(R.id.tv_use_place_title, 24);
        sViewsWithIds.put(R.id.tv_use_rule_title, 25);
        sViewsWithIds.put(R.id.tv_use_way_title, 26);
        sViewsWithIds.put(R.id.tv_attention_title, 27);
        sViewsWithIds.put(R.id.viewRemind, 28);
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    /**
     * The last entity passed to setEntity. Null is allowed: it leaves every bound text null and
     * the coupon layout GONE.
     */
    @Nullable
    private MTWelfareDetailEntity mEntity;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout couponLayout;
    @NonNull
    public final TitleView title;
    @NonNull
    public final TextView smallTitle;
    @NonNull
    public final TextView attention;
    @NonNull
    public final TextView attentionTitle;
    @NonNull
    public final TextView availableDate;
    @NonNull
    public final TextView availableDateTitle;
    @NonNull
    public final TextView availableTime;
    @NonNull
    public final TextView availableTimeTitle;
    @NonNull
    public final TextView ruleTitle;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView descriptionTitle;
    @NonNull
    public final TextView welfareTitle;
    @NonNull
    public final TextView usePlace;
    @NonNull
    public final TextView usePlaceTitle;
    @NonNull
    public final TextView useRule;
    @NonNull
    public final TextView useRuleTitle;
    @NonNull
    public final TextView useTimes;
    @NonNull
    public final TextView useTimesTitle;
    @NonNull
    public final TextView useWay;
    @NonNull
    public final TextView useWayTitle;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine2;
    @NonNull
    public final RemindView viewRemind;
    @NonNull
    public final SmartRefreshLayout xRefreshView;

    public WelfareDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each tagged view below gets setTag(null) once it is stored in its field. The id-mapped
        // views, such as title in slot 15, are only cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.line1 = (View) bindings[17];
        this.line2 = (View) bindings[19];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // couponLayout takes only its visibility from the entity, driven by has_coupon_btn.
        this.couponLayout = (android.widget.RelativeLayout) bindings[14];
        this.couponLayout.setTag(null);
        this.title = (com.lanlaria.base.widget.TitleView) bindings[15];
        this.smallTitle = (android.widget.TextView) bindings[3];
        this.smallTitle.setTag(null);
        this.attention = (android.widget.TextView) bindings[13];
        this.attention.setTag(null);
        this.attentionTitle = (android.widget.TextView) bindings[27];
        this.availableDate = (android.widget.TextView) bindings[7];
        this.availableDate.setTag(null);
        this.availableDateTitle = (android.widget.TextView) bindings[21];
        this.availableTime = (android.widget.TextView) bindings[8];
        this.availableTime.setTag(null);
        this.availableTimeTitle = (android.widget.TextView) bindings[22];
        this.ruleTitle = (android.widget.TextView) bindings[6];
        this.ruleTitle.setTag(null);
        // textView shows entity.description, written in executeBindings.
        this.textView = (android.widget.TextView) bindings[5];
        this.textView.setTag(null);
        this.descriptionTitle = (android.widget.TextView) bindings[4];
        this.descriptionTitle.setTag(null);
        this.welfareTitle = (android.widget.TextView) bindings[2];
        this.welfareTitle.setTag(null);
        this.usePlace = (android.widget.TextView) bindings[10];
        this.usePlace.setTag(null);
        this.usePlaceTitle = (android.widget.TextView) bindings[24];
        this.useRule = (android.widget.TextView) bindings[11];
        this.useRule.setTag(null);
        this.useRuleTitle = (android.widget.TextView) bindings[25];
        this.useTimes = (android.widget.TextView) bindings[9];
        this.useTimes.setTag(null);
        this.useTimesTitle = (android.widget.TextView) bindings[23];
        this.useWay = (android.widget.TextView) bindings[12];
        this.useWay.setTag(null);
        this.useWayTitle = (android.widget.TextView) bindings[26];
        this.viewLine1 = (View) bindings[18];
        this.viewLine2 = (View) bindings[20];
        this.viewRemind = (com.lanlaria.base.widget.RemindView) bindings[28];
        this.xRefreshView = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[16];
        setRootTag(root);
        // invalidateAll sets 0x2L here, so the first pass runs even before any entity is set. That
        // pass writes null texts and GONE visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything and bit 0x1 means the entity changed.
            // executeBindings tests both through the 0x3L mask.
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
        // Id 3 is the only variable this binding accepts; any other id returns false and changes
        // nothing. A value for id 3 that is not an MTWelfareDetailEntity throws ClassCastException
        // at the cast.
        if (3 == variableId) {
            setEntity((MTWelfareDetailEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable MTWelfareDetailEntity Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            // ORing keeps any pending 0x2 bit, so a setEntity that follows invalidateAll still
            // gets a full pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that property id 3 changed. The rebind request
        // that follows is what carries the new entity to the views.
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
        // Read-and-clear happens under the lock, so a setEntity racing this pass leaves its 0x1
        // bit for the next pass instead of having it lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityImg = null;
        java.lang.String entityAttention = null;
        java.lang.String entityUsePlace = null;
        java.lang.String entityAvailableDate = null;
        java.lang.String entityUseRule = null;
        java.lang.String entitySmallTitle = null;
        boolean entityHasCouponBtnInt1 = false;
        java.lang.String entityTitle = null;
        java.lang.String entityDescriptionTitle = null;
        java.lang.String entityRuleTitle = null;
        // mEntity is read once into a local, so every getter below reads the same object even if
        // setEntity replaces the field mid-pass.
        com.lanlaria.mixpacetime.entity.MTWelfareDetailEntity entity = mEntity;
        java.lang.String entityDescription = null;
        java.lang.String entityAvailableTime = null;
        java.lang.String entityUseTimes = null;
        java.lang.String entityUseWay = null;
        int couponLayoutVisibility = 0;

        // True when either bit is set. For example, after setEntity alone dirtyFlags is 0x1, and
        // 0x1 & 0x3 = 0x1, so the entity is read.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null entity every local keeps its default: the strings stay null and
                // entityHasCouponBtnInt1 stays false.
                if (entity != null) {
                    // read entity.has_coupon_btn
                    entityHasCouponBtnInt1 = entity.getHas_coupon_btn() == 1;
                    // read entity.attention
                    entityAttention = entity.getAttention();
                    // read entity.use_place
                    entityUsePlace = entity.getUse_place();
                    // read entity.available_date
                    entityAvailableDate = entity.getAvailable_date();
                    // read entity.use_rule
                    entityUseRule = entity.getUse_rule();
                    // read entity.small_title
                    entitySmallTitle = entity.getSmall_title();
                    // read entity.img
                    entityImg = entity.getImg();
                    // read entity.title
                    entityTitle = entity.getTitle();
                    // read entity.description_title
                    entityDescriptionTitle = entity.getDescription_title();
                    // read entity.rule_title
                    entityRuleTitle = entity.getRule_title();
                    // read entity.description
                    entityDescription = entity.getDescription();
                    // read entity.available_time
                    entityAvailableTime = entity.getAvailable_time();
                    // read entity.use_times
                    entityUseTimes = entity.getUse_times();
                    // read entity.use_way
                    entityUseWay = entity.getUse_way();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(entityHasCouponBtnInt1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                        // read entity.has_coupon_btn == 1 ? View.VISIBLE : View.GONE
                        couponLayoutVisibility = ((entityHasCouponBtnInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        }
        // The view writes use the same mask test, so they run on exactly the passes where the
        // entity fields were read.
        if ((dirtyFlags & 0x3L) != 0) {

                // The img string passed to loadImageUrl is null when no entity is set.
                com.lanlaria.image.ImageBindingAdapters.loadImageUrl(this.image, entityImg);
                // Example: has_coupon_btn of 1 gives VISIBLE. A value of 0 or 2, or a null entity,
                // gives GONE.
                this.couponLayout.setVisibility(couponLayoutVisibility);
                TextViewBindingAdapter.setText(this.smallTitle, entitySmallTitle);
                TextViewBindingAdapter.setText(this.attention, entityAttention);
                TextViewBindingAdapter.setText(this.availableDate, entityAvailableDate);
                TextViewBindingAdapter.setText(this.availableTime, entityAvailableTime);
                TextViewBindingAdapter.setText(this.ruleTitle, entityRuleTitle);
                // The description goes to textView, while descriptionTitle below receives
                // description_title.
                TextViewBindingAdapter.setText(this.textView, entityDescription);
                TextViewBindingAdapter.setText(this.descriptionTitle, entityDescriptionTitle);
                // entity.title goes to welfareTitle, because the title field holds the TitleView
                // header, which is never written here.
                TextViewBindingAdapter.setText(this.welfareTitle, entityTitle);
                TextViewBindingAdapter.setText(this.usePlace, entityUsePlace);
                TextViewBindingAdapter.setText(this.useRule, entityUseRule);
                TextViewBindingAdapter.setText(this.useTimes, entityUseTimes);
                TextViewBindingAdapter.setText(this.useWay, entityUseWay);
        }
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 0x2L. Bits
     * 0x4 and 0x8 appear only in the local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
        flag 2 (0x4L): entity.has_coupon_btn == 1 ? View.VISIBLE : View.GONE == false
        flag 3 (0x8L): entity.has_coupon_btn == 1 ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
