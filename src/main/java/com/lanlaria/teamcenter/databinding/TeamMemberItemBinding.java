/*
 * Binds a meeting attendee row: avatar, name and nick name come from a TeamMemberEntity, while the
 * check box is only exposed. The member arrives through setMember or setVariable id 3, which flags
 * bit 0x1 and queues a rebind. executeBindings snapshots and clears the flags, then writes all
 * three values at once when a member is present.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import com.lanlaria.image.ImageBindingAdapters;
import com.lanlaria.teamcenter.entity.TeamMemberEntity;

import com.lanlaria.teamcenter.R;

/**
 * Binding for team_meeting_join_member_view_binder: a selectable meeting attendee row: check box, avatar, name and nick name.
 */
@SuppressWarnings("unchecked,deprecation")
public class TeamMemberItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the check box has an id entry. The other three children are found by their binding
        // tags because their content is bound.
        sViewsWithIds.put(R.id.ck_agree, 1);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * executeBindings never touches it, so a reused row keeps whatever checked state it last had
     * unless its owner sets it.
     */
    @NonNull
    public final CheckBox ckAgree;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNickName;
    @Nullable
    private TeamMemberEntity mMember;
    private long mDirtyFlags = -1L;

    public TeamMemberItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root, check box, avatar, name and nick name.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ckAgree = (CheckBox) bindings[1];
        this.ivPic = (ImageView) bindings[2];
        this.ivPic.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvNickName = (TextView) bindings[4];
        this.tvNickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, which the 0x3 mask in executeBindings still
            // catches.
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
        // Any id other than 3 returns false and the value is ignored.
        if (3 == variableId) {
            setMember((TeamMemberEntity) variable);
            return true;
        }
        return false;
    }

    public void setMember(@Nullable TeamMemberEntity member) {
        this.mMember = member;
        synchronized (this) {
            // Keeps bit 0x2 if it is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public TeamMemberEntity getMember() {
        return mMember;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under one lock, so flags raised by a later
        // setMember start a fresh pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamMemberEntity value = mMember;
        // All three views update together. With a null member none of them do, and the row shows
        // the previous member's data.
        if ((dirtyFlags & 0x3L) != 0 && value != null) {
            ImageBindingAdapters.loadCircleImageUrl(this.ivPic, value.portrait);
            TextViewBindingAdapter.setText(this.tvName, value.name);
            TextViewBindingAdapter.setText(this.tvNickName, value.nick_name);
        }
    }

    @NonNull
    public static TeamMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates team_meeting_join_member_view_binder with the default binding component.
        return DataBindingUtil.<TeamMemberItemBinding>inflate(inflater, R.layout.team_meeting_join_member_view_binder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
