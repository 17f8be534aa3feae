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
import android.databinding.adapters.TextViewBindingAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanlaria.mixpacetime.entity.InviteInfoEntity;

import com.lanlaria.mixpacetime.R;

/**
 * Binding for lanlaria_time_invite_privilege_content_view_binder: the invite privilege rules card: a title and up to five description lines.
 */
@SuppressWarnings("unchecked,deprecation")
public class InviteInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDesc1;
    @NonNull
    public final TextView tvDesc2;
    @NonNull
    public final TextView tvDesc3;
    @NonNull
    public final TextView tvDesc4;
    @NonNull
    public final TextView tvDesc5;
    @Nullable
    private InviteInfoEntity mInviteInfo;
    private long mDirtyFlags = -1L;

    public InviteInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvDesc1 = (TextView) bindings[2];
        this.tvDesc1.setTag(null);
        this.tvDesc2 = (TextView) bindings[3];
        this.tvDesc2.setTag(null);
        this.tvDesc3 = (TextView) bindings[4];
        this.tvDesc3.setTag(null);
        this.tvDesc4 = (TextView) bindings[5];
        this.tvDesc4.setTag(null);
        this.tvDesc5 = (TextView) bindings[6];
        this.tvDesc5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    public void setInviteInfo(@Nullable InviteInfoEntity inviteInfo) {
        this.mInviteInfo = inviteInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public InviteInfoEntity getInviteInfo() {
        return mInviteInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InviteInfoEntity value = mInviteInfo;
        if ((dirtyFlags & 0x3L) != 0 && value != null) {
            TextViewBindingAdapter.setText(this.tvTitle, value.getTitle());
            TextViewBindingAdapter.setText(this.tvDesc1, value.getDesc_1());
            TextViewBindingAdapter.setText(this.tvDesc2, value.getDesc_2());
            TextViewBindingAdapter.setText(this.tvDesc3, value.getDesc_3());
            TextViewBindingAdapter.setText(this.tvDesc4, value.getDesc_4());
            TextViewBindingAdapter.setText(this.tvDesc5, value.getDesc_5());
        }
    }

    @NonNull
    public static InviteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<InviteInfoBinding>inflate(inflater, R.layout.lanlaria_time_invite_privilege_content_view_binder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
