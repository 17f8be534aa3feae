/*
 * Collects the circle_attention_activity screen's title view, tab strip and ViewPager into typed
 * fields, found by id during inflation or bind(). No data flows through it. Its dirty flag only
 * tells the base ViewDataBinding whether the empty executeBindings step is still due.
 */
package com.lanlaria.circle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.circle.R;

/**
 * Binding for circle_attention_activity: the views its screen reads, mapped by id; no variables.
 */
public class AttentionActivityBinding extends ViewDataBinding {
    /**
     * Null: this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tabLayout goes to slot 2 and vpContent to slot 3, matching the casts in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.vpContent, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager vpContent;
    /**
     * Set to -1L so the binding reads as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public AttentionActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 covers slot 0 for the root plus the three ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TitleView) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.vpContent = (ViewPager) bindings[3];
        // Fields are assigned before the rebind is requested, so they are ready when it runs.
        setRootTag(root);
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
        // Accepts and discards any variable, since this binding holds none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work a rebind does here is marking the binding clean.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static AttentionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil produces for circle_attention_activity, using the
        // default component.
        return DataBindingUtil.inflate(inflater, R.layout.circle_attention_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttentionActivityBinding bind(@NonNull View view) {
        if (!"layout/circle_attention_activity_0".equals(view.getTag())) {
            // The thrown message shows the tag actually found, which helps spot a view from
            // another layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttentionActivityBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
