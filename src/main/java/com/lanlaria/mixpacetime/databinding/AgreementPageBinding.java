package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.lanlaria.mixpacetime.R;

/**
 * Binding for lanlaria_time_pay_activity: the membership payment page: plan list, the agreement check box and link, and the pay button.
 */
@SuppressWarnings("unchecked,deprecation")
public class AgreementPageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.viewRemind, 4);
        sViewsWithIds.put(R.id.ckAgree, 5);
        sViewsWithIds.put(R.id.tvAgree, 6);
        sViewsWithIds.put(R.id.btnGo, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final RemindView viewRemind;
    @NonNull
    public final CheckBox ckAgree;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView btnGo;
    private long mDirtyFlags = -1L;

    public AgreementPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TitleView) bindings[1];
        this.xRefreshView = (SmartRefreshLayout) bindings[2];
        this.rvList = (RecyclerView) bindings[3];
        this.viewRemind = (RemindView) bindings[4];
        this.ckAgree = (CheckBox) bindings[5];
        this.tvAgree = (TextView) bindings[6];
        this.btnGo = (TextView) bindings[7];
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
    public static AgreementPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<AgreementPageBinding>inflate(inflater, R.layout.lanlaria_time_pay_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
