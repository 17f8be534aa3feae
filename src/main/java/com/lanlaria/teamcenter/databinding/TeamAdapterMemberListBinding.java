/*
 * Binds a member list row built from two included layouts. The content layout holds the member
 * item include, the bottom layout holds the transfer/delete include, and a sliding menu is looked
 * up by id. The class holds no variables of its own. Its work is to keep the two child bindings in
 * step with it: invalidation, pending checks, the lifecycle owner and execution are all forwarded
 * to both. Change notices from either child set their own bit in mDirtyFlags.
 */
package com.lanlaria.teamcenter.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanlaria.base.widget.SlidingMenu;
import com.lanlaria.teamcenter.R;

public class TeamAdapterMemberListBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots in total. The view in slot 2 (bottomLayout) contains the include whose binding
    // goes to slot 4, and the view in slot 1 (contentLayout) contains the include whose binding
    // goes to slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(2, 
      new String[] {"team_adapter_member_list_include"},
      new int[] {4},
      new int[] { com.lanlaria.teamcenter.R.layout.team_adapter_member_list_include});
    sIncludes.setIncludes(1, 
      new String[] {"team_include_member_item"},
      new int[] {3},
      new int[] { com.lanlaria.teamcenter.R.layout.team_include_member_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.slidingMenu, 5);
  }
  // views
  @NonNull
  public final LinearLayout contentLayout;
  @Nullable
  public final TeamIncludeMemberItemBinding memberItem;
  @Nullable
  public final TeamAdapterMemberListIncludeBinding transferItem;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final SlidingMenu slidingMenu;
  // runtime
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TeamAdapterMemberListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 2 reserves two local observed-field ids. Ids 0 and 1 stand for memberItem and
    // transferItem in onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.memberItem = (com.lanlaria.teamcenter.databinding.TeamIncludeMemberItemBinding) bindings[3];
    // Registers the child as contained by this binding, so it is driven from this parent rather
    // than on its own.
    setContainedBinding(this.memberItem);
    this.transferItem = (com.lanlaria.teamcenter.databinding.TeamAdapterMemberListIncludeBinding) bindings[4];
    setContainedBinding(this.transferItem);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bottomLayout = (android.widget.LinearLayout) bindings[2];
    this.bottomLayout.setTag(null);
    this.slidingMenu = (com.lanlaria.base.widget.SlidingMenu) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x4 marks a full invalidation. Bits 0x1 and 0x2 are set when memberItem or
            // transferItem report a change.
            mDirtyFlags = 0x4L;
    }
    // The children are invalidated as well, so the first pass redraws them too. Both fields are
    // dereferenced here, which means both includes must be present in the layout.
    memberItem.invalidateAll();
    transferItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first. A child with pending work also counts, so the row reports
        // pending while either include still needs a pass.
        if (memberItem.hasPendingBindings()) {
            return true;
        }
        if (transferItem.hasPendingBindings()) {
            return true;
        }
        return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down, so both included bindings observe with the lifecycle of the row.
    memberItem.setLifecycleOwner(lifecycleOwner);
    transferItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 goes to the member item handler and id 1 to the transfer item handler; any other
    // id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeMemberItem((com.lanlaria.teamcenter.databinding.TeamIncludeMemberItemBinding) object, fieldId);
      case 1 :
        return onChangeTransferItem((com.lanlaria.teamcenter.databinding.TeamAdapterMemberListIncludeBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of the whole included binding
  private boolean onChangeMemberItem(com.lanlaria.teamcenter.databinding.TeamIncludeMemberItemBinding MemberItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTransferItem(com.lanlaria.teamcenter.databinding.TeamAdapterMemberListIncludeBinding TransferItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both included bindings are executed on every pass, whatever bits were set. The snapshot
    // taken above only serves to clear the flags.
    executeBindingsOn(memberItem);
    executeBindingsOn(transferItem);
  }
}
