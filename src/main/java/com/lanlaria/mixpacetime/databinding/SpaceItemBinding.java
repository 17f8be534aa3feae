/*
 * Fills one space list row from an MTSpaceEntity: its name, address, count text and image URL go
 * to views, and two integer flags decide whether the star and time icons are shown. setSpace
 * stores the entity and sets dirty bit 0, and invalidateAll sets bit 1. Either one leads to a
 * later executeBindings that takes and clears the bits under the lock and rewrites every bound
 * view. The entity is not observed, so it must be set again for edits to show.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.entity.MTSpaceEntity;

public class SpaceItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider line is the only ID-only view, at slot 7; slots 1 to 6 are bound views.
        sViewsWithIds.put(R.id.viewLine1, 7);
    }

    @NonNull
    public final TextView addressText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView numText;
    @NonNull
    public final ImageView starIcon;
    @NonNull
    public final ImageView timeIcon;
    @NonNull
    public final View viewLine1;
    // variables
    @Nullable
    private MTSpaceEntity space;
    // bit 0: variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout root;

    public SpaceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root, six bound views and the divider.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addressText = (android.widget.TextView) bindings[4];
        this.addressText.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.numText = (android.widget.TextView) bindings[6];
        this.numText.setTag(null);
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.starIcon = (android.widget.ImageView) bindings[5];
        this.starIcon.setTag(null);
        this.timeIcon = (android.widget.ImageView) bindings[2];
        // Tags are cleared on the root and the six bound views, but not on the divider.
        this.timeIcon.setTag(null);
        this.viewLine1 = (android.view.View) bindings[7];
        setRootTag(root);
        // The first pass runs on the full-rebind bit, so with no entity set both icons are hidden
        // and the texts are written with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 3 is the only accepted variable ID; anything else returns false, and a value of the
        // wrong type throws ClassCastException.
        if (3 == variableId) {
            setSpace((MTSpaceEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSpace(@Nullable MTSpaceEntity Space) {
        // Stored outside the lock; the pass uses the entity present when it runs.
        this.space = Space;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means the entity's fields are not watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock so bits set during the pass survive for the next
            // one.
            this.dirtyFlags = 0;
        }
        MTSpaceEntity space = this.space;
        java.lang.String spaceNumStr = null;
        java.lang.String spaceImg = null;
        java.lang.String spaceName = null;
        java.lang.String spaceAddress = null;
        int spaceHasStar = 0;
        int spaceIsKnowTime = 0;
        boolean isKnowTime = false;
        int isKnowTimeViewTimeIconAndroidVisibl = 0;
        boolean hasStar = false;
        int hasStarViewStarIconAndroidVisibilit = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null space the two ints stay 0, so both icons end up GONE and all three texts
            // null.
            if (space != null) {
                // read space.numStr
                spaceNumStr = space.getNum_str();
                // read space.img
                spaceImg = space.getImg();
                // read space.name
                spaceName = space.getName();
                // read space.address
                spaceAddress = space.getAddress();
                // read space.hasStar
                spaceHasStar = space.getHas_star();
                // read space.isKnowTime
                spaceIsKnowTime = space.is_know_time();
            }


            // read space.isKnowTime == 1
            isKnowTime = spaceIsKnowTime == 1;
            // read space.hasStar == 1
            hasStar = spaceHasStar == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (isKnowTime) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasStar) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read space.isKnowTime == 1 ? View.VISIBLE : View.GONE
            isKnowTimeViewTimeIconAndroidVisibl = ((isKnowTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read space.hasStar == 1 ? View.VISIBLE : View.GONE
            hasStarViewStarIconAndroidVisibilit = ((hasStar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // An icon is shown only when its flag equals exactly 1: has_star 1 gives VISIBLE,
            // while 0, 2 or -1 all give GONE, which also frees the icon's layout space.
            this.starIcon.setVisibility(hasStarViewStarIconAndroidVisibilit);
            // The image URL is handed to ImageBindingAdapters.loadImageUrl, even when it is null.
            com.lanlaria.image.ImageBindingAdapters.loadImageUrl(this.image, spaceImg);
            // is_know_time follows the same rule: 1 shows the time icon and any other value
            // removes it.
            this.timeIcon.setVisibility(isKnowTimeViewTimeIconAndroidVisibl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numText, spaceNumStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, spaceName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, spaceAddress);
        }
    }
}
