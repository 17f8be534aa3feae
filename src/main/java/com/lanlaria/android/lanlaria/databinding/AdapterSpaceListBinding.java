/*
 * Holds a list item's picture, name and address views plus its root layout as public fields, so
 * code filling a row can reach them without repeated lookups. The constructor finds all four in
 * one mapBindings pass, clears the root's layout tag and attaches itself to the root. inflate
 * creates the view and this binding together. The dirty-flag methods only track whether a rebind
 * is pending, since there are no variables or observed fields.
 */
package com.lanlaria.android.lanlaria.databinding;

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
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for adapter_space_list: one space card: picture, name and address; the root takes the tap.
 */
@SuppressWarnings("unchecked,deprecation")
public class AdapterSpaceListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.picture, 1);
        sViewsWithIds.put(R.id.spaceName, 2);
        sViewsWithIds.put(R.id.spaceAddress, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView picture;
    @NonNull
    public final TextView spaceName;
    @NonNull
    public final TextView spaceAddress;
    private long mDirtyFlags = -1L;

    public AdapterSpaceListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three ids above at 1 to 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // rootLayout is the root view passed in. Its layout tag is cleared here, after mapBindings
        // has read it, and setRootTag then ties this binding to it.
        this.rootLayout.setTag(null);
        this.picture = (ImageView) bindings[1];
        this.spaceName = (TextView) bindings[2];
        this.spaceAddress = (TextView) bindings[3];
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
    public static AdapterSpaceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When a parent is given with attachToRoot false, the inflated view takes layout params
        // from that parent without being added to it.
        return DataBindingUtil.<AdapterSpaceListBinding>inflate(inflater, R.layout.adapter_space_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
