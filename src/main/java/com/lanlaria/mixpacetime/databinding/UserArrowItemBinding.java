/*
 * Binds an MTUserEntity to a list row: a circular face image loaded from the user's poster URL,
 * the name, and the position description. An arrow icon carries no data and is only exposed as a
 * field. setUser, or setVariable with id 3, stores the user, sets dirty bit 0x1 and schedules a
 * rebind, while invalidateAll replaces all the bits with 0x2. executeBindings swaps the bits out
 * under the lock and, if either is set, pushes the three values to their views.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.entity.MTUserEntity;

public class UserArrowItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only iv_arrows is found by id, at slot 4. Slots 1 to 3 come from the binding tags on the
     * face, name and position views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private MTUserEntity user;
    @NonNull
    public final TextView positionText;
    @NonNull
    public final ImageView faceImage;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // status bit map
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_arrows, 4);
    }

    public UserArrowItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
        // arrowIcon keeps its tag because it was found by id, not by a binding tag.
        this.arrowIcon = (ImageView) bindings[4];
        this.faceImage = (ImageView) bindings[1];
        this.faceImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positionText = (TextView) bindings[3];
        this.positionText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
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
        // Only id 3 is accepted; for any other id, false tells the caller the variable was not
        // taken.
        if (3 == variableId) {
            setUser((MTUserEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable final MTUserEntity User) {
        this.user = User;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property id 3 to registered listeners before requesting the rebind; the views
        // only change once executeBindings runs.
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
        // Copying and then zeroing inside one lock means a setUser from another thread after the
        // copy raises a fresh bit and a new rebind, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userPositionDesc = null;
        java.lang.String userName = null;
        java.lang.String userPoster = null;

        MTUserEntity user = this.user;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no user, all three locals stay null, and null text and a null URL are still
            // passed to the adapters below.
            if (user != null) {
                // read user.position_desc
                userPositionDesc = user.getPosition_desc();
                // read user.name
                userName = user.getName();
                // read user.poster
                userPoster = user.getPoster();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanlaria.image.ImageBindingAdapters.loadCirclePlaceholderImageUrl(this.faceImage, userPoster);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, userPositionDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userName);
        }
    }
}
