/*
 * Binds the activity_login_code layout and gives callers direct handles to its root RelativeLayout
 * and to the ten views listed in sViewsWithIds. It observes no fields, and setVariable stores
 * nothing, so its binding pass only clears dirty state. Every inflate overload and bind end in the
 * constructor, after the root tag has been checked.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.ClearEditText;

@SuppressWarnings("unchecked,deprecation")
public class ABindLoginNew extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include tags are mapped, so mapBindings finds every view by id alone.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 10 and the array has 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tv_login, 2);
        sViewsWithIds.put(R.id.ll_context, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.check_code, 5);
        sViewsWithIds.put(R.id.get_code, 6);
        sViewsWithIds.put(R.id.login_or_reg, 7);
        sViewsWithIds.put(R.id.login_by_password, 8);
        sViewsWithIds.put(R.id.tv_weixin, 9);
        sViewsWithIds.put(R.id.ivWxLogin, 10);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final AppCompatEditText checkCode;
    @NonNull
    public final TextView getCode;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivWxLogin;
    @NonNull
    public final LinearLayout llContext;
    @NonNull
    public final TextView loginByPassword;
    @NonNull
    public final Button loginOrReg;
    @NonNull
    public final ClearEditText phone;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvWeixin;
    /**
     * Starts at -1, so a new binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public ABindLoginNew(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 0 observed local fields, which is why onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0);
        // One walk of the tree fills all 11 slots. Each field below is cast from the slot its id
        // was given above, so a layout view of another type fails its cast here with a
        // ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.checkCode = (AppCompatEditText) bindings[5];
        this.getCode = (TextView) bindings[6];
        this.ivClose = (ImageView) bindings[1];
        this.ivWxLogin = (ImageView) bindings[10];
        this.llContext = (LinearLayout) bindings[3];
        this.loginByPassword = (TextView) bindings[8];
        this.loginOrReg = (Button) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag, the layout marker that bind checked, before setRootTag
        // links the root to this binding.
        this.mboundView0.setTag(null);
        this.phone = (ClearEditText) bindings[4];
        this.tvLogin = (TextView) bindings[2];
        this.tvWeixin = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 (value 1) is the only flag, and it stands for a full invalidation.
            mDirtyFlags = 1;
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and reset under the lock. After that reset the pass
            // touches no views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports success for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static ABindLoginNew inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ABindLoginNew inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil does the inflation and honours attachToRoot.
        return (ABindLoginNew) DataBindingUtil.<ABindLoginNew>inflate(inflater, R.layout.activity_login_code,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ABindLoginNew inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ABindLoginNew inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_login_code, null, false), bindingComponent);
    }

    @NonNull
    public static ABindLoginNew bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ABindLoginNew bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root marker, including one with a null tag, throws
        // before any binding is built.
        if (!"layout/activity_login_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ABindLoginNew(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
