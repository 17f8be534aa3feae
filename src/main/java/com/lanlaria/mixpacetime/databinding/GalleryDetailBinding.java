/*
 * Binds one gallery image entity to a detail screen with a collapsing toolbar. setGalleryImage
 * stores the entity, sets bit 0x1 and requests a rebind; executeBindings then copies the entity's
 * title, share subtitle and view count into three text views. invalidateAll sets bit 0x2 instead,
 * and either bit triggers the same text update, so a full invalidation and a new entity take one
 * path. The remaining views, from the AppBarLayout to the RecyclerView, are only looked up and
 * exposed for callers to drive.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.entity.MTGalleryImageEntityVO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GalleryDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 are missing here because titleText, subtitleText and hotNumText are found
        // by their binding tags rather than by id. The id-only views take slots 4 to 13, so the
        // constructor needs a 14-entry array.
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.xRefreshView, 5);
        sViewsWithIds.put(R.id.mCoordinator, 6);
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 8);
        sViewsWithIds.put(R.id.iv_time, 9);
        sViewsWithIds.put(R.id.tv_detail, 10);
        sViewsWithIds.put(R.id.iv_arrows, 11);
        sViewsWithIds.put(R.id.rvList, 12);
        sViewsWithIds.put(R.id.viewRemind, 13);
    }
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView timeImage;
    /**
     * Bit 0x1 means galleryImage changed and bit 0x2 means everything is invalid; the initial -1L
     * sets both.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Read only inside executeBindings. Null is allowed and yields null strings and a zero count.
     */
    @Nullable
    private MTGalleryImageEntityVO mGalleryImage;
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView hotNumText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RemindView remindView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public GalleryDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[7];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[8];
        this.arrowImage = (ImageView) bindings[11];
        this.timeImage = (ImageView) bindings[9];
        this.coordinatorLayout = (CoordinatorLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageList = (RecyclerView) bindings[12];
        this.titleView = (TitleView) bindings[4];
        this.subtitleText = (TextView) bindings[2];
        // Views that carry expressions are located by tag, and the tag is cleared once the view is
        // mapped.
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[10];
        this.hotNumText = (TextView) bindings[3];
        this.hotNumText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.remindView = (RemindView) bindings[13];
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, distinct from setGalleryImage's 0x1, so both can be pending at once;
            // executeBindings tests their union, 0x3.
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
        // Only variable id 3 is accepted and every other id returns false. A non-null value of
        // another type throws ClassCastException at the cast.
        switch (variableId) {
            case 3: {
                setGalleryImage((MTGalleryImageEntityVO) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setGalleryImage(@Nullable MTGalleryImageEntityVO GalleryImage) {
        // Stores the entity, then sets bit 0x1 and notifies listeners of property 3, before
        // scheduling the rebind that pushes the new text into the views.
        this.mGalleryImage = GalleryImage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so all three getters below see the same object even
        // if setGalleryImage runs meanwhile.
        MTGalleryImageEntityVO galleryImage = mGalleryImage;
        java.lang.String titleTextGalleryImageTitle = null;
        java.lang.String hotNumString = null;
        int galleryImageHotNum = 0;
        java.lang.String subtitleTextGalleryImageWxShareSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity the two strings stay null and the count stays 0.
                if (galleryImage != null) {
                    // read galleryImage.title
                    titleTextGalleryImageTitle = galleryImage.getTitle();
                    // read galleryImage.hot_num
                    galleryImageHotNum = galleryImage.getHot_num();
                    // read galleryImage.wx_share_subtitle
                    subtitleTextGalleryImageWxShareSubtitle = galleryImage.getWx_share_subtitle();
                }
            // Formatted even when the entity is null: a hot_num of 25 yields "25次浏览", and a null
            // entity yields "0次浏览".
            hotNumString = java.lang.String.format("%s次浏览", galleryImageHotNum);
        }
        // All three views are set together when either the entity changed or everything was
        // invalidated. A pass whose snapshot has neither bit leaves the text as it was.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextGalleryImageWxShareSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hotNumText, hotNumString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextGalleryImageTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field change callbacks always report unhandled.
        return false;
    }
}
