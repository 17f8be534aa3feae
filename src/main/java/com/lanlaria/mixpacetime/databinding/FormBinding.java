/*
 * Gives the form screen typed references to 28 id-bearing views plus the root, all collected in
 * one walk of the inflated tree. The static id table decides which array slot each view lands in,
 * and the constructor casts each slot into a final field. A view whose type differs from its cast
 * makes construction throw ClassCastException. Dirty state is one bit guarded by
 * synchronized(this): invalidateAll sets it and asks for a rebind, and executeBindings clears it.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mixpacetime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the form screen. It exposes the inputs, dividers, ivFace list and remind view, and
 * binds no data.
 */
public class FormBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each value is a slot in the array that mapBindings returns. The slots run from 1 to 28
        // with no gaps, so the constructor requests 29 slots, with slot 0 being the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.tv_code_title, 5);
        sViewsWithIds.put(R.id.tv_code_tips, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.line_h_1, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.tv_name_title, 10);
        sViewsWithIds.put(R.id.et_name, 11);
        sViewsWithIds.put(R.id.line_h_2, 12);
        sViewsWithIds.put(R.id.line3, 13);
        sViewsWithIds.put(R.id.tv_sex_title, 14);
        sViewsWithIds.put(R.id.tv_sex_1, 15);
        sViewsWithIds.put(R.id.tv_sex_2, 16);
        sViewsWithIds.put(R.id.line_h_3, 17);
        sViewsWithIds.put(R.id.line4, 18);
        sViewsWithIds.put(R.id.tv_number_title, 19);
        sViewsWithIds.put(R.id.tv_number_tips, 20);
        // The iv_face id comes from another module's R class and fills the ivFace slot 21.
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.iv_face, 21);
        sViewsWithIds.put(R.id.line_h_9, 22);
        sViewsWithIds.put(R.id.line9, 23);
        sViewsWithIds.put(R.id.tv_photo_title, 24);
        sViewsWithIds.put(R.id.tv_photo_tips, 25);
        // rvFace is only looked up here. This class sets no adapter or layout manager on it.
        sViewsWithIds.put(R.id.rvFace, 26);
        sViewsWithIds.put(R.id.rl_bottom, 27);
        // viewRemind takes the highest slot, 28, which sets the array size of 29 used in the
        // constructor.
        sViewsWithIds.put(R.id.viewRemind, 28);
    }

    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etName;
    @NonNull
    private final RelativeLayout rootLayout;

    public FormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One pass over the tree under root places each view whose id is in sViewsWithIds at its
        // mapped slot. sIncludes is null, so no included layouts are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.etCode = (EditText) bindings[7];
        this.etName = (EditText) bindings[11];
        this.ivFace = (ImageView) bindings[21];
        this.line = (View) bindings[4];
        this.line2 = (View) bindings[9];
        this.line3 = (View) bindings[13];
        this.line4 = (View) bindings[18];
        this.line9 = (View) bindings[23];
        this.lineH1 = (View) bindings[8];
        this.lineH2 = (View) bindings[12];
        this.lineH3 = (View) bindings[17];
        this.lineH9 = (View) bindings[22];
        // Only the root is taken from slot 0 and has its tag cleared. Every other view is located
        // by id, and its tag is left as it is.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlBottom = (RelativeLayout) bindings[27];
        this.rvFace = (RecyclerView) bindings[26];
        this.scrollView = (ScrollView) bindings[3];
        // The TitleView header comes from slot 1 and the refresh layout from slot 2. The order of
        // these assignments does not matter, because each one reads a fixed slot.
        this.title = (TitleView) bindings[1];
        this.tvCodeTips = (TextView) bindings[6];
        this.tvCodeTitle = (TextView) bindings[5];
        this.tvNameTitle = (TextView) bindings[10];
        this.tvNumberTips = (TextView) bindings[20];
        this.tvNumberTitle = (TextView) bindings[19];
        this.tvPhotoTips = (TextView) bindings[25];
        this.tvPhotoTitle = (TextView) bindings[24];
        this.tvSex1 = (TextView) bindings[15];
        this.tvSex2 = (TextView) bindings[16];
        this.tvSexTitle = (TextView) bindings[14];
        this.viewRemind = (RemindView) bindings[28];
        this.xRefreshView = (SmartRefreshLayout) bindings[2];
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is enough because no expressions are bound. Setting it makes
            // hasPendingBindings true until the scheduled executeBindings runs.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the same lock that invalidateAll uses. A concurrent
            // invalidation is therefore either cleared here or left for the next pass, never
            // half-applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public final ImageView ivFace;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final View line4;
    @NonNull
    public final View line9;
    @NonNull
    public final View lineH1;
    @NonNull
    public final View lineH2;
    @NonNull
    public final View lineH3;
    @NonNull
    public final View lineH9;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final RecyclerView rvFace;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TitleView title;
    @NonNull
    public final TextView tvCodeTips;
    @NonNull
    public final TextView tvCodeTitle;
    @NonNull
    public final TextView tvNameTitle;
    @NonNull
    public final TextView tvNumberTips;
    @NonNull
    public final TextView tvNumberTitle;
    @NonNull
    public final TextView tvPhotoTips;
    @NonNull
    public final TextView tvPhotoTitle;
    @NonNull
    public final TextView tvSex1;
    @NonNull
    public final TextView tvSex2;
    @NonNull
    public final TextView tvSexTitle;
    @NonNull
    public final RemindView viewRemind;
    @NonNull
    public final SmartRefreshLayout xRefreshView;
    /**
     * The all-ones start value is in place while mapBindings runs. The constructor's invalidateAll
     * then narrows it to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
