/*
 * Holds the views of the transfer/delete row, which is inflated as an include: two icons, two
 * texts and a divider. No expressions read any variable, so a binding pass only clears the dirty
 * flags. TeamAdapterMemberListBinding holds an instance as transferItem and forwards invalidation
 * and execution to it.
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

public class TeamAdapterMemberListIncludeBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The five child views are found by id in slots 1 to 5. Slot 0 is the root, found by its tag,
   * which is why only rootLayout has its tag cleared.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivTransfer, 1);
    sViewsWithIds.put(R.id.tvTransfer, 2);
    sViewsWithIds.put(R.id.line, 3);
    sViewsWithIds.put(R.id.ivDelete, 4);
    sViewsWithIds.put(R.id.tvDelete, 5);
  }
  // views
  @NonNull
  public final ImageView deleteIcon;
  @NonNull
  public final ImageView transferIcon;
  @NonNull
  public final View divider;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final TextView deleteText;
  @NonNull
  public final TextView transferText;
  // runtime
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TeamAdapterMemberListIncludeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The count 6 covers the root plus the five id-mapped views.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.deleteIcon = (android.widget.ImageView) bindings[4];
    this.transferIcon = (android.widget.ImageView) bindings[1];
    this.divider = (android.view.View) bindings[3];
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.deleteText = (android.widget.TextView) bindings[5];
    this.transferText = (android.widget.TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // The single bit 0x1 stands for a full invalidation. Only hasPendingBindings reads it,
            // until executeBindings clears it.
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
      // Clearing the flags is the entire pass, and afterwards hasPendingBindings returns false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
