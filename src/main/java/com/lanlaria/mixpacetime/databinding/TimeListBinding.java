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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.lanlaria.mixpacetime.R;

/**
 * Binding for lanlaria_time_invite_rule_activity: the invite rules page: a first rule list and the rule list under their titles.
 */
@SuppressWarnings("unchecked,deprecation")
public class TimeListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rvItemFirst, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.rvItem, 6);
        sViewsWithIds.put(R.id.viewRemind, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView title;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView rvItemFirst;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final RecyclerView rvItem;
    @NonNull
    public final RemindView viewRemind;
    private long mDirtyFlags = -1L;

    public TimeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TitleView) bindings[1];
        this.xRefreshView = (SmartRefreshLayout) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.rvItemFirst = (RecyclerView) bindings[4];
        this.tvName = (TextView) bindings[5];
        this.rvItem = (RecyclerView) bindings[6];
        this.viewRemind = (RemindView) bindings[7];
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
    public static TimeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<TimeListBinding>inflate(inflater, R.layout.lanlaria_time_invite_rule_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
