/*
 * Binds the activity_bind_phone layout and exposes its views as typed fields. These are a
 * RelativeLayout root, a close ImageView, a LinearLayout container, a ClearEditText, an
 * AppCompatEditText, two TextViews and a Button. Each factory either inflates through
 * DataBindingUtil or inflates directly and then calls bind, which checks the root's layout tag
 * before running the constructor. The constructor maps seven id'd views plus the root into an
 * eight-slot array and casts each slot to its field. No variables or expressions exist, so
 * rebinding only resets the dirty flag.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.ClearEditText;

public class BindPhone extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order of the puts, not the order of the fields below; for example
     * R.id.check_code is 5, so checkCode reads bindings[5].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tv_login, 2);
        sViewsWithIds.put(R.id.ll_context, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.check_code, 5);
        sViewsWithIds.put(R.id.get_code, 6);
        sViewsWithIds.put(R.id.login_or_reg, 7);
    }

    @NonNull
    public final android.support.v7.widget.AppCompatEditText checkCode;
    @NonNull
    public final android.widget.TextView getCode;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.LinearLayout llContext;
    @NonNull
    public final android.widget.Button loginOrReg;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final ClearEditText phone;
    @NonNull
    public final android.widget.TextView tvLogin;
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public BindPhone(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots are needed because the highest index used is 7 (login_or_reg) and index 0 is
        // the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.checkCode = (android.support.v7.widget.AppCompatEditText) bindings[5];
        this.getCode = (android.widget.TextView) bindings[6];
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.llContext = (android.widget.LinearLayout) bindings[3];
        this.loginOrReg = (android.widget.Button) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root is found through its marker tag, so only its tag is cleared; the other
        // views are matched by id.
        this.mboundView0.setTag(null);
        this.phone = (ClearEditText) bindings[4];
        this.tvLogin = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which leaves the views unchanged since
        // executeBindings has nothing to apply.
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
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears under the lock so a concurrent invalidateAll cannot be lost between
            // the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BindPhone inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindPhone inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BindPhone)DataBindingUtil.<BindPhone>inflate(inflater, com.lanlaria.android.lanlaria.R.layout.activity_bind_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BindPhone inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindPhone inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent with attachToRoot false, so the returned root is detached and its
        // layout parameters from XML are not resolved.
        return bind(inflater.inflate(com.lanlaria.android.lanlaria.R.layout.activity_bind_phone, null, false), bindingComponent);
    }
    @NonNull
    public static BindPhone bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindPhone bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag or for a view inflated from any other layout.
        if (!"layout/activity_bind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindPhone(bindingComponent, view);
    }
}
