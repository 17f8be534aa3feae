/*
 * Wraps a form screen with name, phone, company, position and reason inputs, each under a
 * LineTitleView header, plus a bottom bar holding a submit TextView, a scroll container, a refresh
 * layout and a remind view. The constructor maps the 16 id-bearing views once. Nothing is
 * data-bound, so callers read and fill the EditText fields directly. The dirty-flag methods only
 * report whether an empty rebind pass is still queued.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlaria.base.widget.LineTitleView;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mixpacetime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReasonFormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each header and input pair takes consecutive slots, header first; for example,
        // tv_phone_title is slot 6 and et_phone is slot 7. The constructor's array size of 17 is
        // one past the last slot, 16.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.tv_name_title, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.tv_phone_title, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.tv_company_title, 8);
        sViewsWithIds.put(R.id.et_company, 9);
        sViewsWithIds.put(R.id.tv_position_title, 10);
        sViewsWithIds.put(R.id.et_position, 11);
        sViewsWithIds.put(R.id.tv_reason_title, 12);
        sViewsWithIds.put(R.id.et_reason, 13);
        sViewsWithIds.put(R.id.rl_bottom, 14);
        sViewsWithIds.put(R.id.btn_ok, 15);
        sViewsWithIds.put(R.id.viewRemind, 16);
    }
    /**
     * Mapped from btn_ok and typed as a TextView, so callers attach click handling to it as to any
     * view.
     */
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final EditText companyEdit;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText positionEdit;
    @NonNull
    public final EditText reasonEdit;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final LineTitleView companyTitle;
    @NonNull
    public final LineTitleView nameTitle;
    @NonNull
    public final LineTitleView phoneTitle;
    @NonNull
    public final LineTitleView positionTitle;
    @NonNull
    public final LineTitleView reasonTitle;
    @NonNull
    public final RemindView remindView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public ReasonFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot numbers below must match the static block. If two numbers were swapped there,
        // views of the same type would silently land in each other's fields, while views of
        // different types would make the cast throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.submitButton = (TextView) bindings[15];
        this.companyEdit = (EditText) bindings[9];
        this.nameEdit = (EditText) bindings[5];
        this.phoneEdit = (EditText) bindings[7];
        this.positionEdit = (EditText) bindings[11];
        this.reasonEdit = (EditText) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root is found by its binding tag, which is removed after mapping.
        this.mboundView0.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[14];
        this.scrollView = (ScrollView) bindings[3];
        this.titleView = (TitleView) bindings[1];
        this.companyTitle = (LineTitleView) bindings[8];
        this.nameTitle = (LineTitleView) bindings[4];
        this.phoneTitle = (LineTitleView) bindings[6];
        this.positionTitle = (LineTitleView) bindings[10];
        this.reasonTitle = (LineTitleView) bindings[12];
        this.remindView = (RemindView) bindings[16];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only flag this layout uses; it marks the whole binding for one rebind pass.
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
        // Returns true for any id while storing nothing, because this layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Only the reset matters here: it ends the pending state that hasPendingBindings reports.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
