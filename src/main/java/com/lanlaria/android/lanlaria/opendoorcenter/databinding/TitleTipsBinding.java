/*
 * Gives the code that fills the section title layout its two text views, titleText and tipsText,
 * reached through inflate or the constructor. mapBindings returns a three-slot array: slot 0 is
 * the root LinearLayout and slots 1 and 2 are the ids registered in the static block. No binding
 * variables exist, so the only state is mDirtyFlags. It is -1 at start, 1 after invalidateAll and
 * 0 once executeBindings runs, and hasPendingBindings only tests it for nonzero.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.opendoorcenter.R;

/**
 * Binding for opendoor_lock_title_view_binder: a door list section title with a scrolling tip line.
 */
@SuppressWarnings("unchecked,deprecation")
public class TitleTipsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        // These indices must match the casts in the constructor and stay below the count 3 given
        // to mapBindings.
        sViewsWithIds.put(R.id.tipsText, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tipsText;
    private long mDirtyFlags = -1L;

    public TitleTipsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.tipsText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind asks the framework to run executeBindings later, and here that call only
        // resets the flag.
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
        // Returns false for every id, since the layout has no variable to take one.
        return false;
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

    @NonNull
    public static TitleTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<TitleTipsBinding>inflate(inflater, R.layout.opendoor_lock_title_view_binder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
