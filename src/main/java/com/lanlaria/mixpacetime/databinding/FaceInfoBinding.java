/*
 * Gives typed access to the face image, title text and info text views of a layout with a
 * ConstraintLayout root, and binds no data variables. The constructor finds the views through
 * mapBindings and then calls invalidateAll, which sets dirty bit 0x1 and schedules a rebind.
 * executeBindings later just zeroes the bits, so hasPendingBindings returns true until that pass
 * and false after it, and no view is touched.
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

public class FaceInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Supplies the slot for each view found by id: iv_face goes to 1, tv_title to 2 and tv_info to
     * 3, matching the casts in the constructor, while slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final ImageView faceImage;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    // status bit map
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_face, 1);
        sViewsWithIds.put(com.lanlaria.mxpresso.R.id.tv_title, 2);
        sViewsWithIds.put(com.lanlaria.meetingcenter.R.id.tv_info, 3);
    }

    public FaceInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The count 4 sizes the returned array to hold the root at index 0 plus the three
        // id-mapped views at 1 to 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds);
        this.faceImage = (ImageView) bindings[1];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because the other three views were found by id rather
        // than by a binding tag.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.infoText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
