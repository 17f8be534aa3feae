/*
 * Binds the activity_base_fragment layout: a root LinearLayout holding an included toolbar layout
 * and a FrameLayout fragment container. The constructor maps the view tree once, wraps the include
 * as a ToolbarBinding and schedules a first pass. State lives in mDirtyFlags, with bit 0 for a
 * toolbar change and bit 1 for a full invalidation. executeBindings clears those bits and runs the
 * toolbar's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also forward to
 * the toolbar, so the two bindings stay in step.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lanlaria.imcenter.BR;
import com.lanlaria.android.lanlaria.R;

@SuppressWarnings("unchecked,deprecation")
public class ABindBaseFragmentActivity extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // On the view at index 0, the include tagged toolbar is inflated from R.layout.toolbar and
        // its binding is stored at index 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // fragment_container is found by its id and placed at index 2 of the bindings array.
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    @NonNull
    public final FrameLayout fragmentContainer;
    @Nullable
    public final ToolbarBinding toolbarLayout;
    /**
     * Starts at -1 with all bits set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ABindBaseFragmentActivity(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields. Field 0 is the toolbar binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so rebind requests from the toolbar are
        // routed through this binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1 (0x2), the full-invalidation flag, and replaces any pending toolbar
            // bit. The toolbar is invalidated separately on the next line.
            mDirtyFlags = 2;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a clean parent with a dirty toolbar
        // still returns true.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change of the toolbar binding marks bit 0. Any specific field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and zeroed under the lock, so a change that arrives during the pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static ABindBaseFragmentActivity inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ABindBaseFragmentActivity inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ABindBaseFragmentActivity) DataBindingUtil.<ABindBaseFragmentActivity>inflate(inflater, R.layout.activity_base_fragment,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ABindBaseFragmentActivity inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ABindBaseFragmentActivity inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_base_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static ABindBaseFragmentActivity bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ABindBaseFragmentActivity bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. Any other tag, including null, throws a
        // RuntimeException that names the tag found.
        if (!"layout/activity_base_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ABindBaseFragmentActivity(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
