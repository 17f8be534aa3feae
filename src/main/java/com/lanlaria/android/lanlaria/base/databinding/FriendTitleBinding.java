/*
 * Binds the left and right strings of a FriendTitleEntity into two TextViews of a layout rooted in
 * a ConstraintLayout, using Android data binding. The constructor places the inflated views into
 * five slots, keeps them as fields, then calls invalidateAll so the first frame gets bound.
 * setEntity and invalidateAll set bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings later swaps the flags to zero and writes the text only when a relevant
 * bit is set.
 */
package com.lanlaria.android.lanlaria.base.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.base.entity.FriendTitleEntity;

public class FriendTitleBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are found by id and put at fixed slots:
        // iv_arrows at slot 4 and line at slot 3. The root and the two bound text views fill slots
        // 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrows, 4);
        sViewsWithIds.put(R.id.line, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivArrows;
    @NonNull
    public final android.widget.TextView leftText;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.TextView rightText;
    // variables
    @Nullable
    private FriendTitleEntity mEntity;

    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a new entity and bit 0x2 marks a full invalidation. The field starts as -1
     * (all bits set) until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FriendTitleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // The count of 5 must be the highest slot index plus one, and each cast below relies on
        // its slot holding that view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivArrows = (android.widget.ImageView) bindings[4];
        this.line = (android.view.View) bindings[3];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to find the bound views leaves those views free
        // for other tag use.
        this.rootLayout.setTag(null);
        this.leftText = (android.widget.TextView) bindings[1];
        this.leftText.setTag(null);
        this.rightText = (android.widget.TextView) bindings[2];
        this.rightText.setTag(null);
        setRootTag(root);
        // This binds once even if setEntity is never called, and an entity that is still null
        // leaves both strings null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a new entity or an invalidation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller knows this
        // binding does not hold it.
        if (3 == variableId) {
            setEntity((FriendTitleEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored outside the lock, then bit 0x1 is set, listeners are notified with
     * the same id 3, and a rebind is scheduled.
     */
    public void setEntity(@Nullable FriendTitleEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Entity fields are read once per pass and not observed, so changing entity.left or
        // entity.right shows nothing until setEntity or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during binding sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityRight = null;
        java.lang.String entityLeft = null;
        com.lanlaria.base.entity.FriendTitleEntity entity = mEntity;

        // The mask 0x3 covers both bits; after construction the flags are 0x2, and 0x2 & 0x3 = 2,
        // so this block runs even with no entity.
        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.right
                    entityRight = entity.right;
                    // read entity.left
                    entityLeft = entity.left;
                }
        }
        // Both views are written together, so a null entity passes null to setText for each of
        // them.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, entityLeft);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, entityRight);
        }
    }
}
