/*
 * Binds one PrintEntity to a print-job row. The constructor locates the row's views,
 * setPrintEntity stores the entity and marks it dirty, and executeBindings later copies the
 * entity's fields into the icon and four text views. A long of dirty bits, guarded by
 * synchronizing on this, is shared between the setters and executeBindings: bit 0 means the entity
 * changed and bit 1 means a full refresh was requested. The checkbox and select image are only
 * looked up and are never filled from data.
 */
package com.lanlaria.mxpresso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.image.ImageBindingAdapters;
import com.lanlaria.mxpresso.R;
import com.lanlaria.mxpresso.entity.PrintEntity;

public class PrintItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have ids but no bound expressions get slots 6 and 7, after the views at slots
        // 0 to 5, which is why mapBindings below is asked for 8 slots.
        sViewsWithIds.put(R.id.ckAgree, 6);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.ivSelect, 7);
    }

    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView jobNameText;
    @NonNull
    public final TextView printTimeText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final ImageView selectImage;
    @NonNull
    public final TextView totalPriceText;
    /**
     * Starts with every bit set, so the first executeBindings pass fills all views even if no
     * setter has run.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private PrintEntity printEntity;
    @NonNull
    private final ConstraintLayout rootLayout;

    public PrintItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each slot is cast to the view type it must hold; slots 6 and 7 must agree with the ids
        // registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds);
        this.agreeCheckBox = (CheckBox) bindings[6];
        this.icon = (ImageView) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.icon.setTag(null);
        this.selectImage = (ImageView) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.jobNameText = (TextView) bindings[2];
        this.jobNameText.setTag(null);
        this.totalPriceText = (TextView) bindings[5];
        this.totalPriceText.setTag(null);
        this.remarkText = (TextView) bindings[3];
        this.remarkText.setTag(null);
        this.printTimeText = (TextView) bindings[4];
        this.printTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 alone; because executeBindings tests the mask 0x3, this forces every
            // field to be rebound without marking the entity itself as changed.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false, so the caller knows this
        // binding has no such variable.
        if (3 == variableId) {
            setPrintEntity((PrintEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPrintEntity(@Nullable PrintEntity printEntity) {
        this.printEntity = printEntity;
        synchronized (this) {
            // Bit 0 records the entity change. The field is assigned before the lock is taken, and
            // executeBindings reads it only after taking its flag snapshot.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setter that runs while
            // bindings execute sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String printEntityIco = null;
        PrintEntity printEntity = this.printEntity;
        String printEntityPrintRemark = null;
        String printEntityTotalCost = null;
        String printEntityJobName = null;
        String printEntityPrintTime = null;
        String printEntityTotalCostRice = null;
        String stringTotalCostTotal = null;

        // Either bit in 0x3 triggers reading every field; with a null entity, all six strings stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (printEntity != null) {
                // read printEntity.ico
                printEntityIco = printEntity.getIco();
                // read printEntity.print_remark
                printEntityPrintRemark = printEntity.getPrint_remark();
                // read printEntity.total_cost
                printEntityTotalCost = printEntity.getTotal_cost();
                // read printEntity.job_name
                printEntityJobName = printEntity.getJob_name();
                // read printEntity.print_time
                printEntityPrintTime = printEntity.getPrint_time();
                // read printEntity.total_cost_rice
                printEntityTotalCostRice = printEntity.getTotal_cost_rice();
            }
            // Fills in the rice amount and then the total cost, so rice "10" and cost "1.00" give
            // "10米粒（人民币1.00元）"; with a null entity, String.format writes "null" in both places.
            stringTotalCostTotal = String.format("%s米粒（人民币%s元）", printEntityTotalCostRice, printEntityTotalCost);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written only under the same mask, so a pass with no dirty bits leaves them
            // untouched.
            ImageBindingAdapters.loadImageUrl(this.icon, printEntityIco);
            TextViewBindingAdapter.setText(this.jobNameText, printEntityJobName);
            TextViewBindingAdapter.setText(this.remarkText, printEntityPrintRemark);
            TextViewBindingAdapter.setText(this.totalPriceText, stringTotalCostTotal);
            TextViewBindingAdapter.setText(this.printTimeText, printEntityPrintTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super constructor is given 0), so there is no
        // field change to react to.
        return false;
    }
}
