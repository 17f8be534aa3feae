/*
 * Binds one order row to an OrderAllEntity: setEntity stores the entity, marks it dirty and
 * schedules a rebind, and executeBindings later copies the entity's title and status name into two
 * text views. Dirty bits live in mDirtyFlags under this object's lock, and the entity bit and the
 * full-rebind bit lead to the same refresh. The four name text views are only mapped for callers
 * and receive no values here.
 */
package com.lanlaria.ordercenter.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.ordercenter.R;
import com.lanlaria.ordercenter.entity.OrderAllEntity;

public class OrderAllItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Only the four name views are looked up by id; the title and status views in slots 1 and
        // 2 have no entry here and are found through their layout tags, which is why the
        // constructor clears those tags.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tv_name_1, 3);
        viewsWithIds.put(R.id.tv_name_2, 4);
        viewsWithIds.put(R.id.tv_name_3, 5);
        viewsWithIds.put(R.id.tv_name_4, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final TextView name1Text;
    @NonNull
    public final TextView name2Text;
    @NonNull
    public final TextView name3Text;
    @NonNull
    public final TextView name4Text;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView statusText;
    // variables
    @Nullable
    private OrderAllEntity mEntity;
    // bit 0: entity changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public OrderAllItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root at 0, title and status at 1 and 2, the four names at 3 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name1Text = (TextView) bindings[3];
        this.name2Text = (TextView) bindings[4];
        this.name3Text = (TextView) bindings[5];
        this.name4Text = (TextView) bindings[6];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which on its own still meets the 0x3 mask in executeBindings,
                // so a full rebind rereads the entity even though bit 0 is cleared.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the entity variable
        if (3 == variableId) {
            setEntity((OrderAllEntity) variable);
        }
        else {
            // Any other id is reported as not handled, so a caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then skips the getters and writes the null-derived text
     * described in executeBindings.
     */
    public void setEntity(@Nullable OrderAllEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 3 changed, then schedules
        // executeBindings to apply the new entity.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityTitle = null;
        java.lang.String entityTitle2Android = null;
        java.lang.String entityStatusName = null;

        OrderAllEntity entity = mEntity;

        // Either dirty bit triggers a reread; with neither set, both views keep their current
        // text.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity both strings stay null.
                if (entity != null) {
                    // read entity.title
                    entityTitle = entity.getTitle();
                    // read entity.status_name
                    entityStatusName = entity.getStatus_name();
                }


                // String.format with %s renders a null title as the four characters null, so with
                // no entity titleText shows that word while statusText is given null.
                entityTitle2Android = String.format("%s", entityTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter compares against the view's current text and skips the update when they
            // match.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, entityTitle2Android);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, entityStatusName);
        }
    }
}
