/*
 * Binds a section title row to an MTUserHomeTitleEntity. The left text is always filled, while the
 * right text and a more icon appear only when the entity reports hasMore. setTitleEntity, or
 * setVariable with id 3, stores the entity and sets dirty bit 0x1, invalidateAll sets 0x2, and
 * each path schedules a rebind. executeBindings takes the bits under the lock, reads the three
 * entity values when either bit is set, and writes them to the views. A divider view is found by
 * id and exposed without bound data.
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
import com.lanlaria.mixpacetime.entity.MTUserHomeTitleEntity;

public class UserHomeTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * viewLine5 is the only view found by id, at slot 4. That is why the constructor leaves the
     * divider's tag alone while clearing the tags of the other four views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private MTUserHomeTitleEntity titleEntity;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final android.view.View dividerLine;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // status bit map
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.viewLine5, 4);
    }

    public UserHomeTitleBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 for the root, 1 to 3 for the left text, right text and more icon, and 4
        // for the divider.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
        this.moreIcon = (ImageView) bindings[3];
        this.moreIcon.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightText = (TextView) bindings[2];
        this.rightText.setTag(null);
        this.leftText = (TextView) bindings[1];
        this.leftText.setTag(null);
        this.dividerLine = (android.view.View) bindings[4];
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
        // Only id 3 is accepted; a non-null value of another type fails the cast with a
        // ClassCastException.
        if (3 == variableId) {
            setTitleEntity((MTUserHomeTitleEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleEntity(@Nullable final MTUserHomeTitleEntity TitleEntity) {
        this.titleEntity = TitleEntity;
        // The OR keeps a pending 0x2 from construction, so both bits can be served by one
        // executeBindings pass.
        synchronized (this) {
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
            // Swapping under the lock lets a setter on another thread raise a new bit after the
            // copy instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleEntityRightString = null;
        java.lang.String titleEntityLeftString = null;
        boolean titleEntityHasMore = false;

        MTUserHomeTitleEntity titleEntity = this.titleEntity;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null entity leaves both strings null and hasMore false, which hides the right side
            // of the row.
            if (titleEntity != null) {
                // read titleEntity.rightString
                titleEntityRightString = titleEntity.getRightString();
                // read titleEntity.leftString
                titleEntityLeftString = titleEntity.getLeftString();
                // read titleEntity.hasMore
                titleEntityHasMore = titleEntity.getHasMore();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (titleEntityHasMore) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: hasMore true shows moreIcon and rightText, while false sets both to GONE.
            // rightText still receives its string while hidden.
            this.moreIcon.setVisibility(titleEntityHasMore ? View.VISIBLE : View.GONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, titleEntityRightString);
            this.rightText.setVisibility(titleEntityHasMore ? View.VISIBLE : View.GONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, titleEntityLeftString);
        }
    }
}
