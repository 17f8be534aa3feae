/*
 * Keeps a title bar, six ImageViews and a RelativeLayout from one layout as final fields so its
 * screen can address each one directly. The constructor maps them in one walk of the tree,
 * replaces the root's layout tag with a link to this binding, and flags a first rebind. After that
 * the dirty-flag word is the sole changing state; it is read and written only under this object's
 * lock, and rebinding alters no view.
 */
package com.lanlaria.circle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.circle.R;

/**
 * Binding for circle_welcome_4_activity: the views its screen reads, mapped by id; no variables.
 */
public class CircleWelcome4Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 follow the ids in table order, with ivFace1 in 2 through ivFace6 in 7,
        // leaving slot 0 to the root; that is why mapBindings gets 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.ivFace1, 2);
        sViewsWithIds.put(R.id.ivFace2, 3);
        sViewsWithIds.put(R.id.ivFace3, 4);
        sViewsWithIds.put(R.id.ivFace4, 5);
        sViewsWithIds.put(R.id.ivFace5, 6);
        sViewsWithIds.put(R.id.ivFace6, 7);
        sViewsWithIds.put(R.id.rlSubmit, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleBar;
    @NonNull
    public final ImageView ivFace1;
    @NonNull
    public final ImageView ivFace2;
    @NonNull
    public final ImageView ivFace3;
    @NonNull
    public final ImageView ivFace4;
    @NonNull
    public final ImageView ivFace5;
    @NonNull
    public final ImageView ivFace6;
    @NonNull
    public final RelativeLayout rlSubmit;
    /**
     * -1 sets all 64 bits, so the binding reads as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public CircleWelcome4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A view whose id is not in the table is skipped. A table id absent from the tree leaves
        // its slot null, and that null lands in the matching field.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (TitleView) bindings[1];
        this.ivFace1 = (ImageView) bindings[2];
        this.ivFace2 = (ImageView) bindings[3];
        this.ivFace3 = (ImageView) bindings[4];
        this.ivFace4 = (ImageView) bindings[5];
        this.ivFace5 = (ImageView) bindings[6];
        this.ivFace6 = (ImageView) bindings[7];
        this.rlSubmit = (RelativeLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is ever set here, and any nonzero value counts as pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Clearing the flags is all a rebind does, since no expression writes to the views.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CircleWelcome4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the tree from the layout and returns an instance of this class
        // for it.
        return DataBindingUtil.inflate(inflater, R.layout.circle_welcome_4_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleWelcome4Binding bind(@NonNull View view) {
        if (!"layout/circle_welcome_4_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleWelcome4Binding(DataBindingUtil.getDefaultComponent(), view);
    }
}
