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
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.lanlaria.image.ImageBindingAdapters;
import com.lanlaria.mixpacetime.entity.InviteSuperInfoEntity;

import com.lanlaria.mixpacetime.R;

/**
 * Binding for lanlaria_time_invite_super_privilege_view_binder: the super invite privilege card: picture, title, invite title, type and the action.
 */
@SuppressWarnings("unchecked,deprecation")
public class SuperInviteInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrows, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvInviteTitle;
    @NonNull
    public final TextView tvTypeDesc;
    @NonNull
    public final TextView arrows;
    @Nullable
    private InviteSuperInfoEntity mInviteSuperInfo;
    private long mDirtyFlags = -1L;

    public SuperInviteInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivImg = (ImageView) bindings[1];
        this.ivImg.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvInviteTitle = (TextView) bindings[3];
        this.tvInviteTitle.setTag(null);
        this.tvTypeDesc = (TextView) bindings[4];
        this.tvTypeDesc.setTag(null);
        this.arrows = (TextView) bindings[5];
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

    public void setInviteSuperInfo(@Nullable InviteSuperInfoEntity inviteSuperInfo) {
        this.mInviteSuperInfo = inviteSuperInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public InviteSuperInfoEntity getInviteSuperInfo() {
        return mInviteSuperInfo;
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
        InviteSuperInfoEntity value = mInviteSuperInfo;
        if ((dirtyFlags & 0x3L) != 0 && value != null) {
            ImageBindingAdapters.loadImageUrl(this.ivImg, value.getImg());
            TextViewBindingAdapter.setText(this.tvTitle, value.getTitle());
            TextViewBindingAdapter.setText(this.tvInviteTitle, value.getInvite_title());
            TextViewBindingAdapter.setText(this.tvTypeDesc, value.getType_desc());
        }
    }

    @NonNull
    public static SuperInviteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<SuperInviteInfoBinding>inflate(inflater, R.layout.lanlaria_time_invite_super_privilege_view_binder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
