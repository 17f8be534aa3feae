/*
 * Holds the views of the team member section: a divider line, a member label, a FrameLayoutView
 * and a RecyclerView. It accepts a FriendTeamEntity under variable id 3 and keeps it in mEntity.
 * No expressions are bound, so a binding pass only clears the dirty flags. Bit 0x2 marks a full
 * invalidation.
 */
package com.lanlaria.teamcenter.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.base.widget.FrameLayoutView;
import com.lanlaria.teamcenter.R;
import com.lanlaria.teamcenter.entity.FriendTeamEntity;

public class TeamIncludeTeamCouponBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * All four child views are found by id in slots 1 to 4. Slot 0 is the root, found by its tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.line_member, 1);
    sViewsWithIds.put(R.id.tv_team_member, 2);
    sViewsWithIds.put(R.id.frameLayoutView, 3);
    // The recycler view id comes from com.lanlaria.android.lanlaria.R, not this module's R, so the
    // layout must use that id.
    sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.recyclerView, 4);
  }
  // views
  @NonNull
  public final FrameLayoutView frameLayoutView;
  @NonNull
  public final View memberLineView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView teamMemberText;
  // variables
  @Nullable
  private FriendTeamEntity mEntity;
  // runtime
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TeamIncludeTeamCouponBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Five slots: the root plus the four id-mapped views.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.frameLayoutView = (com.lanlaria.base.widget.FrameLayoutView) bindings[3];
    this.memberLineView = (android.view.View) bindings[1];
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    // The root is the only tagged view, so it is the only one whose binding tag is cleared.
    this.rootLayout.setTag(null);
    this.teamMemberText = (android.widget.TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value with 0x2. That keeps hasPendingBindings true until
        // the first pass clears it.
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
    boolean variableSet = true;
    // 3 is the variable id of the entity
    if (3 == variableId) {
      // A value of the wrong type under id 3 throws ClassCastException at the cast; null is stored
      // as is.
      setEntity((FriendTeamEntity) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setEntity(@Nullable FriendTeamEntity Entity) {
    // Stores the reference without setting a dirty bit or requesting a rebind, so calling it alone
    // schedules no binding pass.
    this.mEntity = Entity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing the flags is the whole pass, and afterwards hasPendingBindings returns false until
      // the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
