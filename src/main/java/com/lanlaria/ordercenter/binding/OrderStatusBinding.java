/*
 * Exposes the four views of the order status layout, plus its LinearLayout root, as typed fields,
 * resolving five slots once in the constructor. There are no binding variables: setVariable stores
 * nothing, and executeBindings only clears the dirty flag that invalidateAll sets, so callers fill
 * tvStatus, tvTips and btnOk themselves.
 */
package com.lanlaria.ordercenter.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlaria.base.widget.TitleView;
import com.lanlaria.ordercenter.R;

public class OrderStatusBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 4 follow the order below; slot 0 is the root, found by its binding tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.topView, 1);
        viewsWithIds.put(R.id.tv_status, 2);
        viewsWithIds.put(R.id.tv_tips, 3);
        viewsWithIds.put(R.id.btn_ok, 4);
    }

    @NonNull
    public final TextView btnOk;
    @NonNull
    public final TitleView topView;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTips;
    private long mDirtyFlags = -1;

    public OrderStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the four id entries. btnOk is cast to TextView, so the layout's
        // view must be one.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.btnOk = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topView = (TitleView) bindings[1];
        this.tvStatus = (TextView) bindings[2];
        this.tvTips = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags = 1;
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
            dirtyFlags = mDirtyFlags;
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    private final LinearLayout mboundView0;
}
