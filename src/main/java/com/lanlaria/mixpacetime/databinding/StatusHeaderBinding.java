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
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.mixpacetime.R;

/**
 * Binding for lanlaria_time_include_user_info_no_auth: the header of the Know-Time home for a non-member: avatar, name, welcome line, tip and the apply/status button.
 */
@SuppressWarnings("unchecked,deprecation")
public class StatusHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.ivFace, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvWel, 4);
        sViewsWithIds.put(R.id.tvTips, 5);
        sViewsWithIds.put(R.id.btnStatus, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivFace;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvWel;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView btnStatus;
    private long mDirtyFlags = -1L;

    public StatusHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivBg = (ImageView) bindings[1];
        this.ivFace = (ImageView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.tvWel = (TextView) bindings[4];
        this.tvTips = (TextView) bindings[5];
        this.btnStatus = (TextView) bindings[6];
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
    public static StatusHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<StatusHeaderBinding>inflate(inflater, R.layout.lanlaria_time_include_user_info_no_auth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
