/*
 * Shows one MTSpaceDetailEntity on a space detail screen: five of its string fields go to four
 * text views and one image view, while the title bar, refresh layout, list, web view, divider
 * lines and reminder view are only resolved by ID and left to calling code. setSpaceDetail stores
 * the entity, sets dirty bit 0 and requests a rebind, and invalidateAll sets bit 1.
 * executeBindings, run later, takes and clears the bits under the lock and writes all five views
 * whenever either bit was set. The entity is not observed, so edits to it show only after it is
 * set again.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.entity.MTSpaceDetailEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpaceDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.xRefreshView, 7);
        sViewsWithIds.put(R.id.viewLine1, 8);
        sViewsWithIds.put(R.id.rvSpace, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.viewLine2, 11);
        sViewsWithIds.put(R.id.webView, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.viewLine3, 14);
        // This ID comes from the R class of the com.lanlaria.imcenter package rather than this
        // app's, and it locates the view cast into slot 15.
        sViewsWithIds.put(com.lanlaria.imcenter.R.id.iv_icon, 15);
        sViewsWithIds.put(R.id.viewRemind, 16);
    }

    @NonNull
    public final ImageView addressImage;
    @NonNull
    public final TextView exclusiveText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RemindView remind;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final RecyclerView spaceList;
    @NonNull
    public final TextView spaceAddress;
    @NonNull
    public final TextView spaceAddressText;
    @NonNull
    public final TextView spaceText;
    @NonNull
    public final TitleView title;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine2;
    @NonNull
    public final View viewLine3;
    @NonNull
    public final WebView webView;
    // variables
    @Nullable
    private MTSpaceDetailEntity spaceDetail;
    // bit 0: variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout root;

    public SpaceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 slots: the root at 0, five bound views at 1 to 5 and eleven ID-only views at 6 to 16,
        // matching the casts below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.addressImage = (android.widget.ImageView) bindings[5];
        // Only the root and the bound views (slots 0 to 5) get their tag cleared; the ID-only
        // views keep theirs.
        this.addressImage.setTag(null);
        this.exclusiveText = (android.widget.TextView) bindings[1];
        this.exclusiveText.setTag(null);
        this.icon = (android.widget.ImageView) bindings[15];
        this.line1 = (android.view.View) bindings[10];
        this.line2 = (android.view.View) bindings[13];
        this.remind = (RemindView) bindings[16];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.spaceAddress = (android.widget.TextView) bindings[4];
        this.spaceAddress.setTag(null);
        this.spaceAddressText = (android.widget.TextView) bindings[3];
        this.spaceAddressText.setTag(null);
        // Field names do not always match IDs: spaceList is rvSpace (slot 9), remind is viewRemind
        // (16), icon is iv_icon (15) and refreshLayout is xRefreshView (7), so look a view up by
        // slot when changing the layout.
        this.spaceList = (android.support.v7.widget.RecyclerView) bindings[9];
        this.spaceText = (android.widget.TextView) bindings[2];
        this.spaceText.setTag(null);
        this.title = (TitleView) bindings[6];
        this.viewLine1 = (android.view.View) bindings[8];
        this.viewLine2 = (android.view.View) bindings[11];
        this.viewLine3 = (android.view.View) bindings[14];
        this.webView = (android.webkit.WebView) bindings[12];
        this.refreshLayout = (SmartRefreshLayout) bindings[7];
        setRootTag(root);
        // Sets the flags to the full-rebind bit and schedules the first pass, so the five views
        // are written even if no entity arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, because a full rebind covers a pending variable change.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the ID of the one variable; any other ID returns false, and a value of another type
        // throws ClassCastException.
        if (3 == variableId) {
            setSpaceDetail((MTSpaceDetailEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSpaceDetail(@Nullable MTSpaceDetailEntity SpaceDetail) {
        // Written outside the lock; the pass reads whatever entity is stored when it runs.
        this.spaceDetail = SpaceDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners get the change for ID 3 at once; the views change only on the later pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field of the entity triggers a rebind by itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot, then clear under the lock, so a setter that runs during this pass sets
            // bits for the next pass instead of having them erased.
            this.dirtyFlags = 0;
        }
        MTSpaceDetailEntity spaceDetail = this.spaceDetail;
        java.lang.String spaceDetailSpaceText = null;
        java.lang.String spaceDetailSpaceAddressText = null;
        java.lang.String spaceDetailSpaceAddress = null;
        java.lang.String spaceDetailAddressImgUrl = null;
        java.lang.String spaceDetailExclusiveText = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null entity leaves all five locals null, and the views are still written with
            // those nulls; nothing is formatted here, so each view gets the getter's value exactly
            // as returned.
            if (spaceDetail != null) {
                // read spaceDetail.spaceText
                spaceDetailSpaceText = spaceDetail.getSpace_text();
                // read spaceDetail.spaceAddressText
                spaceDetailSpaceAddressText = spaceDetail.getSpace_address_text();
                // read spaceDetail.spaceAddress
                spaceDetailSpaceAddress = spaceDetail.getSpace_address();
                // read spaceDetail.exclusiveText
                spaceDetailExclusiveText = spaceDetail.getExclusive_text();
                // read spaceDetail.addressImgUrl
                spaceDetailAddressImgUrl = spaceDetail.getAddress_img_url();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The address image URL goes through ImageBindingAdapters.loadImageUrl; the other four
            // values are plain text.
            com.lanlaria.image.ImageBindingAdapters.loadImageUrl(this.addressImage, spaceDetailAddressImgUrl);
            // spaceAddress and spaceAddressText are fed by different getters (space_address and
            // space_address_text), so keep them apart when editing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.spaceAddress, spaceDetailSpaceAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.spaceAddressText, spaceDetailSpaceAddressText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.spaceText, spaceDetailSpaceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.exclusiveText, spaceDetailExclusiveText);
        }
    }
}
