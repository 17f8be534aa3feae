/*
 * Shows a team's member count in the team member block and exposes the block's views. A
 * FriendTeamEntity passed to setEntity, or through setVariable with id 3, is stored and flagged
 * dirty, and a rebind is requested. The later binding pass reads the flags, clears them and writes
 * the formatted count into the label. The face row is only exposed, not filled.
 */
package com.lanlaria.teamcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;
import com.lanlaria.base.widget.TeamMemberFaceView;
import com.lanlaria.teamcenter.entity.FriendTeamEntity;

import com.lanlaria.teamcenter.R;

/**
 * Binding for team_include_team_member: the team member block: member count and a row of member faces.
 */
@SuppressWarnings("unchecked,deprecation")
public class FriendTeamItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without a bound value need an entry here. The member count label, slot 2, is
        // found through its binding tag because its text is bound.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.member_faces_view, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvMemberCount;
    @NonNull
    public final TeamMemberFaceView memberFacesView;
    @Nullable
    private FriendTeamEntity mEntity;
    /**
     * Bit 0x1 marks a new entity and bit 0x2 a full invalidation. Starting at all ones keeps the
     * binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FriendTeamItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.tvMemberCount = (TextView) bindings[2];
        // Clears the tag that located the label so it does not stay on the view.
        this.tvMemberCount.setTag(null);
        this.memberFacesView = (TeamMemberFaceView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the full-invalidation bit, separate from the entity bit, so the first pass runs
            // even if setEntity is never called.
            mDirtyFlags = 0x2L;
        }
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
        // Id 3 is the only variable this layout takes. Any other id returns false so the caller
        // knows it was not applied.
        if (3 == variableId) {
            setEntity((FriendTeamEntity) variable);
            return true;
        }
        return false;
    }

    public void setEntity(@Nullable FriendTeamEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            // ORed, not assigned, so a pending full invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the same id changed before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public FriendTeamEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setEntity arriving during the pass sets
        // its bit again and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FriendTeamEntity value = mEntity;
        // Either bit triggers the update. With a null entity nothing is written and the label
        // keeps its previous text. For example, a team_user_count of 12 gives 团队成员（12）.
        if ((dirtyFlags & 0x3L) != 0 && value != null) {
            TextViewBindingAdapter.setText(this.tvMemberCount, String.format("团队成员（%d）", value.getTeam_user_count()));
        }
    }

    /**
     * Inflates team_include_team_member with the default binding component and returns its
     * binding.
     */
    @NonNull
    public static FriendTeamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<FriendTeamItemBinding>inflate(inflater, R.layout.team_include_team_member, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
