/*
 * Puts the text of an MTUserHomeEmpty into the single TextView of an empty-state layout.
 * setUserHomeEmpty stores the object and sets dirty bit 0, and invalidateAll sets bit 1. The later
 * executeBindings takes and clears the bits under the lock and writes the text when either is set.
 * The object is not observed, so a changed text shows only after the object is set again.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.mixpacetime.entity.MTUserHomeEmpty;

public class UserHomeEmptyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because the layout has no ID-only views; both of its views are found as bound
        // views.
        sViewsWithIds = null;
    }

    @NonNull
    public final TextView textView;
    // variables
    @Nullable
    private MTUserHomeEmpty userHomeEmpty;
    // bit 0: variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout root;

    public UserHomeEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root at 0 and the text view at 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // The first pass is scheduled at once, so the text view is written even before any object
        // is set.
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
        // 3 is the only accepted ID; any other returns false, and a value of the wrong type throws
        // ClassCastException.
        if (3 == variableId) {
            setUserHomeEmpty((MTUserHomeEmpty) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserHomeEmpty(@Nullable MTUserHomeEmpty UserHomeEmpty) {
        // Stored outside the lock; the pass uses whatever object is present when it runs.
        this.userHomeEmpty = UserHomeEmpty;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a later change to the object's text is not picked up by itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String userHomeEmptyText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock so a set made during this pass is kept for the
            // next one.
            this.dirtyFlags = 0;
        }
        MTUserHomeEmpty userHomeEmpty = this.userHomeEmpty;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null object leaves the text null, and the view is still written, so its previous
            // text is replaced rather than kept.
            if (userHomeEmpty != null) {
                // read userHomeEmpty.text
                userHomeEmptyText = userHomeEmpty.getText();
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, userHomeEmptyText);
        }
    }
}
