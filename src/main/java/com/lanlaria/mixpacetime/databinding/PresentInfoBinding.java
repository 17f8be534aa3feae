/*
 * Binds one MTPresentEntity to a single TextView that shows the entity's info string. The entity
 * arrives through setPresent, or through setVariable with id 3; either path sets a dirty bit,
 * announces the change and schedules a rebind. When the rebind runs, executeBindings takes and
 * clears the bits under the object lock, reads info if the entity is non-null, and writes it to
 * infoText.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.mixpacetime.entity.MTPresentEntity;

public class PresentInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No view is found by id, so this stays null and both views come from their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private MTPresentEntity present;
    @NonNull
    public final TextView infoText;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // status bit map
    private long dirtyFlags = -1;

    public PresentInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (TextView) bindings[1];
        this.infoText.setTag(null);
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
        // Any other id returns false and leaves the stored entity unchanged.
        if (3 == variableId) {
            setPresent((MTPresentEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresent(@Nullable final MTPresentEntity Present) {
        this.present = Present;
        synchronized (this) {
            // The OR keeps any bit already pending, so a setPresent right after construction
            // leaves 0x2 | 0x1 = 0x3, and one pass handles both.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String presentInfo = null;

        MTPresentEntity present = this.present;

        // Either bit starts the work: 0x1 from setPresent or 0x2 from invalidateAll. With a null
        // entity, presentInfo stays null and null is what is passed to the view.
        if ((dirtyFlags & 0x3L) != 0) {


            if (present != null) {
                // read present.info
                presentInfo = present.getInfo();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, presentInfo);
        }
    }
}
