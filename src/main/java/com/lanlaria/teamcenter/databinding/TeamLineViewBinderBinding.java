/*
 * Wraps the divider-line layout used as a list row and gives access to the line view inside a
 * LinearLayout. inflate builds the view tree and its binding in one call. With no variables, the
 * binding pass has nothing to write and setVariable rejects every id.
 */
package com.lanlaria.teamcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanlaria.teamcenter.R;

/**
 * Binding for team_line_view_binder: a divider line between list sections; no variables.
 */
@SuppressWarnings("unchecked,deprecation")
public class TeamLineViewBinderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The line view sits at slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.line, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Typed only as View, so any view class in the layout passes the cast.
     */
    @NonNull
    public final View line;
    private long mDirtyFlags = -1L;

    public TeamLineViewBinderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the line.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.line = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns false for every id, so a caller setting a variable learns that the layout has
        // none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; hasPendingBindings then reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * With attachToRoot false, a given parent is used only for layout params and the row is not
     * added to it.
     */
    @NonNull
    public static TeamLineViewBinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<TeamLineViewBinderBinding>inflate(inflater, R.layout.team_line_view_binder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
