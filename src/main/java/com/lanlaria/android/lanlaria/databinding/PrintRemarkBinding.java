/*
 * Exposes the views of a remark-entry screen as fields: a code display, a remark EditText, cancel
 * and OK controls, an empty-state image and text, the title, the scroll and refresh containers,
 * and a remind view. It holds no bound variables, so the callers set all text, visibility and
 * listeners through these fields. The dirty flags only track whether a rebind pass is pending.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

public class PrintRemarkBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The field names do not always follow the ids. For example, tv_code_title in slot 4
        // becomes lineTitleCode, btn_cancel in slot 10 becomes tvCancelLabel, and mIv and mTv in
        // slots 13 and 14 become ivEmpty and tvEmpty.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.tv_code_title, 4);
        sViewsWithIds.put(R.id.tv_code, 5);
        sViewsWithIds.put(R.id.line_h_1, 6);
        sViewsWithIds.put(R.id.tv_remark_title, 7);
        sViewsWithIds.put(R.id.et_remark, 8);
        sViewsWithIds.put(R.id.rl_bottom, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
        sViewsWithIds.put(R.id.btn_ok, 11);
        sViewsWithIds.put(R.id.ll_empty, 12);
        sViewsWithIds.put(R.id.mIv, 13);
        sViewsWithIds.put(R.id.mTv, 14);
        sViewsWithIds.put(R.id.viewRemind, 15);
    }
    // views
    @NonNull
    public final android.widget.TextView tvCancelLabel;
    @NonNull
    public final android.widget.TextView btnOk;
    @NonNull
    public final android.widget.EditText etRemark;
    @NonNull
    public final android.view.View lineH1;
    @NonNull
    public final android.widget.LinearLayout llEmpty;
    @NonNull
    public final android.widget.ImageView ivEmpty;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    private final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.support.constraint.ConstraintLayout rlBottom;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final com.lanlaria.base.widget.TitleView titleView;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final com.lanlaria.base.widget.LineTitleView lineTitleCode;
    @NonNull
    public final com.lanlaria.base.widget.LineTitleView lineTitleRemark;
    @NonNull
    public final com.lanlaria.base.widget.RemindView viewRemind;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout xRefreshView;
    private long mDirtyFlags = -1;

    public PrintRemarkBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 16 slots are the root at 0 plus the fifteen mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Each slot is cast to its field type, so a layout view of a different class throws
        // ClassCastException here at construction.
        this.tvCancelLabel = (android.widget.TextView) bindings[10];
        this.btnOk = (android.widget.TextView) bindings[11];
        this.etRemark = (android.widget.EditText) bindings[8];
        this.lineH1 = (android.view.View) bindings[6];
        this.llEmpty = (android.widget.LinearLayout) bindings[12];
        this.ivEmpty = (android.widget.ImageView) bindings[13];
        this.tvEmpty = (android.widget.TextView) bindings[14];
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root was found by; none of the other views is tagged for expressions.
        this.rlRoot.setTag(null);
        this.rlBottom = (android.support.constraint.ConstraintLayout) bindings[9];
        this.scrollView = (android.widget.ScrollView) bindings[3];
        this.titleView = (com.lanlaria.base.widget.TitleView) bindings[1];
        this.tvCode = (android.widget.TextView) bindings[5];
        this.lineTitleCode = (com.lanlaria.base.widget.LineTitleView) bindings[4];
        this.lineTitleRemark = (com.lanlaria.base.widget.LineTitleView) bindings[7];
        this.viewRemind = (com.lanlaria.base.widget.RemindView) bindings[15];
        this.xRefreshView = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 only makes a pass pending; executeBindings has nothing to apply.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
