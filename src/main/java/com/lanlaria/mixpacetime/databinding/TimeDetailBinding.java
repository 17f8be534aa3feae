/*
 * Finds the views of a detail screen once through mapBindings and exposes them as fields for the
 * caller to fill. The screen is built from a title, a refresh layout, a scroll view, flow and
 * flexbox layouts, and a bottom bar. It has no data variables. The dirty flag only records that a
 * bind is pending, and executeBindings just clears it.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.lanlaria.base.widget.MyScrollview;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.base.widget.flowlayout.TagFlowLayout;
import com.lanlaria.mixpacetime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeDetailBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final FlexboxLayout flexboxLayout;
    public final TagFlowLayout flowLayout;
    public final android.widget.ImageView ivIcon;
    public final android.view.View lineView;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout rlBottom;
    public final com.lanlaria.base.widget.MyScrollview scrollView;
    public final com.lanlaria.base.widget.TitleView title;
    public final TextView tvDefineTips;
    public final TextView tvDefineTitle;
    public final TextView tvTips;
    public final TextView tvTips2;
    public final com.lanlaria.base.widget.RemindView viewRemind;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout xRefreshView;
    private long dirtyFlags;

    static {
        // There are no included layouts.
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        // This icon id comes from the R class of another package, so the layout must use that id
        // for the lookup to find the view.
        sViewsWithIds.put(com.lanlaria.imcenter.R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.tv_tips2, 6);
        sViewsWithIds.put(R.id.flowLayout, 7);
        sViewsWithIds.put(R.id.lineView, 8);
        sViewsWithIds.put(R.id.tv_define_title, 9);
        sViewsWithIds.put(R.id.tv_define_tips, 10);
        sViewsWithIds.put(R.id.flexboxLayout, 11);
        sViewsWithIds.put(R.id.rl_bottom, 12);
        sViewsWithIds.put(R.id.viewRemind, 13);
    }

    public TimeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // There are fourteen slots: the root at 0 and the thirteen id-mapped views at 1 to 13.
        Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, sViewsWithIds);
        this.flexboxLayout = (FlexboxLayout) bindings[11];
        this.flowLayout = (TagFlowLayout) bindings[7];
        this.ivIcon = (ImageView) bindings[4];
        this.lineView = (View) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag is the only tag change, because every other view is found by id.
        this.rootLayout.setTag(null);
        this.rlBottom = (RelativeLayout) bindings[12];
        this.scrollView = (MyScrollview) bindings[3];
        this.title = (TitleView) bindings[1];
        this.tvDefineTips = (TextView) bindings[10];
        this.tvDefineTitle = (TextView) bindings[9];
        this.tvTips = (TextView) bindings[5];
        this.tvTips2 = (TextView) bindings[6];
        this.viewRemind = (RemindView) bindings[13];
        this.xRefreshView = (SmartRefreshLayout) bindings[2];

        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Here the full-rebind bit is 0x1, since no variable bit needs to be reserved.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * This returns true from construction until the first executeBindings, and again after each
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are only reset; no view is written during a pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The constructor passed a field count of 0, so nothing is observed and false is always
     * returned.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
