/*
 * Binds an MTUserEntity to a user row. The poster URL goes to a circular image adapter, the name
 * to tvTitle, and the position description to tvInfo. An inner ConstraintLayout, cl_content, is
 * found by id and exposed as contentLayout with no bound data. setUser, or setVariable with id 3,
 * raises dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2 instead.
 * executeBindings clears the bits under the lock and, when either was set, reads the three values
 * once and hands them to the views.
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

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.mixpacetime.entity.MTUserEntity;

public class UserItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only cl_content is found by id, at slot 4; the face, title and info views at 1 to 3 come
     * from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private MTUserEntity user;
    @NonNull
    public final android.support.constraint.ConstraintLayout contentLayout;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView faceImage;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // status bit map
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.cl_content, 4);
    }

    public UserItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
        // contentLayout is not untagged because its slot came from the id map, not from a binding
        // tag.
        this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[4];
        this.faceImage = (ImageView) bindings[1];
        this.faceImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvInfo = (TextView) bindings[3];
        this.tvInfo.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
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
        // Only id 3 is accepted; a non-null value that is not an MTUserEntity fails the cast with
        // a ClassCastException.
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
        // Announces property id 3 to registered listeners, then requests a rebind; the views only
        // change once executeBindings runs.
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
        // Copying and zeroing under one lock keeps a concurrent setUser from losing its bit
        // between the read and the reset.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userPositionDesc = null;
        java.lang.String userName = null;
        java.lang.String userPoster = null;

        MTUserEntity user = this.user;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null user, all three locals stay null and are still passed to the image and
            // text adapters.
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

            com.lanlaria.image.ImageBindingAdapters.loadCircleImageUrl(this.faceImage, userPoster);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, userPositionDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, userName);
        }
    }
}
