/*
 * Resolves a title bar, two EditTexts and a RelativeLayout of one layout into final fields during
 * construction, so its screen holds them directly. inflate and bind both hand a finished view tree
 * to the constructor, which is the only writer of those fields. The binding holds no variables, so
 * its rebind work is just resetting the dirty flags under the instance lock.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.circle.R;

/**
 * Binding for circle_welcome_3_activity: the views its screen reads, mapped by id; no variables.
 */
public class CircleWelcome3Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 4 and slot 0 is the root, hence 5 in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.etPosition, 2);
        sViewsWithIds.put(R.id.etNickName, 3);
        sViewsWithIds.put(R.id.rlBottom, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleBar;
    @NonNull
    public final EditText etPosition;
    @NonNull
    public final EditText etNickName;
    @NonNull
    public final RelativeLayout rlBottom;
    private long mDirtyFlags = -1L;

    public CircleWelcome3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // This must follow mapBindings, which relies on the root's layout tag to put it in slot 0;
        // after that the tag is no longer needed.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleView) bindings[1];
        this.etPosition = (EditText) bindings[2];
        this.etNickName = (EditText) bindings[3];
        this.rlBottom = (RelativeLayout) bindings[4];
        setRootTag(root);
        // Leaves the binding pending, so the first executePendingBindings runs executeBindings
        // once.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is reported as not affecting this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CircleWelcome3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.circle_welcome_3_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleWelcome3Binding bind(@NonNull View view) {
        // bind checks only the tag, not view types; a matching tag on a tree with different
        // widgets still fails later at a cast.
        if (!"layout/circle_welcome_3_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleWelcome3Binding(DataBindingUtil.getDefaultComponent(), view);
    }
}
