/*
 * Exposes six id-bearing views of circle_article2_activity as typed fields, filled in one id
 * lookup pass when the layout is inflated or an existing view is bound. Nothing is bound from
 * data. The dirty flag only tracks whether executeBindings has run since the last invalidateAll,
 * which is all the base ViewDataBinding needs in order to schedule and report rebinds.
 */
package com.lanlaria.circle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.circle.R;

/**
 * Binding for circle_article2_activity: the views its screen reads, mapped by id; no variables.
 */
public class Article2ActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids map to slots 1 through 6, and mapBindings fills each slot with the view carrying
     * that id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.etDynamic, 2);
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.llBottom, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final EditText etDynamic;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final ImageView ivBack;
    /**
     * Only ever 0, 1 or the initial -1L here; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public Article2ActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot count 7 is the root plus six mapped views. The casts below assume each id names a
        // view of the declared type; otherwise they throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TitleView) bindings[1];
        this.etDynamic = (EditText) bindings[2];
        this.ivIcon = (ImageView) bindings[3];
        this.tvContent = (TextView) bindings[4];
        this.llBottom = (LinearLayout) bindings[5];
        this.ivBack = (ImageView) bindings[6];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which for this class only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, yet no field changes, because there is nothing to assign.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent across
        // threads.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static Article2ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; attachToRoot keeps its usual LayoutInflater
        // meaning.
        return DataBindingUtil.inflate(inflater, R.layout.circle_article2_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Article2ActivityBinding bind(@NonNull View view) {
        if (!"layout/circle_article2_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Article2ActivityBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
