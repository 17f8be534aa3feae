/*
 * Gives typed access to the fourteen views of the layout activity_id_card_first plus its root, and
 * binds no data to them. The constructor takes each view from the mapBindings array at the slot
 * that sViewsWithIds gives it. setVariable, onFieldChange and executeBindings carry no data, so
 * the views change only through direct calls on these fields. inflate and bind are the entry
 * points, and bind verifies the root tag before it constructs.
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
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;

public class ActivityIdCardFirstBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fourteen id-to-slot entries, numbered 1–14. Slot 0 is the root, so mapBindings is asked for
     * 15 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ivTop, 2);
        sViewsWithIds.put(R.id.tvWel, 3);
        sViewsWithIds.put(R.id.tvSure, 4);
        sViewsWithIds.put(R.id.cl_card, 5);
        sViewsWithIds.put(R.id.tvTips, 6);
        sViewsWithIds.put(R.id.iv1, 7);
        sViewsWithIds.put(R.id.tvPact, 8);
        sViewsWithIds.put(R.id.iv2, 9);
        sViewsWithIds.put(R.id.iv3, 10);
        sViewsWithIds.put(R.id.iv4, 11);
        sViewsWithIds.put(R.id.iv5, 12);
        sViewsWithIds.put(R.id.btnGo, 13);
        sViewsWithIds.put(R.id.tvNoVip, 14);
    }
    // views
    @NonNull
    public final com.lanlaria.base.widget.CommonShapeButton btnGo;
    @NonNull
    public final android.support.constraint.ConstraintLayout clCard;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final ImageView iv5;
    @NonNull
    public final android.widget.ImageView ivTop;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.lanlaria.base.widget.TitleView title;
    @NonNull
    public final TextView tvNoVip;
    @NonNull
    public final TextView tvPact;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvWel;

    /**
     * Starts at -1, so hasPendingBindings is true until the first pass clears it. No view reads
     * these bits.
     */
    private long mDirtyFlags = -1L;

    public ActivityIdCardFirstBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each field below is a cast of its slot. The slot numbers must stay in step with
        // sViewsWithIds, or a field would receive the wrong view or fail its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnGo = (com.lanlaria.base.widget.CommonShapeButton) bindings[13];
        this.clCard = (android.support.constraint.ConstraintLayout) bindings[5];
        this.iv1 = (ImageView) bindings[7];
        this.iv2 = (ImageView) bindings[9];
        this.iv3 = (ImageView) bindings[10];
        this.iv4 = (ImageView) bindings[11];
        this.iv5 = (ImageView) bindings[12];
        this.ivTop = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared. The fourteen views found by id keep theirs.
        this.rootLayout.setTag(null);
        this.title = (com.lanlaria.base.widget.TitleView) bindings[1];
        this.tvNoVip = (TextView) bindings[14];
        this.tvPact = (TextView) bindings[8];
        this.tvSure = (TextView) bindings[4];
        this.tvTips = (TextView) bindings[6];
        this.tvWel = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the single pass, which does nothing but reset mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 1 rather than ORing a bit in, since this class has only one state to
                // mark: pending.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and any value, stores nothing and always reports success.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this binding never becomes dirty again on its own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock matches the one in invalidateAll and hasPendingBindings, so the clear cannot
        // interleave with a new invalidation.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityIdCardFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIdCardFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and create the binding with the given component.
        // The layout is attached to root only if attachToRoot is true.
        return (ActivityIdCardFirstBinding)DataBindingUtil.inflate(inflater, R.layout.activity_id_card_first, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIdCardFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIdCardFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the tag check runs on this path too.
        return bind(inflater.inflate(R.layout.activity_id_card_first, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIdCardFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIdCardFirstBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is not this layout's marker, including a null tag, so a
        // mismatched view never reaches the constructor.
        if (!"layout/activity_id_card_first_0".equals(view.getTag())) {
            throw new RuntimeException(("view tag isn't correct on view:") + (view.getTag()));
        }
        return new ActivityIdCardFirstBinding(bindingComponent, view);
    }
}
