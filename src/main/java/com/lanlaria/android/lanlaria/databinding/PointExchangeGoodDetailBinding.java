/*
 * Shows a goods detail entity on a detail screen: its name, cost and validity go into three text
 * views, and the other views are exposed as typed fields. Callers pass the entity to setBean,
 * which stores it, sets a dirty bit and requests a rebind. executeBindings later copies the three
 * values into the views. Two dirty bits are in play, 0x1 for the bean and 0x2 for a full
 * invalidate, and either one triggers the copy.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for activity_point_exchange_good_detail with one variable, bean (the goods detail): its name,
 * points cost and validity are bound into the texts; the rest are views looked up by id.
 */
public class PointExchangeGoodDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 for mapBindings, from the title bar to the remind view. Slot 0 is the root.
        sViewsWithIds.put(R.id.commontBar, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.ivPic, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvCost, 5);
        sViewsWithIds.put(R.id.tvValid, 6);
        sViewsWithIds.put(R.id.webView, 7);
        sViewsWithIds.put(R.id.btnJoin, 8);
        sViewsWithIds.put(R.id.viewRemind, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.lanlaria.base.widget.TitleView commontBar;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout xRefreshView;
    @NonNull
    public final android.widget.ImageView ivPic;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvCost;
    @NonNull
    public final android.widget.TextView tvValid;
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.widget.TextView btnJoin;
    @NonNull
    public final com.lanlaria.base.widget.RemindView viewRemind;
    /**
     * Set only by setBean. executeBindings reads it into a local, so the null check and the three
     * getter calls work on the same entity.
     */
    @Nullable
    private com.lanlaria.base.entity.ScoreGoodDetailEntity mBean;
    /**
     * All bits set at first. The constructor's invalidateAll then leaves only 0x2.
     */
    private long mDirtyFlags = -1;

    public PointExchangeGoodDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 10 is the root plus nine mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.commontBar = (com.lanlaria.base.widget.TitleView) bindings[1];
        this.xRefreshView = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.ivPic = (android.widget.ImageView) bindings[3];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvCost = (android.widget.TextView) bindings[5];
        this.tvValid = (android.widget.TextView) bindings[6];
        this.webView = (android.webkit.WebView) bindings[7];
        this.btnJoin = (android.widget.TextView) bindings[8];
        this.viewRemind = (com.lanlaria.base.widget.RemindView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, not 0x1, so a full invalidate stays separate from the bean bit that
                // setBean sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    public void setBean(@Nullable com.lanlaria.base.entity.ScoreGoodDetailEntity bean) {
        this.mBean = bean;
        synchronized(this) {
            // The OR keeps any pending invalidate. For example, flags of 0x2 become 0x3, and one
            // executeBindings pass still handles both.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public com.lanlaria.base.entity.ScoreGoodDetailEntity getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlaria.base.entity.ScoreGoodDetailEntity bean = mBean;
        // The mask 0x3 covers both bits. After setBean alone the flags are 0x1, and after the
        // constructor they are 0x2; either gives a non-zero result. A null bean skips all three
        // setText calls, so the views keep their previous text.
        if ((dirtyFlags & 0x3L) != 0 && bean != null) {
            this.tvName.setText(bean.getName());
            // String concatenation appends a fixed suffix to the cost. A cost of 200 shows as 200
            // followed by that suffix.
            this.tvCost.setText(bean.getCost() + "积分");
            this.tvValid.setText(bean.getGoods_valid_desc());
        }
    }
}
