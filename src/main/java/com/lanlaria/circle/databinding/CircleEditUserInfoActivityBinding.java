/*
 * Gives the edit-user-info screen typed references to its sixteen id-bearing views: a title bar, a
 * face image, two plain TextViews, a RecyclerView, two radio buttons, eight LeftTitleRightTextView
 * rows and a TagFlowLayout. All of them are located in one mapBindings pass at construction. No
 * variables or expressions exist, so rebinding only toggles the dirty flag between pending and
 * clean.
 */
package com.lanlaria.circle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.lanlaria.base.widget.LeftTitleRightTextView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.base.widget.flowlayout.TagFlowLayout;
import com.lanlaria.circle.R;

/**
 * Binding for circle_edit_user_info_activity: the views its screen reads, mapped by id; no variables.
 */
public class CircleEditUserInfoActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sixteen ids map to slots 1 through 16; the slot numbers must agree with the bindings indexes
     * cast in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivFace, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvCompany, 4);
        sViewsWithIds.put(R.id.rvFace, 5);
        sViewsWithIds.put(R.id.rbMen, 6);
        sViewsWithIds.put(R.id.rbWomen, 7);
        sViewsWithIds.put(R.id.tvNickname, 8);
        sViewsWithIds.put(R.id.tvSign, 9);
        sViewsWithIds.put(R.id.tvMarriage, 10);
        sViewsWithIds.put(R.id.tvPresentation, 11);
        sViewsWithIds.put(R.id.tvSchool, 12);
        sViewsWithIds.put(R.id.tvHometown, 13);
        sViewsWithIds.put(R.id.tvJob, 14);
        sViewsWithIds.put(R.id.tvPersonalityDesc, 15);
        sViewsWithIds.put(R.id.tagFlowLayout, 16);
    }

    /**
     * Slot 0's view, kept so its tag can be cleared; nothing else here reads it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleView toolbar;
    @NonNull
    public final ImageView ivFace;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final RecyclerView rvFace;
    @NonNull
    public final RadioButton rbMen;
    @NonNull
    public final RadioButton rbWomen;
    /**
     * The next eight fields share the LeftTitleRightTextView type, so each of those ids must name
     * that widget in the layout or the constructor's cast fails.
     */
    @NonNull
    public final LeftTitleRightTextView tvNickname;
    @NonNull
    public final LeftTitleRightTextView tvSign;
    @NonNull
    public final LeftTitleRightTextView tvMarriage;
    @NonNull
    public final LeftTitleRightTextView tvPresentation;
    @NonNull
    public final LeftTitleRightTextView tvSchool;
    @NonNull
    public final LeftTitleRightTextView tvHometown;
    @NonNull
    public final LeftTitleRightTextView tvJob;
    @NonNull
    public final LeftTitleRightTextView tvPersonalityDesc;
    @NonNull
    public final TagFlowLayout tagFlowLayout;
    /**
     * -1L sets all 64 bits; with no variables, only bit 0 matters after invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CircleEditUserInfoActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 slots: one for the root and sixteen for the mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears slot 0's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        this.toolbar = (TitleView) bindings[1];
        this.ivFace = (ImageView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.tvCompany = (TextView) bindings[4];
        this.rvFace = (RecyclerView) bindings[5];
        this.rbMen = (RadioButton) bindings[6];
        this.rbWomen = (RadioButton) bindings[7];
        this.tvNickname = (LeftTitleRightTextView) bindings[8];
        this.tvSign = (LeftTitleRightTextView) bindings[9];
        this.tvMarriage = (LeftTitleRightTextView) bindings[10];
        this.tvPresentation = (LeftTitleRightTextView) bindings[11];
        this.tvSchool = (LeftTitleRightTextView) bindings[12];
        this.tvHometown = (LeftTitleRightTextView) bindings[13];
        this.tvJob = (LeftTitleRightTextView) bindings[14];
        this.tvPersonalityDesc = (LeftTitleRightTextView) bindings[15];
        this.tagFlowLayout = (TagFlowLayout) bindings[16];
        // Links the root view to this binding before the first rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Requested after the lock is released; the scheduled pass calls executeBindings, which
        // resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports whether invalidateAll has run since bindings last executed; for this class
            // that is the only pending state.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists to assign, so any id is acknowledged with true and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view receives a value here; the pass only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CircleEditUserInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.circle_edit_user_info_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleEditUserInfoActivityBinding bind(@NonNull View view) {
        // The tag check makes sure the view came from circle_edit_user_info_activity before its
        // children are cast; a mismatch throws a RuntimeException naming the tag found.
        if (!"layout/circle_edit_user_info_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleEditUserInfoActivityBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
