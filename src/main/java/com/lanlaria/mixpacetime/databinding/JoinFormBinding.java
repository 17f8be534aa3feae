/*
 * Holds typed references to the views of the join form layout, so screens can read and fill the
 * form without looking views up by id. The constructor has mapBindings walk the inflated tree
 * once, placing each view into the slot index registered for its id in the static table, and then
 * casts each slot into a public field. The layout binds no variables, so the dirty-flag methods
 * only track whether a rebind is pending, and executeBindings just clears that flag.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mixpacetime.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JoinFormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; index 0 is the root, so
     * the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox ckAgree;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etFuture;
    @NonNull
    public final EditText etJoin;
    @NonNull
    public final EditText etPosition;
    @NonNull
    public final EditText etPresent;
    @NonNull
    public final EditText etSchool;
    /**
     * Typed as TextView despite the name; the cast of bindings[24] must keep matching the layout's
     * view class, or construction throws ClassCastException.
     */
    @NonNull
    public final TextView etSkill;
    @NonNull
    public final TextView etTaste;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final View dividerLine10;
    @NonNull
    public final View dividerLine11;
    @NonNull
    public final View dividerLine12;
    @NonNull
    public final View dividerLine13;
    @NonNull
    public final View dividerLine3;
    @NonNull
    public final View dividerLine6;
    @NonNull
    public final View dividerLine7;
    @NonNull
    public final View dividerLine8;
    @NonNull
    public final View dividerLine9;
    @NonNull
    public final View dividerHorizontal1;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerView1;
    @NonNull
    public final View dividerView2;
    @NonNull
    public final View dividerView3;
    @NonNull
    public final View dividerView4;
    @NonNull
    public final View dividerView5;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView agreeText;
    @NonNull
    public final TextView codeTitleText;
    @NonNull
    public final TextView futureTipsText;
    @NonNull
    public final TextView futureTitleText;
    @NonNull
    public final TextView joinTipsText;
    @NonNull
    public final TextView joinTitleText;
    @NonNull
    public final TextView positionTitleText;
    @NonNull
    public final TextView presentTipsText;
    @NonNull
    public final TextView presentTitleText;
    @NonNull
    public final TextView sexTitleText;
    @NonNull
    public final TextView skillTitleText;
    @NonNull
    public final TextView tasteTitleText;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final TextView tipsText2;
    @NonNull
    public final RemindView remindView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Nonzero means a rebind is pending; after construction, every read and write holds this
     * object's lock.
     */
    private long mDirtyFlags;
    /**
     * Root view in slot 0; it is kept private because callers reach it through getRoot.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    public JoinFormBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Marks everything dirty before mapping; invalidateAll at the end replaces this with the
        // single bit 1.
        this.mDirtyFlags = -1L;
        // 46 is the slot count: index 0 for the root plus indices 1 to 45 from sViewsWithIds. No
        // included layouts are passed, since sIncludes is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        // Each index must agree with the table below: R.id.ckAgree is registered at 10, so
        // bindings[10] is cast to CheckBox here. Changing a view's type or id in the layout means
        // changing both places.
        this.ckAgree = (CheckBox) bindings[10];
        this.etCode = (EditText) bindings[9];
        this.etFuture = (EditText) bindings[38];
        this.etJoin = (EditText) bindings[43];
        this.etPosition = (EditText) bindings[15];
        this.etPresent = (EditText) bindings[33];
        this.etSchool = (EditText) bindings[19];
        this.etSkill = (TextView) bindings[24];
        this.etTaste = (TextView) bindings[28];
        this.dividerLine = (View) bindings[7];
        this.dividerLine10 = (View) bindings[34];
        this.dividerLine11 = (View) bindings[39];
        this.dividerLine12 = (View) bindings[16];
        this.dividerLine13 = (View) bindings[13];
        this.dividerLine3 = (View) bindings[17];
        this.dividerLine6 = (View) bindings[20];
        this.dividerLine7 = (View) bindings[21];
        this.dividerLine8 = (View) bindings[25];
        this.dividerLine9 = (View) bindings[29];
        this.dividerHorizontal1 = (View) bindings[12];
        this.dividerTop = (View) bindings[6];
        this.dividerView1 = (View) bindings[22];
        this.dividerView2 = (View) bindings[26];
        this.dividerView3 = (View) bindings[30];
        this.dividerView4 = (View) bindings[35];
        this.dividerView5 = (View) bindings[40];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Resets the root view's tag to null once mapping has found the root in slot 0.
        this.mboundView0.setTag((Object)null);
        this.rlBottom = (RelativeLayout) bindings[44];
        this.scrollView = (ScrollView) bindings[3];
        this.titleView = (TitleView) bindings[1];
        this.agreeText = (TextView) bindings[11];
        this.codeTitleText = (TextView) bindings[8];
        this.futureTipsText = (TextView) bindings[37];
        this.futureTitleText = (TextView) bindings[36];
        this.joinTipsText = (TextView) bindings[42];
        this.joinTitleText = (TextView) bindings[41];
        this.positionTitleText = (TextView) bindings[14];
        this.presentTipsText = (TextView) bindings[32];
        this.presentTitleText = (TextView) bindings[31];
        this.sexTitleText = (TextView) bindings[18];
        this.skillTitleText = (TextView) bindings[23];
        this.tasteTitleText = (TextView) bindings[27];
        this.tipsText = (TextView) bindings[4];
        this.tipsText2 = (TextView) bindings[5];
        this.remindView = (RemindView) bindings[45];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        this.setRootTag(root);
        // Called only after every field is assigned; it overwrites the -1 flags with 1 and
        // schedules the first bind pass.
        this.invalidateAll();
    }
    
    /**
     * Sets the single dirty bit under the lock, then calls requestRebind outside it, so scheduling
     * does not hold the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    /**
     * True from construction until executeBindings clears the flag; there are no included bindings
     * whose pending state would also need checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Accepts every variable id and returns true without storing anything; no variable field
     * exists here, and the passed object is ignored.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    /**
     * No observable fields are registered with this binding, so no field change ever asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    /**
     * Takes the pending flag and clears it under the lock; with no variables there are no view
     * values to apply, so the pass ends there.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Id-to-slot table filled once at class load. The ids may differ from the field names: for
        // example, R.id.xRefreshView fills slot 2, which is cast to SmartRefreshLayout as
        // refreshLayout.
        sViewsWithIds = new SparseIntArray();
        JoinFormBinding.sViewsWithIds.put(R.id.title, 1);
        JoinFormBinding.sViewsWithIds.put(R.id.xRefreshView, 2);
        JoinFormBinding.sViewsWithIds.put(R.id.scrollView, 3);
        JoinFormBinding.sViewsWithIds.put(R.id.tv_tips, 4);
        JoinFormBinding.sViewsWithIds.put(R.id.tv_tips2, 5);
        JoinFormBinding.sViewsWithIds.put(R.id.line_top, 6);
        JoinFormBinding.sViewsWithIds.put(R.id.line, 7);
        JoinFormBinding.sViewsWithIds.put(R.id.tv_code_title, 8);
        JoinFormBinding.sViewsWithIds.put(R.id.et_code, 9);
        JoinFormBinding.sViewsWithIds.put(R.id.ckAgree, 10);
        JoinFormBinding.sViewsWithIds.put(R.id.tvAgree, 11);
        JoinFormBinding.sViewsWithIds.put(R.id.line_h_1, 12);
        JoinFormBinding.sViewsWithIds.put(R.id.line13, 13);
        JoinFormBinding.sViewsWithIds.put(R.id.tv_position_title, 14);
        JoinFormBinding.sViewsWithIds.put(R.id.et_position, 15);
        JoinFormBinding.sViewsWithIds.put(R.id.line12, 16);
        JoinFormBinding.sViewsWithIds.put(R.id.line3, 17);
        JoinFormBinding.sViewsWithIds.put(R.id.tv_sex_title, 18);
        JoinFormBinding.sViewsWithIds.put(R.id.et_school, 19);
        JoinFormBinding.sViewsWithIds.put(R.id.line6, 20);
        JoinFormBinding.sViewsWithIds.put(R.id.line7, 21);
        JoinFormBinding.sViewsWithIds.put(R.id.lineView1, 22);
        JoinFormBinding.sViewsWithIds.put(R.id.tv_skill_title, 23);
        JoinFormBinding.sViewsWithIds.put(R.id.et_skill, 24);
        JoinFormBinding.sViewsWithIds.put(R.id.line8, 25);
        JoinFormBinding.sViewsWithIds.put(R.id.lineView2, 26);
        JoinFormBinding.sViewsWithIds.put(R.id.tv_taste_title, 27);
        JoinFormBinding.sViewsWithIds.put(R.id.et_taste, 28);
        JoinFormBinding.sViewsWithIds.put(R.id.line9, 29);
        JoinFormBinding.sViewsWithIds.put(R.id.lineView3, 30);
        JoinFormBinding.sViewsWithIds.put(R.id.tv_present_title, 31);
        JoinFormBinding.sViewsWithIds.put(R.id.tv_present_tips, 32);
        JoinFormBinding.sViewsWithIds.put(R.id.et_present, 33);
        JoinFormBinding.sViewsWithIds.put(R.id.line10, 34);
        JoinFormBinding.sViewsWithIds.put(R.id.lineView4, 35);
        JoinFormBinding.sViewsWithIds.put(R.id.tv_future_title, 36);
        JoinFormBinding.sViewsWithIds.put(R.id.tv_future_tips, 37);
        JoinFormBinding.sViewsWithIds.put(R.id.et_future, 38);
        JoinFormBinding.sViewsWithIds.put(R.id.line11, 39);
        JoinFormBinding.sViewsWithIds.put(R.id.lineView5, 40);
        JoinFormBinding.sViewsWithIds.put(R.id.tv_join_title, 41);
        JoinFormBinding.sViewsWithIds.put(R.id.tv_join_tips, 42);
        JoinFormBinding.sViewsWithIds.put(R.id.et_join, 43);
        JoinFormBinding.sViewsWithIds.put(R.id.rl_bottom, 44);
        // The highest slot is 45, which is why the constructor asks mapBindings for 46 slots.
        // Adding a view means adding an entry here, raising that count and assigning the new
        // field.
        JoinFormBinding.sViewsWithIds.put(R.id.viewRemind, 45);
    }
}
