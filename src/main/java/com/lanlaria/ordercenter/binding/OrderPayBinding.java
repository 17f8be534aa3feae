/*
 * Binds the order payment sheet: a title row with a close icon, a scroll area that includes the
 * order-context layout, a refresh container, and a bottom bar with totals and a pay button. The
 * included block gets its own OrderContextBinding, registered as this binding's single observed
 * child, so invalidation, pending checks, the lifecycle owner and execution are each forwarded to
 * it. Changes the child reports arrive in onFieldChange as local field 0 and set bit 0 of this
 * binding's flags.
 */
package com.lanlaria.ordercenter.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.ordercenter.R;

public class OrderPayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Twelve slots in total; the include sits under the view in slot 1 (the scroll view), and
        // its binding, inflated from the order_include_context layout, is placed in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(1, new String[]{"order_include_context"}, new int[]{2}, new int[]{com.lanlaria.ordercenter.R.layout.order_include_context});
    }

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Slots 3 to 11 come from ids; slots 0, 1 and 2 hold the root, the tagged scroll view and
        // the include, so no index is filled twice.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.rl_title, 3);
        viewsWithIds.put(R.id.ivClose, 4);
        viewsWithIds.put(R.id.rlContent, 5);
        viewsWithIds.put(R.id.xRefreshView, 6);
        viewsWithIds.put(R.id.llBottom, 7);
        viewsWithIds.put(R.id.tvTotalPrice, 8);
        viewsWithIds.put(R.id.tvTotalMoney, 9);
        viewsWithIds.put(R.id.btnPay, 10);
        viewsWithIds.put(R.id.viewRemind, 11);
    }

    // bit 0: included order context changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.Button btnPay;
    @Nullable
    public final OrderContextBinding includeContext;
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.support.constraint.ConstraintLayout bottomLayout;
    @NonNull
    private final com.lanlaria.base.widget.MyMaxHeightScrollview scrollView;
    @NonNull
    public final android.support.constraint.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.RelativeLayout titleLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvTotalMoney;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    public final com.lanlaria.base.widget.RemindView remindView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    public OrderPayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the one the included binding uses for its
        // change notifications.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds);
        this.btnPay = (android.widget.Button) bindings[10];
        this.includeContext = (OrderContextBinding) bindings[2];
        // Registers the child with this binding so its change notifications are delivered to
        // onFieldChange as local field 0.
        setContainedBinding(this.includeContext);
        this.closeImage = (android.widget.ImageView) bindings[4];
        this.bottomLayout = (android.support.constraint.ConstraintLayout) bindings[7];
        this.scrollView = (com.lanlaria.base.widget.MyMaxHeightScrollview) bindings[1];
        this.scrollView.setTag(null);
        this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[5];
        this.titleLayout = (android.widget.RelativeLayout) bindings[3];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTotalMoney = (TextView) bindings[9];
        this.tvTotalPrice = (TextView) bindings[8];
        this.remindView = (com.lanlaria.base.widget.RemindView) bindings[11];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind; the child is invalidated too, so its own pending state
            // matches.
            mDirtyFlags = 0x2L;
        }
        includeContext.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The sheet counts as pending while the included block is, even when this binding's own
        // flags are clear.
        if (includeContext.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included block follows the same lifecycle as the sheet.
        includeContext.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOrderContextChanged((OrderContextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onOrderContextChanged(OrderContextBinding OrderContext, int fieldId) {
        switch (fieldId) {
            // Field id 0 means every property of the child changed; other field ids are ignored
            // and reported as false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings within this pass; this binding writes nothing to its
        // own views.
        executeBindingsOn(includeContext);
    }
}
