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
import com.lanlaria.mixpacetime.entity.MTPayItemEntityVO;

import com.lanlaria.mixpacetime.R;

/**
 * Binding for lanlaria_time_pay_head_item: the payer header of the membership payment: avatar, nick name and a line of info.
 */
@SuppressWarnings("unchecked,deprecation")
public class PayUserItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvInfo, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView ivFace;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvInfo;
    @Nullable
    private MTPayItemEntityVO mEntity;
    private long mDirtyFlags = -1L;

    public PayUserItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivFace = (ImageView) bindings[1];
        this.ivFace.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvInfo = (TextView) bindings[3];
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
        if (3 == variableId) {
            setEntity((MTPayItemEntityVO) variable);
            return true;
        }
        return false;
    }

    public void setEntity(@Nullable MTPayItemEntityVO entity) {
        this.mEntity = entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MTPayItemEntityVO getEntity() {
        return mEntity;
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
        MTPayItemEntityVO value = mEntity;
        if ((dirtyFlags & 0x3L) != 0 && value != null) {
            ImageBindingAdapters.loadCircleImageUrl(this.ivFace, value.getPortrait());
            TextViewBindingAdapter.setText(this.tvName, value.getNickname());
        }
    }

    @NonNull
    public static PayUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<PayUserItemBinding>inflate(inflater, R.layout.lanlaria_time_pay_head_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
