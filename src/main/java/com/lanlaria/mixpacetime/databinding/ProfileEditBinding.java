/*
 * Gives a profile editing screen typed handles on its 39 id-bearing views: an avatar image and
 * list, text inputs, their LineTitleView headers, divider views, two sex text views and an
 * agreement checkbox. All lookups happen once in the constructor through mapBindings. No variables
 * or observable fields exist, so reading and filling the form is left to code that uses these
 * fields. The dirty flag only tracks whether a rebind pass, which changes no view, is still due.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlaria.base.widget.LineTitleView;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mixpacetime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfileEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run from 1 to 39, with 0 reserved for the root. The constructor's array size of 40
        // must stay one above the highest slot here.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.tv_face_title, 4);
        // Taken from another module's R class; the lookup matches only if the ImageView in this
        // layout carries that same id.
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.iv_face, 5);
        sViewsWithIds.put(R.id.line_h_9, 6);
        sViewsWithIds.put(R.id.tv_pic_title, 7);
        sViewsWithIds.put(R.id.tv_pic_tips, 8);
        sViewsWithIds.put(R.id.rvFace, 9);
        sViewsWithIds.put(R.id.line_h_1, 10);
        sViewsWithIds.put(R.id.tv_name_title, 11);
        sViewsWithIds.put(R.id.tv_name_tips, 12);
        sViewsWithIds.put(R.id.et_name, 13);
        sViewsWithIds.put(R.id.line_h_2, 14);
        sViewsWithIds.put(R.id.tv_sex_title, 15);
        sViewsWithIds.put(R.id.tv_sex_1, 16);
        sViewsWithIds.put(R.id.tv_sex_2, 17);
        sViewsWithIds.put(R.id.line_h_3, 18);
        sViewsWithIds.put(R.id.tv_company_title, 19);
        sViewsWithIds.put(R.id.et_company, 20);
        sViewsWithIds.put(R.id.ckAgree, 21);
        sViewsWithIds.put(R.id.tvAgree, 22);
        sViewsWithIds.put(R.id.line_h_4, 23);
        sViewsWithIds.put(R.id.tv_position_title, 24);
        sViewsWithIds.put(R.id.et_position, 25);
        sViewsWithIds.put(R.id.line_h_15, 26);
        sViewsWithIds.put(R.id.tv_school_title, 27);
        sViewsWithIds.put(R.id.et_school, 28);
        sViewsWithIds.put(R.id.line_h_5, 29);
        sViewsWithIds.put(R.id.tv_skill_title, 30);
        sViewsWithIds.put(R.id.et_skill, 31);
        sViewsWithIds.put(R.id.line_h_6, 32);
        sViewsWithIds.put(R.id.tv_taste_title, 33);
        sViewsWithIds.put(R.id.et_taste, 34);
        sViewsWithIds.put(R.id.line_h_7, 35);
        sViewsWithIds.put(R.id.tv_present_title, 36);
        sViewsWithIds.put(R.id.et_present, 37);
        sViewsWithIds.put(R.id.rl_bottom, 38);
        sViewsWithIds.put(R.id.viewRemind, 39);
    }
    @NonNull
    public final CheckBox ckAgree;
    @NonNull
    public final EditText etCompany;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPosition;
    @NonNull
    public final EditText etPresent;
    @NonNull
    public final EditText etSchool;
    /**
     * Declared as TextView, and the cast at slot 31 only requires a TextView. Callers therefore
     * cannot reach EditText methods through this field without a further cast; the same holds for
     * etTaste.
     */
    @NonNull
    public final TextView etSkill;
    @NonNull
    public final TextView etTaste;
    @NonNull
    public final ImageView ivFace;
    /**
     * The divider fields are plain View references for the line_h_* ids. Their numbers follow
     * those ids, not the slot order: divider15 is slot 26, from line_h_15, and divider9 is slot 6,
     * from line_h_9.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider15;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final View divider6;
    @NonNull
    public final View divider7;
    @NonNull
    public final View divider9;
    /**
     * -1L until the constructor's invalidateAll sets it to 0x1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final RecyclerView rvFace;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView agreeText;
    @NonNull
    public final LineTitleView companyTitle;
    @NonNull
    public final LineTitleView faceTitle;
    @NonNull
    public final TextView nameTips;
    @NonNull
    public final LineTitleView nameTitle;
    @NonNull
    public final TextView picTips;
    @NonNull
    public final LineTitleView picTitle;
    @NonNull
    public final LineTitleView positionTitle;
    @NonNull
    public final LineTitleView presentTitle;
    @NonNull
    public final LineTitleView schoolTitle;
    @NonNull
    public final TextView tvSex1;
    @NonNull
    public final TextView tvSex2;
    @NonNull
    public final LineTitleView sexTitle;
    @NonNull
    public final LineTitleView skillTitle;
    @NonNull
    public final LineTitleView tasteTitle;
    @NonNull
    public final RemindView remindView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public ProfileEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks root once; slot i of the result holds the view registered under slot i in the
        // static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        // ckAgree and agreeText come from ckAgree (slot 21) and tvAgree (slot 22), which the
        // static block numbers between the company and position rows.
        this.ckAgree = (CheckBox) bindings[21];
        this.etCompany = (EditText) bindings[20];
        this.etName = (EditText) bindings[13];
        this.etPosition = (EditText) bindings[25];
        this.etPresent = (EditText) bindings[37];
        this.etSchool = (EditText) bindings[28];
        this.etSkill = (TextView) bindings[31];
        this.etTaste = (TextView) bindings[34];
        this.ivFace = (ImageView) bindings[5];
        this.divider1 = (View) bindings[10];
        this.divider15 = (View) bindings[26];
        this.divider2 = (View) bindings[14];
        this.divider3 = (View) bindings[18];
        this.divider4 = (View) bindings[23];
        this.divider5 = (View) bindings[29];
        this.divider6 = (View) bindings[32];
        this.divider7 = (View) bindings[35];
        this.divider9 = (View) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root has its tag cleared, because it is the only view mapped by tag rather than
        // by id.
        this.mboundView0.setTag(null);
        this.rlBottom = (RelativeLayout) bindings[38];
        this.rvFace = (RecyclerView) bindings[9];
        this.scrollView = (ScrollView) bindings[3];
        this.titleView = (TitleView) bindings[1];
        this.agreeText = (TextView) bindings[22];
        this.companyTitle = (LineTitleView) bindings[19];
        this.faceTitle = (LineTitleView) bindings[4];
        this.nameTips = (TextView) bindings[12];
        this.nameTitle = (LineTitleView) bindings[11];
        this.picTips = (TextView) bindings[8];
        this.picTitle = (LineTitleView) bindings[7];
        this.positionTitle = (LineTitleView) bindings[24];
        this.presentTitle = (LineTitleView) bindings[36];
        this.schoolTitle = (LineTitleView) bindings[27];
        this.tvSex1 = (TextView) bindings[16];
        this.tvSex2 = (TextView) bindings[17];
        this.sexTitle = (LineTitleView) bindings[15];
        this.skillTitle = (LineTitleView) bindings[30];
        this.tasteTitle = (LineTitleView) bindings[33];
        this.remindView = (RemindView) bindings[39];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        setRootTag(root);
        // Called last, so the first rebind is requested only after every field has been assigned.
        this.invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so any id and value passed in are dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags under the lock makes hasPendingBindings false once this pass starts;
        // there is nothing to write to the views.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
