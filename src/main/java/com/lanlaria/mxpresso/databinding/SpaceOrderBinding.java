/*
 * Maps eighteen views of a form screen into typed fields: a title bar, a refresh container
 * wrapping a scroll view, a number input with a scan icon, a list, space and remark sections, a
 * bottom bar with a confirm button, and a reminder view. The ids come from this module's R and
 * from three other modules' R classes, and each must match the id the layout actually uses. There
 * are no bound variables, so executeBindings only clears the flag set when the binding is built.
 */
package com.lanlaria.mxpresso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.base.widget.LineTitleView;
import com.lanlaria.base.widget.MyEditText;
import com.lanlaria.base.widget.MyScrollview;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mxpresso.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpaceOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 18 follow the order of the ids here. The constructor reads them in field order,
     * so each slot and its cast must stay in step.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.tvNoTitle, 4);
        sViewsWithIds.put(R.id.et_no, 5);
        sViewsWithIds.put(R.id.iv_scan, 6);
        sViewsWithIds.put(R.id.tv_list_title, 7);
        // The recyclerView id is taken from the lanlaria module's R, not from this module's R.
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.tvSpaceTitle, 10);
        sViewsWithIds.put(R.id.et_space, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.tvRemarkTitle, 13);
        sViewsWithIds.put(R.id.et_fw, 14);
        // The ids of the bottom bar and its confirm button come from the mixpacetime module's R.
        sViewsWithIds.put(com.lanlaria.mixpacetime.R.id.cl_bottom, 15);
        sViewsWithIds.put(com.lanlaria.mixpacetime.R.id.btn_ok, 16);
        // Slot 17 is read back as a TextView into tvBottomGone, so the view with this id must be a
        // TextView.
        sViewsWithIds.put(R.id.cl_bottom_gone, 17);
        sViewsWithIds.put(com.lanlaria.imcenter.R.id.viewRemind, 18);
    }

    @NonNull
    public final TextView btnOk;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final TextView tvBottomGone;
    @NonNull
    public final MyEditText etFw;
    @NonNull
    public final EditText etNo;
    /**
     * Typed as TextView, so the layout view at slot 11 only has to be a TextView, not an EditText.
     */
    @NonNull
    public final TextView etSpace;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MyScrollview scrollView;
    @NonNull
    public final TitleView title;
    @NonNull
    public final TextView tvListTitle;
    @NonNull
    public final LineTitleView tvNoTitle;
    @NonNull
    public final LineTitleView tvRemarkTitle;
    @NonNull
    public final LineTitleView tvSpaceTitle;
    @NonNull
    public final RemindView viewRemind;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public SpaceOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 19 is the root plus eighteen ids; the array must be larger than the highest
        // slot, 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, sViewsWithIds);
        this.btnOk = (TextView) bindings[16];
        this.clBottom = (ConstraintLayout) bindings[15];
        this.tvBottomGone = (TextView) bindings[17];
        this.etFw = (MyEditText) bindings[14];
        this.etNo = (EditText) bindings[5];
        this.etSpace = (TextView) bindings[11];
        this.ivScan = (ImageView) bindings[6];
        this.line1 = (View) bindings[9];
        this.line2 = (View) bindings[12];
        // The root is a private RelativeLayout field; callers reach it through getRoot().
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.scrollView = (MyScrollview) bindings[3];
        this.title = (TitleView) bindings[1];
        this.tvListTitle = (TextView) bindings[7];
        this.tvNoTitle = (LineTitleView) bindings[4];
        this.tvRemarkTitle = (LineTitleView) bindings[13];
        this.tvSpaceTitle = (LineTitleView) bindings[10];
        this.viewRemind = (RemindView) bindings[18];
        this.xRefreshView = (SmartRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one flag and schedules a rebind. Because executeBindings writes no views, this only
     * affects hasPendingBindings until that rebind runs.
     */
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, as the other bindings in this package do, and
     * writes nothing to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
