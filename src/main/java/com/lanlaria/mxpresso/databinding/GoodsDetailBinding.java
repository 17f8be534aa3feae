/*
 * Data-binding class for a goods detail layout with no variables and no included layouts. The
 * constructor pulls the root and the 12 id-mapped views, such as the banner, price and name texts,
 * web view, refresh layout and bottom bar, into typed fields. The binding lifecycle methods only
 * set, check and clear a single dirty bit, so the class works as a typed view holder.
 */
package com.lanlaria.mxpresso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mxpresso.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GoodsDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // There are no included layouts, so mapBindings receives null for them.
        includes = null;
        // Each id maps to its slot in the array mapBindings returns. Slot 0 is kept for the root
        // view.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.xRefreshView, 2);
        viewIdMap.put(R.id.flMain, 3);
        viewIdMap.put(R.id.banner, 4);
        viewIdMap.put(R.id.tvPriceTitle, 5);
        viewIdMap.put(com.lanlaria.mixpacetime.R.id.tvPrice, 6);
        viewIdMap.put(com.lanlaria.teamcenter.R.id.tvName, 7);
        viewIdMap.put(R.id.line1, 8);
        viewIdMap.put(R.id.webView, 9);
        viewIdMap.put(R.id.clBottom, 10);
        viewIdMap.put(R.id.llGoPay, 11);
        viewIdMap.put(com.lanlaria.imcenter.R.id.viewRemind, 12);
    }

    // views
    @NonNull
    public final Banner banner;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView goPayView;
    @NonNull
    public final TextView nameView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView priceTitleView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final RemindView remindView;
    @NonNull
    public final WebView webView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public GoodsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 local fields: nothing observable is bound, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // 13 slots: the root at 0 plus the 12 ids in viewIdMap. The casts below must use the same
        // indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIdMap);
        this.banner = (Banner) bindings[4];
        this.bottomLayout = (ConstraintLayout) bindings[10];
        this.scrollView = (ScrollView) bindings[3];
        this.lineView = (View) bindings[8];
        this.goPayView = (TextView) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings read on the root.
        this.rootLayout.setTag(null);
        this.titleView = (TitleView) bindings[1];
        this.nameView = (TextView) bindings[7];
        this.priceView = (TextView) bindings[6];
        this.priceTitleView = (TextView) bindings[5];
        this.remindView = (RemindView) bindings[12];
        this.webView = (WebView) bindings[9];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        // Stores this binding on the root view so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag exists, so invalidating sets it and requests a rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock is the whole pass. With no expressions, no
        // view changes here.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
