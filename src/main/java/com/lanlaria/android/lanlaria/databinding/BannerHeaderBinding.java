/*
 * Holds the banner header's title text, Banner widget, and left and right images, mapped into five
 * slots when the binding is built. Two inflate overloads reach the same constructor: one goes
 * through DataBindingUtil, while the other inflates view_binder_index_banner with no parent and
 * hands the view to bind. bind accepts the view only if its root carries the layout's expected
 * tag. After that, mDirtyFlags is set by invalidateAll and cleared by executeBindings under the
 * instance lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.youth.banner.Banner;

import com.lanlaria.android.lanlaria.R;

public class BannerHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Banner banner;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public BannerHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // sViewsWithIds is filled by the static block at the end of the class. Class
        // initialization runs every static initializer before any constructor, so the map is ready
        // here.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleText = (TextView)bindings[1];
        this.banner = (Banner)bindings[2];
        this.leftImage = (ImageView)bindings[3];
        this.rightImage = (ImageView)bindings[4];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the field starts at
            // -1 and invalidateAll only narrows it to 1.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set, though the class stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        return fieldChanged;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (BannerHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.view_binder_index_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent returns the layout's root itself, which bind then checks.
        // Layout params on the XML root are not applied without a parent.
        return bind(inflater.inflate(R.layout.view_binder_index_banner, (ViewGroup)null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is the string marking this layout's root, and the constructor clears it to null.
        // Calling bind twice on the same view therefore throws the second time, because null does
        // not equal the expected string, and the message shows "null".
        if (!"layout/view_binder_index_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new BannerHeaderBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.leftImage, 3);
        sViewsWithIds.put(R.id.rightImage, 4);
    }
}
