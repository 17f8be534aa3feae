/*
 * Holds references to the four views of a PDF agreement layout: the root LinearLayout, a title
 * bar, a content container and a PDFView. The layout has no binding variables. The constructor
 * fills a 4-slot array through mapBindings at the positions in sViewsWithIds and casts each slot.
 * After that, only mDirtyFlags changes: invalidateAll sets it and executeBindings clears it under
 * the instance lock.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.lanlaria.base.widget.TitleView;

public class PdfAgreementBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Uses slots 1 to 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.title, 1);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.content, 2);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.pdfView, 3);
    }

    @NonNull
    public final LinearLayout content;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final TitleView title;
    /**
     * -1L marks every bit dirty until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PdfAgreementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root plus the three ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Cleared here; setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        this.pdfView = (PDFView) bindings[3];
        this.title = (TitleView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Copy and reset happen under one lock, so hasPendingBindings is false until the next
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
