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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlaria.mixpacetime.R;

/**
 * Binding for lanlaria_time_invite_rule_list_item: a numbered rule line: number and text.
 */
@SuppressWarnings("unchecked,deprecation")
public class LanlariaTimeInviteRuleListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_number1, 1);
        sViewsWithIds.put(R.id.tv_info, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvNumber1;
    @NonNull
    public final TextView tvInfo;
    private long mDirtyFlags = -1L;

    public LanlariaTimeInviteRuleListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNumber1 = (TextView) bindings[1];
        this.tvInfo = (TextView) bindings[2];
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
    public static LanlariaTimeInviteRuleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<LanlariaTimeInviteRuleListItemBinding>inflate(inflater, R.layout.lanlaria_time_invite_rule_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
