/*
 * Gives the product-and-services editing screen typed access to its title bar, rich text editor,
 * count label, bottom bar and picture button. The constructor resolves the views once through
 * mapBindings, keyed by the id table in the static block, then marks the binding dirty. Since
 * nothing is bound, executeBindings only resets that mark.
 */
package com.lanlaria.teamcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.teamcenter.xrichtext.RichTextEditor;

import com.lanlaria.teamcenter.R;

/**
 * Binding for team_activity_edit_service: the rich text editor of the team's products and services, its count and the bottom bar's picture button; no variables.
 */
@SuppressWarnings("unchecked,deprecation")
public class EditServiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is tied to an array slot. The constructor casts the slot to the view class, so a
        // layout change to a different view type fails here with a ClassCastException.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.etDynamic, 2);
        sViewsWithIds.put(R.id.tvSize, 3);
        sViewsWithIds.put(R.id.llBottom, 4);
        sViewsWithIds.put(R.id.ivPhoto, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleBar;
    /**
     * Declared as RichTextEditor, so the etDynamic view in this layout must be that class, unlike
     * the EditText with the same id on the complaint screen.
     */
    @NonNull
    public final RichTextEditor etDynamic;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final ImageView ivPhoto;
    private long mDirtyFlags = -1L;

    public EditServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five ids at 1 to 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once it has been found; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleView) bindings[1];
        this.etDynamic = (RichTextEditor) bindings[2];
        this.tvSize = (TextView) bindings[3];
        this.llBottom = (LinearLayout) bindings[4];
        this.ivPhoto = (ImageView) bindings[5];
        setRootTag(root);
        // Sets the single flag bit and asks for a first binding pass.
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
            // True from construction or invalidateAll until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
