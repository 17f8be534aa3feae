/*
 * Exposes the views of a service card screen as fields for callers to fill: the title, a picture,
 * the company, service type, content and description texts, and a call button. The constructor
 * resolves them once from the inflated tree. With no bound variables, executeBindings only clears
 * the pending flag.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

public class ServiceCardBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 come from these ids; slot 0 is the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ivPic, 2);
        sViewsWithIds.put(R.id.tvCompany, 3);
        sViewsWithIds.put(R.id.tvServiceType, 4);
        sViewsWithIds.put(R.id.tvServiceContent, 5);
        sViewsWithIds.put(R.id.tvDesc, 6);
        sViewsWithIds.put(R.id.btnCall, 7);
    }
    // views
    @NonNull
    public final com.lanlaria.base.widget.CommonShapeButton btnCall;
    @NonNull
    public final android.widget.ImageView ivPic;
    @NonNull
    private final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final com.lanlaria.base.widget.TitleView titleView;
    @NonNull
    public final android.widget.TextView tvCompany;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvServiceContent;
    @NonNull
    public final android.widget.TextView tvServiceType;
    private long mDirtyFlags = -1;

    public ServiceCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The eight slots are the root plus seven ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The call button is cast to the library's CommonShapeButton, so the layout must use that
        // widget at this id.
        this.btnCall = (com.lanlaria.base.widget.CommonShapeButton) bindings[7];
        this.ivPic = (android.widget.ImageView) bindings[2];
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.titleView = (com.lanlaria.base.widget.TitleView) bindings[1];
        this.tvCompany = (android.widget.TextView) bindings[3];
        this.tvDesc = (android.widget.TextView) bindings[6];
        this.tvServiceContent = (android.widget.TextView) bindings[5];
        this.tvServiceType = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1 is used; it marks a pass as pending and is cleared by executeBindings.
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
