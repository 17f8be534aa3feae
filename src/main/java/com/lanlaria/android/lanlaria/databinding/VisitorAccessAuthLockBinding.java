/*
 * Binds a visitor screen with a LinearLayout root, a title bar, five text rows, a call icon, a
 * refresh layout holding a RecyclerView, and a confirm button, plus one variable, vo. Dirty bit
 * 0x1 means vo changed and bit 0x2 is set by invalidateAll. setVo and invalidateAll each set their
 * bit and request a rebind. executeBindings then reads and clears both bits. If either bit was
 * set, it copies four texts from vo's visitor info and the date text from vo itself. The list,
 * title bar, icon and button are left to callers through the public fields.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanlaria.base.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for activity_visitor_access_auth_lock: a visitor's door access: who visits, when and why, the doors to grant and the confirm button; binds vo.
 */
@SuppressWarnings("unchecked,deprecation")
public class VisitorAccessAuthLockBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 match the casts in the constructor; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_mobile, 3);
        sViewsWithIds.put(R.id.iv_call, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
        sViewsWithIds.put(R.id.tv_aim, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.xRefreshView, 8);
        sViewsWithIds.put(R.id.rvList, 9);
        sViewsWithIds.put(R.id.tv_ok, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleBar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final ImageView ivCall;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvAim;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvOk;
    /**
     * Read by executeBindings on the next rebind; changing it through setVo sets bit 0x1.
     */
    @Nullable
    private com.lanlaria.base.entity.VisitorInfoEntityVo mVo;
    /**
     * All bits set at first; the constructor's invalidateAll then makes it 0x2.
     */
    private long mDirtyFlags = -1L;

    public VisitorAccessAuthLockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus the ten mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (TitleView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.tvMobile = (TextView) bindings[3];
        this.ivCall = (ImageView) bindings[4];
        this.tvLocation = (TextView) bindings[5];
        this.tvAim = (TextView) bindings[6];
        this.tvDate = (TextView) bindings[7];
        this.xRefreshView = (SmartRefreshLayout) bindings[8];
        this.rvList = (RecyclerView) bindings[9];
        this.tvOk = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, so a pending 0x1 bit is dropped; that is harmless because
            // executeBindings tests both bits with the mask 0x3.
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
        // Ignores variableId: any id paired with null or a VisitorInfoEntityVo sets vo, and any
        // other value type returns false without change.
        if (variable == null || variable instanceof com.lanlaria.base.entity.VisitorInfoEntityVo) {
            setVo((com.lanlaria.base.entity.VisitorInfoEntityVo) variable);
            return true;
        }
        return false;
    }

    public void setVo(@Nullable com.lanlaria.base.entity.VisitorInfoEntityVo vo) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mVo = vo;
        synchronized (this) {
            // ORs rather than assigns, so a pending 0x2 from invalidateAll stays set; e.g. right
            // after construction the flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.lanlaria.base.entity.VisitorInfoEntityVo getVo() {
        return mVo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setVo that arrives during
            // the view writes sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlaria.base.entity.VisitorInfoEntityVo vo = mVo;
        // Example: flags 0x3, vo present, visitor info present, so all five texts are written.
        // With vo or its visitor info null, nothing is written and the TextViews keep whatever
        // they showed before.
        if ((dirtyFlags & 0x3L) != 0 && vo != null && vo.getVisitor_info() != null) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vo.getVisitor_info().getName());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, vo.getVisitor_info().getMobile());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, vo.getVisitor_info().getMember_location_desc());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAim, vo.getVisitor_info().getAim_desc());
            // The date comes from vo itself, not from the visitor info.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, vo.getDate_desc());
        }
    }

    @NonNull
    public static VisitorAccessAuthLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_visitor_access_auth_lock with the default binding component;
        // attachToRoot decides whether it joins root.
        return DataBindingUtil.<VisitorAccessAuthLockBinding>inflate(inflater, R.layout.activity_visitor_access_auth_lock, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
