/*
 * Binds the view_binder_welfare_register layout to typed fields for its title, no-content area,
 * five day views, point labels, description and button, with no data variables. The static inflate
 * and bind entry points all converge on the constructor. The constructor has the binding system
 * walk the view tree into a 13-slot array, using sViewsWithIds to put each id'd view in its slot,
 * and then casts each slot into a public field. Dirty state is set by the constructor and
 * invalidateAll and cleared by executeBindings, which writes nothing to the views.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.widget.WH_View;

public class ViewBinderWelfareRegisterBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnGo;
    @NonNull
    public final ConstraintLayout clNoContent;
    @NonNull
    public final ImageView ivNoContent;
    @NonNull
    public final WH_View rlDay1;
    @NonNull
    public final WH_View rlDay2;
    @NonNull
    public final WH_View rlDay3;
    @NonNull
    public final WH_View rlDay4;
    @NonNull
    public final WH_View rlDay5;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvIntegral;
    @NonNull
    public final TextView tvIntegralNum;
    @NonNull
    public final TextView tvTitle;
    /**
     * The root ConstraintLayout, read from slot 0. It has no id, so it is not registered in
     * sViewsWithIds.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tvTitle, 1);
        ViewBinderWelfareRegisterBinding.sViewsWithIds.put(R.id.ivNoContent, 2);
        ViewBinderWelfareRegisterBinding.sViewsWithIds.put(R.id.clNoContent, 3);
        ViewBinderWelfareRegisterBinding.sViewsWithIds.put(R.id.rlDay1, 4);
        ViewBinderWelfareRegisterBinding.sViewsWithIds.put(R.id.rlDay2, 5);
        ViewBinderWelfareRegisterBinding.sViewsWithIds.put(R.id.rlDay3, 6);
        ViewBinderWelfareRegisterBinding.sViewsWithIds.put(R.id.rlDay4, 7);
        ViewBinderWelfareRegisterBinding.sViewsWithIds.put(R.id.rlDay5, 8);
        ViewBinderWelfareRegisterBinding.sViewsWithIds.put(R.id.tvIntegralNum, 9);
        ViewBinderWelfareRegisterBinding.sViewsWithIds.put(R.id.tvIntegral, 10);
        ViewBinderWelfareRegisterBinding.sViewsWithIds.put(R.id.tvDesc, 11);
        ViewBinderWelfareRegisterBinding.sViewsWithIds.put(R.id.btnGo, 12);
    }

    public ViewBinderWelfareRegisterBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 13 is one root slot plus the twelve id'd views registered above, so the array covers the
        // highest slot, 12. Adding a view to the map means raising this count and adding a
        // matching cast.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, ViewBinderWelfareRegisterBinding.sIncludes, ViewBinderWelfareRegisterBinding.sViewsWithIds);
        // Each cast assumes the view with that id in the layout is of the declared type. A
        // mismatch fails with ClassCastException when the binding is built.
        this.btnGo = (TextView)bindings[12];
        this.clNoContent = (ConstraintLayout)bindings[3];
        this.ivNoContent = (ImageView)bindings[2];
        (this.mboundView0 = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.rlDay1 = (WH_View)bindings[4];
        this.rlDay2 = (WH_View)bindings[5];
        this.rlDay3 = (WH_View)bindings[6];
        this.rlDay4 = (WH_View)bindings[7];
        this.rlDay5 = (WH_View)bindings[8];
        this.tvDesc = (TextView)bindings[11];
        this.tvIntegral = (TextView)bindings[10];
        this.tvIntegralNum = (TextView)bindings[9];
        this.tvTitle = (TextView)bindings[1];
        this.setRootTag(root);
        // Marks everything dirty so that one binding pass is scheduled.
        this.invalidateAll();
    }

    public void invalidateAll() {
        // The flag is set under the lock, but the rebind is requested after the lock is released,
        // so the scheduling call does not hold this binding's monitor.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings runs.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets the flags under the same lock. The layout has no expressions, so
            // nothing else happens.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @NonNull
    public static ViewBinderWelfareRegisterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBinderWelfareRegisterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // With a parent, the binding system inflates the layout and attaches it to that parent
        // only if attachToRoot is true.
        return DataBindingUtil.<ViewBinderWelfareRegisterBinding>inflate(inflater, R.layout.view_binder_welfare_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewBinderWelfareRegisterBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBinderWelfareRegisterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied, and then
        // validates the root tag in bind.
        return bind(inflater.inflate(R.layout.view_binder_welfare_register, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ViewBinderWelfareRegisterBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBinderWelfareRegisterBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted. Any other view, including one
        // with a null tag, throws a RuntimeException that includes the tag it found.
        if ("layout/view_binder_welfare_register_0".equals(view.getTag())) {
            return new ViewBinderWelfareRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        return true;
    }
}
