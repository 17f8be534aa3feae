/*
 * Holds direct references to the views of the complaint screen so callers can use them without
 * looking them up. The constructor maps the inflated tree once into a fixed-size array and stores
 * each entry in a typed field. The layout has no variables, so the binding pass only clears the
 * pending flag. Callers reach the text box, the count label, the picture list and the add-picture
 * button through the public fields.
 */
package com.lanlaria.teamcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanlaria.base.widget.TitleView;

import com.lanlaria.teamcenter.R;

/**
 * Binding for activity_complaint: the complaint text, its count, the picture grid and the bottom bar's add-picture button; no variables.
 */
@SuppressWarnings("unchecked,deprecation")
public class ComplaintBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array mapBindings returns. Slot 0 is the
        // root and so is not listed. Each slot here must match the cast the constructor applies to
        // it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.etDynamic, 2);
        sViewsWithIds.put(R.id.tvSize, 3);
        sViewsWithIds.put(R.id.rvPicList, 4);
        sViewsWithIds.put(R.id.llBottom, 5);
        sViewsWithIds.put(R.id.ivAddPic, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final EditText etDynamic;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final RecyclerView rvPicList;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final ImageView ivAddPic;
    /**
     * Starts with all bits set so the binding counts as pending until the first binding pass
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ComplaintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 7 is the slot count: the root plus the six ids listed above. Adding a view to the
        // layout needs both a new entry and a larger count.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TitleView) bindings[1];
        this.etDynamic = (EditText) bindings[2];
        this.tvSize = (TextView) bindings[3];
        this.rvPicList = (RecyclerView) bindings[4];
        this.llBottom = (LinearLayout) bindings[5];
        this.ivAddPic = (ImageView) bindings[6];
        // Stores this binding on the root view so it can be found again from that view.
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

    /**
     * With nothing bound, the pass only clears the flag so hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
