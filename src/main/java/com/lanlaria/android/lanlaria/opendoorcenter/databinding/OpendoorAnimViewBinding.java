/*
 * Gives typed access to the search animation: a RippleView, a CircleProgressBar and the
 * search-again text. Views are resolved once in the constructor and cached in final fields;
 * rebinding here only resets a dirty mark, as no data is bound.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lanlaria.android.lanlaria.opendoorcenter.widget.CircleProgressBar;
import com.lanlaria.android.lanlaria.opendoorcenter.widget.RippleView;

import com.lanlaria.android.lanlaria.opendoorcenter.R;

/**
 * Binding for opendoor_anim_view: the door search animation: ripple, progress ring and the search-again text.
 */
@SuppressWarnings("unchecked,deprecation")
public class OpendoorAnimViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ripple, progress ring and text take slots 1, 2 and 3; slot 0 is the RelativeLayout root.
        sViewsWithIds.put(R.id.rippleView, 1);
        sViewsWithIds.put(R.id.circleProgressBar, 2);
        sViewsWithIds.put(R.id.tvReSearch, 3);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RippleView rippleView;
    @NonNull
    public final CircleProgressBar circleProgressBar;
    @NonNull
    public final TextView tvReSearch;
    /**
     * Starts at -1, every bit set, so the object is dirty before any method runs.
     */
    private long mDirtyFlags = -1L;

    public OpendoorAnimViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the root plus three ids; a type mismatch in the layout shows up as a
        // ClassCastException in the casts below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rippleView = (RippleView) bindings[1];
        this.circleProgressBar = (CircleProgressBar) bindings[2];
        this.tvReSearch = (TextView) bindings[3];
        setRootTag(root);
        // Called after all fields are set, so the scheduled rebind sees a complete object.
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
        // Held under the lock that invalidateAll and executeBindings also use.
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
        // Always false, as this layout observes nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OpendoorAnimViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent, the same kind of object the
        // constructor requires.
        return DataBindingUtil.<OpendoorAnimViewBinding>inflate(inflater, R.layout.opendoor_anim_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
