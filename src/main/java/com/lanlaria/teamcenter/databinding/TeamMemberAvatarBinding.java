/*
 * Fills a visitor-reception row with a member's round avatar and name. setMember, or setVariable
 * with id 3, stores the TeamMemberEntity, sets its dirty bit and queues a rebind. executeBindings
 * then takes and clears the flags under the lock. When a member is set, it loads the portrait into
 * the image and sets the name text.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanlaria.image.ImageBindingAdapters;
import com.lanlaria.teamcenter.entity.TeamMemberEntity;

import com.lanlaria.teamcenter.R;

/**
 * Binding for team_visitor_view_binder: a visitor-reception member: avatar and name.
 */
@SuppressWarnings("unchecked,deprecation")
public class TeamMemberAvatarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id table: both child views carry bound values, so mapBindings finds them through
        // their binding tags instead of ids.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final TextView tvName;
    @Nullable
    private TeamMemberEntity mMember;
    private long mDirtyFlags = -1L;

    public TeamMemberAvatarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root 0, avatar 1, name 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivPic = (ImageView) bindings[1];
        // Each bound view's lookup tag is cleared after mapping.
        this.ivPic.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit; 0x1 belongs to the member.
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
        if (3 == variableId) {
            setMember((TeamMemberEntity) variable);
            return true;
        }
        return false;
    }

    public void setMember(@Nullable TeamMemberEntity member) {
        this.mMember = member;
        synchronized (this) {
            // OR keeps any pending full invalidation, so one rebind covers both.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 3, the same id setVariable accepts.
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
        // The local copy lets setMember calls made after the lock is released flag a new pass
        // rather than be lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamMemberEntity value = mMember;
        // For example, flags of 0x1 after setMember give 0x1 & 0x3 = 1, so the views update. A
        // null member skips both calls and leaves the old avatar and name showing.
        if ((dirtyFlags & 0x3L) != 0 && value != null) {
            ImageBindingAdapters.loadCircleImageUrl(this.ivPic, value.portrait);
            TextViewBindingAdapter.setText(this.tvName, value.name);
        }
    }

    /**
     * Inflates team_visitor_view_binder; the layout name differs from the class name, so look for
     * that file when changing the row.
     */
    @NonNull
    public static TeamMemberAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<TeamMemberAvatarBinding>inflate(inflater, R.layout.team_visitor_view_binder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
