/*
 * Holds the avatar image, name text and position text of a user face item, found by id through two
 * R classes, together with its public root ConstraintLayout. It binds no data. Construction maps
 * the views once and schedules a single rebind, and that rebind only clears the dirty flag.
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

import com.lanlaria.android.lanlaria.R;

public class UserFaceItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_face, 1);
        // Only the name slot uses the imcenter R class; iv_face and tv_position come from the
        // imported R. Slots 1 to 3 feed the avatar, name and position fields in that order.
        sViewsWithIds.put(com.lanlaria.imcenter.R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_position, 3);
    }

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView position;
    @NonNull
    public final ConstraintLayout rootLayout;

    public UserFaceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root carries a binding tag to remove. The avatar, name and position views are
        // found by id.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[2];
        this.position = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit. Setting it keeps hasPendingBindings true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock is all this pass does, since there are no
            // variables to apply.
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared after the constructor, but assigned there from slot 2. As a final field it has to
     * be assigned exactly once in the constructor.
     */
    @NonNull
    public final TextView name;
    /**
     * All bits are set before the constructor body runs; invalidateAll then narrows this to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
