/*
 * Shows a team's code, name and member count from a MyTeamEntity on the my-team screen, and
 * exposes the remaining views for direct use. setEntity stores the entity, sets dirty bit 0x1,
 * notifies property 3 and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings
 * snapshots the bits, and if either is set it reads three entity fields, formats two of them with
 * fixed prefixes and writes all three texts. The entity field and the dirty bits are the shared
 * state, and the bits are only touched under the instance lock.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entity.MyTeamEntity;
import com.lanlaria.base.widget.TitleView;

public class ActivityMyTeamBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.llTeamRice, 5);
        sViewsWithIds.put(R.id.tvRice, 6);
        sViewsWithIds.put(R.id.tvMyRice, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.llTeamCoupon, 9);
        sViewsWithIds.put(R.id.tvCoupon, 10);
        sViewsWithIds.put(R.id.tvMyCoupon, 11);
        sViewsWithIds.put(R.id.tabLayout, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
    }
    // views
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llTeamCoupon;
    @NonNull
    public final LinearLayout llTeamRice;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final XTabLayout tabLayout;
    @NonNull
    public final TitleView title;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvMyCoupon;
    @NonNull
    public final TextView tvMyRice;
    @NonNull
    public final TextView tvRice;
    @NonNull
    public final TextView tvTeamId;
    @NonNull
    public final TextView tvTeamInfo;
    @NonNull
    public final TextView tvTeamNum;
    @NonNull
    public final ViewPager viewpager;
    // variables
    @Nullable
    private MyTeamEntity mEntity;

    public ActivityMyTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are tracked, so changes inside a MyTeamEntity are not picked up
        // until setEntity or invalidateAll is called again.
        super(bindingComponent, root, 0);
        // Needs 14 slots: the root, the three tagged text views and the ten id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.line = (View) bindings[8];
        this.llTeamCoupon = (LinearLayout) bindings[9];
        this.llTeamRice = (LinearLayout) bindings[5];
        this.mainContent = (LinearLayout) bindings[0];
        this.mainContent.setTag(null);
        this.tabLayout = (XTabLayout) bindings[12];
        this.title = (TitleView) bindings[4];
        this.tvCoupon = (TextView) bindings[10];
        this.tvMyCoupon = (TextView) bindings[11];
        this.tvMyRice = (TextView) bindings[7];
        this.tvRice = (TextView) bindings[6];
        this.tvTeamId = (TextView) bindings[1];
        // Each of the three tagged text views has its binding tag cleared after lookup, in the
        // same way as the root.
        this.tvTeamId.setTag(null);
        this.tvTeamInfo = (TextView) bindings[3];
        this.tvTeamInfo.setTag(null);
        this.tvTeamNum = (TextView) bindings[2];
        this.tvTeamNum.setTag(null);
        this.viewpager = (ViewPager) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. executeBindings tests the mask 0x3, so this alone forces the
                // texts to be written even when no entity was ever set.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the entity's, so callers can tell the variable was
        // not taken.
        boolean variableSet = true;
        // 3 is the generated id of the "entity" variable
        if (3 == variableId) {
            // A non-null object of another type throws ClassCastException here, while null is
            // accepted and clears the entity.
            setEntity((MyTeamEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No equality check is made, so passing the same entity again still marks it dirty and
     * rebinds. The order is store, flag, notify and then request the rebind, so the pass sees the
     * new value.
     */
    public void setEntity(@Nullable MyTeamEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property 3, the entity, before the view rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public MyTeamEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setEntity that lands after this point
        // sets them again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityTeamName = null;
        java.lang.String entityMemberNumText = null;
        java.lang.String entityTeamCode = null;
        // Reads the field once, so a whole pass works from a single entity even if setEntity runs
        // meanwhile.
        com.lanlaria.android.lanlaria.entity.MyTeamEntity entity = mEntity;
        java.lang.String entityMemberNum = null;

        // For example, with team_code "A1" and member_num "12", the member text becomes "当前人数：12"
        // and the code text becomes "团队号：A1".
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity the raw values stay null. String.format then writes "null"
                // after both prefixes, and the team info view gets null text.
                if (entity != null) {
                    // read entity.team_name
                    entityTeamName = entity.team_name;
                    // read entity.member_num
                    entityMemberNum = entity.member_num;
                    // read entity.team_code
                    entityTeamCode = entity.team_code;
                }


                // read String.format("当前人数：%s", entityMemberNum)
                entityMemberNumText = String.format("当前人数：%s", entityMemberNum);
                // read String.format("团队号：%s", entityTeamCode)
                entityTeamCode = String.format("团队号：%s", entityTeamCode);

        }
        // Uses the same mask as the computation above, so the views are only written when their
        // values were just derived.
        if ((dirtyFlags & 0x3L) != 0) {

            // entityTeamCode now holds the prefixed string, not the raw code.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamId, entityTeamCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamInfo, entityTeamName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamNum, entityMemberNumText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyTeamBinding)DataBindingUtil.<ActivityMyTeamBinding>inflate(inflater, R.layout.activity_my_team, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_team, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyTeamBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyTeamBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyTeamBinding(bindingComponent, view);
    }
}
