/*
 * Gives typed fields for the views of the layout activity_enterprise_service_detail and binds no
 * data to them. setVariable stores nothing, onFieldChange ignores changes, and executeBindings
 * only clears the change bits. Callers fill the views through the public fields after getting an
 * instance from inflate or bind, and bind checks the root tag before it constructs one.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;

public class ActivityEnterpriseServiceDetailBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps seven view ids to slots 1–7. Slot 0 is the root, which is why mapBindings is asked for
     * eight slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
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
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.lanlaria.base.widget.TitleView title;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvServiceContent;
    @NonNull
    public final TextView tvServiceType;

    /**
     * Starts at -1, so hasPendingBindings reports true until the first pass. No view depends on
     * these bits.
     */
    private long mDirtyFlags = -1L;

    public ActivityEnterpriseServiceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnCall = (com.lanlaria.base.widget.CommonShapeButton) bindings[7];
        this.ivPic = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root has its tag cleared. The seven views found by id keep their tags.
        this.rootLayout.setTag(null);
        this.title = (com.lanlaria.base.widget.TitleView) bindings[1];
        this.tvCompany = (TextView) bindings[3];
        this.tvDesc = (TextView) bindings[6];
        this.tvServiceContent = (TextView) bindings[5];
        this.tvServiceType = (TextView) bindings[4];
        setRootTag(root);
        // Schedules one pass, and that pass only resets mDirtyFlags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and any value without storing it, because this class keeps no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, nothing ever marks this binding dirty after the first pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock and writes no view. After this,
            // hasPendingBindings is false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default component. DataBindingUtil.inflate attaches the layout to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityEnterpriseServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnterpriseServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEnterpriseServiceDetailBinding)DataBindingUtil.inflate(inflater, com.lanlaria.android.lanlaria.R.layout.activity_enterprise_service_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEnterpriseServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then routes through bind so the tag check applies.
     */
    @NonNull
    public static ActivityEnterpriseServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lanlaria.android.lanlaria.R.layout.activity_enterprise_service_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEnterpriseServiceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnterpriseServiceDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with a null tag, throws here before the
        // constructor runs.
        if (!"layout/activity_enterprise_service_detail_0".equals(view.getTag())) {
            throw new RuntimeException(("view tag isn't correct on view:") + (view.getTag()));
        }
        return new ActivityEnterpriseServiceDetailBinding(bindingComponent, view);
    }
}
