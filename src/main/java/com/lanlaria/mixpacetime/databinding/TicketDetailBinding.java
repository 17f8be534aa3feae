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
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.image.ImageBindingAdapters;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlaria.mixpacetime.entity.MTSelectTicketEntity;

import com.lanlaria.mixpacetime.R;

/**
 * Binding for lanlaria_time_select_ticket_activity: choose a ticket for an activity: poster, title, time and place, the ticket list, coupon, price and the confirm button.
 */
@SuppressWarnings("unchecked,deprecation")
public class TicketDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.ivPoster, 2);
        sViewsWithIds.put(R.id.xRefreshView, 6);
        sViewsWithIds.put(R.id.rvList, 7);
        sViewsWithIds.put(R.id.viewRemind, 8);
        sViewsWithIds.put(R.id.tvCoupon, 9);
        sViewsWithIds.put(R.id.tvOk, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final ImageView ivPoster;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final RemindView viewRemind;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvOk;
    @Nullable
    private MTSelectTicketEntity mEntity;
    private long mDirtyFlags = -1L;

    public TicketDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TitleView) bindings[1];
        this.ivPoster = (ImageView) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvTime = (TextView) bindings[4];
        this.tvTime.setTag(null);
        this.tvAddress = (TextView) bindings[5];
        this.tvAddress.setTag(null);
        this.xRefreshView = (SmartRefreshLayout) bindings[6];
        this.rvList = (RecyclerView) bindings[7];
        this.viewRemind = (RemindView) bindings[8];
        this.tvCoupon = (TextView) bindings[9];
        this.tvPrice = (TextView) bindings[10];
        this.tvPrice.setTag(null);
        this.tvOk = (TextView) bindings[11];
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
            setEntity((MTSelectTicketEntity) variable);
            return true;
        }
        return false;
    }

    public void setEntity(@Nullable MTSelectTicketEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MTSelectTicketEntity getEntity() {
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
        MTSelectTicketEntity value = mEntity;
        if ((dirtyFlags & 0x3L) != 0 && value != null) {
            ImageBindingAdapters.loadImageUrl(this.ivPoster, value.getPoster());
            TextViewBindingAdapter.setText(this.tvTitle, value.getTitle());
            TextViewBindingAdapter.setText(this.tvTime, value.getStart_time() + " - " + value.getEnd_time());
            TextViewBindingAdapter.setText(this.tvAddress, value.getAddress());
            TextViewBindingAdapter.setText(this.tvPrice, value.getPrice());
        }
    }

    @NonNull
    public static TicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<TicketDetailBinding>inflate(inflater, R.layout.lanlaria_time_select_ticket_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
