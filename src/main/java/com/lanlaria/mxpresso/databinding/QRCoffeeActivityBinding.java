/*
 * Binding for a layout with a title bar and three TextViews and no data variables. The constructor
 * maps the five views; the dirty flag only records that a pass is pending, because executeBindings
 * has nothing to bind and just clears it.
 */
package com.lanlaria.mxpresso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mxpresso.R;

public class QRCoffeeActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.titleBar, 1);
        viewIdMap.put(R.id.tvNumber, 2);
        viewIdMap.put(R.id.tvSpace, 3);
        viewIdMap.put(R.id.tvOrder, 4);
    }

    // views
    @NonNull
    public final TitleView titleBar;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvSpace;
    @NonNull
    public final TextView tvOrder;

    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public QRCoffeeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, found by its binding tag; slots 1 to 4 are the id-only views from
        // viewIdMap, so there are 5 slots in all.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIdMap);
        this.titleBar = (TitleView) bindings[1];
        this.tvNumber = (TextView) bindings[2];
        this.tvSpace = (TextView) bindings[3];
        this.tvOrder = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks the binding as pending, and executeBindings later sets
                // it back to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
