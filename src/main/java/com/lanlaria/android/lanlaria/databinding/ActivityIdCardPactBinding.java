/*
 * Binds the agreement screen's layout, with its PDF view, agree checkbox, its label and a go
 * button, to typed view fields. No data variables or expressions are bound. The inflate overloads
 * and the bind overloads all reach the constructor, which resolves the eight views once through
 * mapBindings, clears the root's layout marker tag and schedules the first rebind. After that the
 * only state that changes is the dirty flag, guarded by the instance lock.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.joanzapata.pdfview.PDFView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.TitleView;

public class ActivityIdCardPactBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.pdfView, 3);
        sViewsWithIds.put(R.id.line2, 4);
        sViewsWithIds.put(R.id.ckAgree, 5);
        sViewsWithIds.put(R.id.tvAgree, 6);
        sViewsWithIds.put(R.id.btnGo, 7);
    }
    // views
    @NonNull
    public final TextView btnGo;
    @NonNull
    public final CheckBox ckAgree;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final TitleView title;
    @NonNull
    public final TextView tvAgree;

    public ActivityIdCardPactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero observable fields, so nothing is registered for change callbacks and
        // onFieldChange always answers false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The casts rely on the slot numbers in the static table, so the table and these lines
        // must change together.
        this.btnGo = (TextView) bindings[7];
        this.ckAgree = (CheckBox) bindings[5];
        this.line = (View) bindings[2];
        this.line2 = (View) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout marker tag after mapping. A later static bind on this same root then
        // no longer matches the expected tag and throws.
        this.rootLayout.setTag(null);
        this.pdfView = (PDFView) bindings[3];
        this.title = (TitleView) bindings[1];
        this.tvAgree = (TextView) bindings[6];
        setRootTag(root);
        // Leaves exactly one dirty bit set, so hasPendingBindings stays true until executeBindings
        // runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 outright because it is the class's single flag. The all-ones
                // starting value of the field is replaced here during construction.
                mDirtyFlags = 0x1L;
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
            // Returns true for any id while storing nothing, since the class keeps no variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. There is nothing to apply to the views
        // afterwards, so a pass only ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityIdCardPactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, attaching to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIdCardPactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityIdCardPactBinding)DataBindingUtil.<ActivityIdCardPactBinding>inflate(inflater, R.layout.activity_id_card_pact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIdCardPactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIdCardPactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and then calls bind, so the tag check guards this path
        // too.
        return bind(inflater.inflate(R.layout.activity_id_card_pact, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIdCardPactBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIdCardPactBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or one this class has already bound, fails here with a
        // RuntimeException naming the tag found.
        if (!"layout/activity_id_card_pact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIdCardPactBinding(bindingComponent, view);
    }
}
