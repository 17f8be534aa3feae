/*
 * Maps eight id-bearing views of circle_find_service_publish_activity to typed fields in one
 * mapBindings pass at construction. Among them are an EditText, a RecyclerView and several
 * TextViews. No variables are declared, so the rebind cycle just clears the dirty flag.
 */
package com.lanlaria.circle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.circle.R;

/**
 * Binding for circle_find_service_publish_activity: the views its screen reads, mapped by id; no variables.
 */
public class CircleFindServiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids fill slots 1 to 8, with slot 0 kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvType, 2);
        sViewsWithIds.put(R.id.etDynamic, 3);
        sViewsWithIds.put(R.id.tvSize, 4);
        sViewsWithIds.put(R.id.etTime, 5);
        sViewsWithIds.put(R.id.rvPicList, 6);
        sViewsWithIds.put(R.id.llBottom, 7);
        sViewsWithIds.put(R.id.ivPicture, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleBar;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final EditText etDynamic;
    @NonNull
    public final TextView tvSize;
    /**
     * Typed as TextView, so the cast also accepts an EditText, but only TextView methods are
     * reachable through this field.
     */
    @NonNull
    public final TextView etTime;
    @NonNull
    public final RecyclerView rvPicList;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final ImageView ivPicture;
    /**
     * Initially all bits are set; invalidateAll narrows the value to 1 and executeBindings clears
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public CircleFindServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root plus eight mapped views. A view of the wrong class at any id makes its
        // cast below throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears slot 0's tag once mapping has read it.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleView) bindings[1];
        this.tvType = (TextView) bindings[2];
        this.etDynamic = (EditText) bindings[3];
        this.tvSize = (TextView) bindings[4];
        this.etTime = (TextView) bindings[5];
        this.rvPicList = (RecyclerView) bindings[6];
        this.llBottom = (LinearLayout) bindings[7];
        this.ivPicture = (ImageView) bindings[8];
        setRootTag(root);
        // Leaves the binding pending so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the pending rebind executes, then false until the next invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for any id even though nothing is stored; there are no variables to receive it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CircleFindServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates circle_find_service_publish_activity through DataBindingUtil with the default
        // component.
        return DataBindingUtil.inflate(inflater, R.layout.circle_find_service_publish_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleFindServiceBinding bind(@NonNull View view) {
        // Accepts only views tagged with this layout's marker; any other view makes it throw with
        // the tag found.
        if (!"layout/circle_find_service_publish_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleFindServiceBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
