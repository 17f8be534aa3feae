/*
 * Gives typed access to the visitor form's title, refresh container, scroll view and the three
 * text fields for name, phone and reason, all looked up by id in one mapBindings pass over seven
 * slots. Nothing is bound from data. The class keeps only a dirty-flag word, which invalidateAll
 * sets, executeBindings clears and hasPendingBindings reads, each under the instance lock. Code
 * that uses the form reads and writes the EditText fields directly.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.lanlaria.base.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for activity_visitor: the visitor registration form: a title over a scrolling form in a refresh container.
 */
@SuppressWarnings("unchecked,deprecation")
public class ActivityVisitorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 6 follow the field order below. Slot 0 is the LinearLayout root, which needs
        // no entry because mapBindings places the root at 0 by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_reason, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView title;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etReason;
    private long mDirtyFlags = -1L;

    public ActivityVisitorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six registered ids. Every slot number put into
        // sViewsWithIds has to stay below this count.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TitleView) bindings[1];
        this.xRefreshView = (SmartRefreshLayout) bindings[2];
        this.scrollView = (ScrollView) bindings[3];
        this.etName = (EditText) bindings[4];
        this.etPhone = (EditText) bindings[5];
        this.etReason = (EditText) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that ends in executeBindings. The flag is set
        // first, under the lock, so that pass sees work pending.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityVisitorBinding>inflate(inflater, R.layout.activity_visitor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
