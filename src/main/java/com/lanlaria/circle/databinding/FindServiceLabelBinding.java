/*
 * Supplies its screen with ten public view references from one layout, plus the private root: a
 * title bar, a FlexboxLayout, and four pairs of LineTitleView and TagFlowLayout. All are looked up
 * in one pass at construction and held in final fields, and nothing reassigns them later. inflate
 * builds the tree through DataBindingUtil, while bind accepts an existing tree only if its root
 * carries this layout's tag. The dirty-flag word is guarded by the instance lock; invalidateAll
 * sets it and executeBindings clears it without writing any view.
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
import android.widget.LinearLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.lanlaria.base.widget.LineTitleView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.base.widget.flowlayout.TagFlowLayout;
import com.lanlaria.circle.R;

/**
 * Binding for circle_find_service_label_activity: the views its screen reads, mapped by id; no variables.
 */
public class FindServiceLabelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Titles and flow layouts alternate in slots 3 to 10, so tagTitleN sits in slot 2N+1 and
        // its flow layout in slot 2N+2; e.g. tagTitle3 is 7 and flowLayout3 is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.flexboxLayout, 2);
        sViewsWithIds.put(R.id.tagTitle1, 3);
        sViewsWithIds.put(R.id.flowLayout, 4);
        sViewsWithIds.put(R.id.tagTitle2, 5);
        sViewsWithIds.put(R.id.flowLayout2, 6);
        sViewsWithIds.put(R.id.tagTitle3, 7);
        sViewsWithIds.put(R.id.flowLayout3, 8);
        sViewsWithIds.put(R.id.tagTitle4, 9);
        sViewsWithIds.put(R.id.flowLayout4, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleBar;
    @NonNull
    public final FlexboxLayout flexboxLayout;
    @NonNull
    public final LineTitleView tagTitle1;
    @NonNull
    public final TagFlowLayout flowLayout;
    @NonNull
    public final LineTitleView tagTitle2;
    @NonNull
    public final TagFlowLayout flowLayout2;
    @NonNull
    public final LineTitleView tagTitle3;
    @NonNull
    public final TagFlowLayout flowLayout3;
    @NonNull
    public final LineTitleView tagTitle4;
    @NonNull
    public final TagFlowLayout flowLayout4;
    private long mDirtyFlags = -1L;

    public FindServiceLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten ids plus the root give 11 slots. The size must grow with any id added to the table,
        // or that id's slot would fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Done after mapping, because mapBindings reads this tag to place the root in slot 0.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleView) bindings[1];
        this.flexboxLayout = (FlexboxLayout) bindings[2];
        this.tagTitle1 = (LineTitleView) bindings[3];
        this.flowLayout = (TagFlowLayout) bindings[4];
        this.tagTitle2 = (LineTitleView) bindings[5];
        this.flowLayout2 = (TagFlowLayout) bindings[6];
        this.tagTitle3 = (LineTitleView) bindings[7];
        this.flowLayout3 = (TagFlowLayout) bindings[8];
        this.tagTitle4 = (LineTitleView) bindings[9];
        this.flowLayout4 = (TagFlowLayout) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks for executePendingBindings to run on a later frame rather than binding immediately.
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
        // No fields are observed, so false is returned for every change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FindServiceLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.circle_find_service_label_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FindServiceLabelBinding bind(@NonNull View view) {
        // view.getTag() may be null; equals on the constant then gives false, and the exception
        // text shows null.
        if (!"layout/circle_find_service_label_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindServiceLabelBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
