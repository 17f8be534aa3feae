/*
 * Fills one row of a team list from a SearchTeamEntity, showing the team name, leader, member
 * count and whether the user can join or has already applied. setEntity stores the row's entity,
 * sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings reads name,
 * leader_name, member_num and has_apply, formats two texts and chooses the visibility of the join
 * button and the applied label from has_apply. The entity and the dirty bits are the shared state,
 * with the bits guarded by the instance lock.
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
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entity.SearchTeamEntity;
import com.lanlaria.base.widget.CommonShapeButton;

public class AdapterJoinTeamListWhiteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all five child views are located through their binding tags at slots 1 to
     * 5, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final CommonShapeButton btnJoin;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * tvMemberNum and tvApplied are private, so outside code can only change them through the
     * entity.
     */
    @NonNull
    private final TextView tvMemberNum;
    @NonNull
    private final TextView tvApplied;
    @NonNull
    public final TextView tvLeaderName;
    @NonNull
    public final TextView tvName;
    // variables
    @Nullable
    private SearchTeamEntity mEntity;

    public AdapterJoinTeamListWhiteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are tracked, so edits to a SearchTeamEntity's fields show only
        // after setEntity or invalidateAll.
        super(bindingComponent, root, 0);
        // Six slots: the root plus the name, leader, member count, join button and applied label.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnJoin = (CommonShapeButton) bindings[4];
        // The constructor clears each view's binding tag after lookup, so no tags are left that
        // would look like an unbound layout.
        this.btnJoin.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMemberNum = (TextView) bindings[3];
        this.tvMemberNum.setTag(null);
        this.tvApplied = (TextView) bindings[5];
        this.tvApplied.setTag(null);
        this.tvLeaderName = (TextView) bindings[2];
        this.tvLeaderName.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks the row dirty before any entity is set, so the first pass shows defaults: join
        // visible, applied hidden and "null" after both prefixes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still passes the 0x3 test in executeBindings, so every text and
                // visibility is recomputed.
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
        // Only id 3 is accepted. Any other id returns false and leaves the row unchanged.
        boolean variableSet = true;
        // 3 is the generated id of the "entity" variable
        if (3 == variableId) {
            // Throws ClassCastException for a non-null object of another type. Null is taken and
            // clears the row's data.
            setEntity((SearchTeamEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Rebinding happens even when the same entity is set again. A recycled row that receives a new
     * entity has all five views rewritten on the next pass.
     */
    public void setEntity(@Nullable SearchTeamEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 3 listeners before scheduling the view update.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public SearchTeamEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setEntity after this point
        // queues another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int entityHasApply = 0;
        java.lang.String entityMemberNum = null;
        java.lang.String entityMemberNumText = null;
        java.lang.String entityLeaderNameText = null;
        boolean entityHasApplyIs0 = false;
        java.lang.String entityLeaderName = null;
        boolean entityHasApplyIs1 = false;
        int btnJoinVisibility = 0;
        int appliedVisibility = 0;
        java.lang.String entityName = null;
        // One read of the field keeps all values in a pass from the same entity.
        com.lanlaria.android.lanlaria.entity.SearchTeamEntity entity = mEntity;

        // Runs only when the entity changed or the row was invalidated. In every other case the
        // views keep their last values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves has_apply at 0, so the row shows the join button and hides
                // the applied label.
                if (entity != null) {
                    // read entity.member_num
                    entityMemberNum = entity.member_num;
                    // read entity.has_apply
                    entityHasApply = entity.has_apply;
                    // read entity.leader_name
                    entityLeaderName = entity.leader_name;
                    // read entity.name
                    entityName = entity.name;
                }


                // read String.format("当前人数：%s", entityMemberNum)
                entityMemberNumText = String.format("当前人数：%s", entityMemberNum);
                // read entity.has_apply == 0
                entityHasApplyIs0 = entityHasApply == 0;
                // read entity.has_apply == 1
                entityHasApplyIs1 = entityHasApply == 1;
                // read String.format("团队管理员：%s", entityLeaderName)
                entityLeaderNameText = String.format("团队管理员：%s", entityLeaderName);
            if((dirtyFlags & 0x3L) != 0) {
                if(entityHasApplyIs0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityHasApplyIs1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (entity.has_apply == 0) ? View.VISIBLE : View.GONE
                btnJoinVisibility = entityHasApplyIs0 ? 0 : 8;
                // read (entity.has_apply == 1) ? View.VISIBLE : View.GONE
                appliedVisibility = entityHasApplyIs1 ? 0 : 8;
        }
        // Worked cases: has_apply 0 shows btnJoin and hides tvApplied, 1 does the reverse, and any
        // other value, say 2, hides both.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnJoin.setVisibility(btnJoinVisibility);
            // Member and leader texts carry their fixed prefixes, for example member_num "8" gives
            // "当前人数：8". The name is shown as stored.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberNum, entityMemberNumText);
            this.tvApplied.setVisibility(appliedVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeaderName, entityLeaderNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, entityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
        flag 2 (0x4L): entity.has_apply == 1 is false
        flag 3 (0x8L): entity.has_apply == 1 is true
        flag 4 (0x10L): entity.has_apply == 0 is false
        flag 5 (0x20L): entity.has_apply == 0 is true
    flag mapping end*/
    @NonNull
    public static AdapterJoinTeamListWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterJoinTeamListWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterJoinTeamListWhiteBinding)DataBindingUtil.<AdapterJoinTeamListWhiteBinding>inflate(inflater, R.layout.adapter_join_team_list_white, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterJoinTeamListWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterJoinTeamListWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_join_team_list_white, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterJoinTeamListWhiteBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterJoinTeamListWhiteBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/adapter_join_team_list_white_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterJoinTeamListWhiteBinding(bindingComponent, view);
    }
}
