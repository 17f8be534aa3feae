/*
 * Binds a LinearLayout root that holds an included toolbar layout and a FrameLayout container. The
 * included CenterTitleToolbarBinding is registered as a contained binding and is the only observed
 * field. Its change sets bit 1 and invalidateAll sets bit 2; executeBindings then clears the flags
 * and forwards the rebind to it. The lifecycle owner, invalidation and the pending check are also
 * passed down to the toolbar.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lanlaria.android.lanlaria.R;

public class ToolbarFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout fragmentContainer;
    @Nullable
    public final CenterTitleToolbarBinding toolbar;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 1 means the toolbar changed and bit 2 means full invalidation. The start value of -1
     * marks every bit as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // The container is slot 2, the only view found by id.
        viewsWithIds.put(R.id.fragment_container, 2);
    }

    public ToolbarFragmentBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // One observed field, the toolbar, which is localFieldId 0 in onFieldChange.
        super(component, view, 1);
        Object[] bindings = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.toolbar = (CenterTitleToolbarBinding) bindings[1];
        this.setContainedBinding(this.toolbar);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending toolbar bit with bit 2. The next line then dirties the
            // toolbar itself before scheduling the pass.
            this.mDirtyFlags = 2L;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Asked only when this binding's own flags are 0.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbar.setLifecycleOwner(owner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onToolbarChanged((CenterTitleToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onToolbarChanged(CenterTitleToolbarBinding toolbar, int fieldId) {
        // fieldId 0 ORs in bit 1, so flags of 2 become 3. Other field ids return false and change
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The pass only forwards to the toolbar include.
        this.executeBindingsOn(this.toolbar);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
