/*
 * Holds the views of the member item include: a picture, a nickname, a name and a type text. No
 * expressions read any variable, so a binding pass only clears the dirty flags.
 * TeamAdapterMemberListBinding holds an instance as memberItem and forwards invalidation, pending
 * checks, lifecycle and execution to it.
 */
package com.lanlaria.teamcenter.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlaria.teamcenter.R;

public class TeamIncludeMemberItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * All four child views are found by id in slots 1 to 4. Only the root in slot 0 is found by its
   * tag, so only rootLayout has its tag cleared.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivPic, 1);
    sViewsWithIds.put(R.id.tvNickName, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.tvType, 4);
  }
  // views
  @NonNull
  public final ImageView picView;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView nickNameText;
  @NonNull
  public final TextView typeText;
  // runtime
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TeamIncludeMemberItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The count 5 must cover the root plus the four id-mapped slots.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.picView = (android.widget.ImageView) bindings[1];
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (android.widget.TextView) bindings[3];
    this.nickNameText = (android.widget.TextView) bindings[2];
    this.typeText = (android.widget.TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x1 marks a full invalidation. It keeps hasPendingBindings true, and so keeps
            // the parent row pending, until executeBindings runs.
            mDirtyFlags = 0x1L;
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
        return variableSet;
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
      // Clearing the flags is all a pass does; the view contents are set by whoever holds these
      // fields.
      mDirtyFlags = 0;
    }
  }
}
