/*
 * Holds typed references to the views of an agreement layout that has no binding variables. The
 * constructor has the data binding library walk the inflated tree once and fill an array whose
 * slots are fixed by sViewsWithIds, then casts each slot to its field. mDirtyFlags, guarded by the
 * instance lock, is set by invalidateAll and read and cleared by executeBindings; with no
 * variables, a rebind only clears it.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.lanlaria.base.widget.TitleView;

public class AgreementBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array returned by mapBindings; slot 0 is reserved
        // for the root, so numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.title, 1);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.line, 2);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.pdfView, 3);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.line2, 4);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.ckAgree, 5);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.tvAgree, 6);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.btnGo, 7);
    }

    @NonNull
    public final TextView btnGo;
    @NonNull
    public final CheckBox ckAgree;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final TitleView title;
    @NonNull
    public final TextView tvAgree;
    /**
     * Starts with all bits set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AgreementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 is the root slot plus the seven ids above. A new id with slot 8 or higher
        // needs this number raised, or its array index falls out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnGo = (TextView) bindings[7];
        this.ckAgree = (CheckBox) bindings[5];
        this.line = (View) bindings[2];
        this.line2 = (View) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.pdfView = (PDFView) bindings[3];
        this.title = (TitleView) bindings[1];
        this.tvAgree = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1L, counts as pending.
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
            // Reading and clearing happen under one lock, so a concurrent invalidateAll is not
            // lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
