/*
 * Exposes the views of this layout as typed fields: a title view, a radio group with four option
 * rows, two cash labels, an amount input and a pay button. The constructor resolves 19 slots once
 * through mapBindings. There are no binding variables, so executeBindings only clears the dirty
 * flag set by invalidateAll, and all view content is set by code that uses these fields.
 */
package com.lanlaria.ordercenter.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.base.widget.TitleView;
import com.lanlaria.ordercenter.R;

public class RicePayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Each option row takes three consecutive slots in the order row layout, TextView,
        // RadioButton; for example rlTwo is 6, tvRiceTwo 7 and rbTwo 8.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.topView, 1);
        viewsWithIds.put(R.id.rg, 2);
        viewsWithIds.put(R.id.rlOne, 3);
        viewsWithIds.put(R.id.tvRiceOne, 4);
        // The radio button ids come from the com.lanlaria.meetingcenter R class, not from this
        // module's R. The layout must use those same ids, or the lookup misses them.
        viewsWithIds.put(com.lanlaria.meetingcenter.R.id.rbOne, 5);
        viewsWithIds.put(R.id.rlTwo, 6);
        viewsWithIds.put(R.id.tvRiceTwo, 7);
        viewsWithIds.put(com.lanlaria.meetingcenter.R.id.rbTwo, 8);
        viewsWithIds.put(R.id.rlThree, 9);
        viewsWithIds.put(R.id.tvRiceThree, 10);
        viewsWithIds.put(com.lanlaria.meetingcenter.R.id.rbThree, 11);
        viewsWithIds.put(R.id.rlFour, 12);
        viewsWithIds.put(R.id.tvRiceFour, 13);
        viewsWithIds.put(com.lanlaria.meetingcenter.R.id.rbFour, 14);
        // After the four rows come the cash labels in slots 15 and 16, the amount input in 17 and
        // the pay button in 18.
        viewsWithIds.put(R.id.tvCash, 15);
        viewsWithIds.put(R.id.tvCashDes, 16);
        viewsWithIds.put(R.id.etRiceAmount, 17);
        viewsWithIds.put(R.id.btnPay, 18);
    }

    @NonNull
    public final Button btnPay;
    @NonNull
    public final AppCompatEditText etRiceAmount;
    @NonNull
    public final RadioButton rbFour;
    @NonNull
    public final RadioButton rbOne;
    @NonNull
    public final RadioButton rbThree;
    @NonNull
    public final RadioButton rbTwo;
    @NonNull
    public final RadioGroup rg;
    @NonNull
    public final RelativeLayout rlFour;
    @NonNull
    public final RelativeLayout rlOne;
    @NonNull
    public final RelativeLayout rlThree;
    @NonNull
    public final RelativeLayout rlTwo;
    @NonNull
    public final TitleView topView;
    @NonNull
    public final TextView tvCash;
    @NonNull
    public final TextView tvCashDes;
    @NonNull
    public final TextView tvRiceFour;
    @NonNull
    public final TextView tvRiceOne;
    @NonNull
    public final TextView tvRiceThree;
    @NonNull
    public final TextView tvRiceTwo;
    /**
     * Starts at -1, so a bind is pending from construction until invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1;

    public RicePayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 slots: index 0 for the LinearLayout root and 1 to 18 from viewsWithIds. Each cast
        // must match the view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds);
        this.btnPay = (Button) bindings[18];
        this.etRiceAmount = (AppCompatEditText) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once the root is held in mboundView0.
        this.mboundView0.setTag(null);
        this.rbFour = (RadioButton) bindings[14];
        this.rbOne = (RadioButton) bindings[5];
        this.rbThree = (RadioButton) bindings[11];
        this.rbTwo = (RadioButton) bindings[8];
        this.rg = (RadioGroup) bindings[2];
        this.rlFour = (RelativeLayout) bindings[12];
        this.rlOne = (RelativeLayout) bindings[3];
        this.rlThree = (RelativeLayout) bindings[9];
        this.rlTwo = (RelativeLayout) bindings[6];
        this.topView = (TitleView) bindings[1];
        this.tvCash = (TextView) bindings[15];
        this.tvCashDes = (TextView) bindings[16];
        this.tvRiceFour = (TextView) bindings[13];
        this.tvRiceOne = (TextView) bindings[4];
        this.tvRiceThree = (TextView) bindings[10];
        this.tvRiceTwo = (TextView) bindings[7];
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
        // Returns true for every id and stores nothing.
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
            // The flag is taken and cleared under the lock, and no view is written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    private final LinearLayout mboundView0;
}
