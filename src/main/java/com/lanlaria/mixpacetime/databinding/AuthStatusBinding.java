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
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.mixpacetime.R;

/**
 * Binding for lanlaria_time_include_user_info: the member header of the Know-Time home for a member: avatar, name, welcome lines, status button, membership time and renewal, and the tag list.
 */
@SuppressWarnings("unchecked,deprecation")
public class AuthStatusBinding extends ViewDataBinding {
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
        sViewsWithIds.put(R.id.tvWel2, 5);
        sViewsWithIds.put(R.id.tvTips, 6);
        sViewsWithIds.put(R.id.btnStatus, 7);
        sViewsWithIds.put(R.id.clPassTime, 8);
        sViewsWithIds.put(R.id.tvTime, 9);
        sViewsWithIds.put(R.id.tvPay, 10);
        sViewsWithIds.put(R.id.ivArrows, 11);
        sViewsWithIds.put(R.id.ivDot1, 12);
        sViewsWithIds.put(R.id.ivDot2, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.rvTags, 15);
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
    public final TextView tvWel2;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView btnStatus;
    @NonNull
    public final ConstraintLayout clPassTime;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final ImageView ivArrows;
    @NonNull
    public final ImageView ivDot1;
    @NonNull
    public final ImageView ivDot2;
    @NonNull
    public final View line;
    @NonNull
    public final RecyclerView rvTags;
    private long mDirtyFlags = -1L;

    public AuthStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivBg = (ImageView) bindings[1];
        this.ivFace = (ImageView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.tvWel = (TextView) bindings[4];
        this.tvWel2 = (TextView) bindings[5];
        this.tvTips = (TextView) bindings[6];
        this.btnStatus = (TextView) bindings[7];
        this.clPassTime = (ConstraintLayout) bindings[8];
        this.tvTime = (TextView) bindings[9];
        this.tvPay = (TextView) bindings[10];
        this.ivArrows = (ImageView) bindings[11];
        this.ivDot1 = (ImageView) bindings[12];
        this.ivDot2 = (ImageView) bindings[13];
        this.line = (View) bindings[14];
        this.rvTags = (RecyclerView) bindings[15];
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
    public static AuthStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<AuthStatusBinding>inflate(inflater, R.layout.lanlaria_time_include_user_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
