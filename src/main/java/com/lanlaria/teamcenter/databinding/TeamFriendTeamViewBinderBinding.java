/*
 * Binds a FriendTeamEntity to a team list row. Five entity strings (industry name, place,
 * declaration, name and logo) go to four text views and a logo image. The member text, the member
 * pictures view and the divider are looked up by id and are not bound here. mDirtyFlags uses 0x1
 * for a new entity and 0x2 for a full invalidation, and executeBindings rewrites the five views
 * whenever either bit is set.
 */
package com.lanlaria.teamcenter.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlaria.base.widget.TeamMemberFaceView;
import com.lanlaria.teamcenter.R;
import com.lanlaria.teamcenter.entity.FriendTeamEntity;

public class TeamFriendTeamViewBinderBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The bound views sit in slots 1 to 5 and are found by their tags. The ids listed here fill
   * slots 6 to 8.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvMember, 6);
    sViewsWithIds.put(R.id.ll_member_pics, 7);
    sViewsWithIds.put(R.id.line1, 8);
  }
  // views
  @NonNull
  public final android.widget.TextView industryNameText;
  @NonNull
  public final android.widget.ImageView logoView;
  @NonNull
  public final android.view.View divider;
  @NonNull
  public final TeamMemberFaceView memberPicsView;
  @NonNull
  public final android.support.constraint.ConstraintLayout rootLayout;
  @NonNull
  public final TextView memberText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView placeText;
  @NonNull
  public final TextView declarationText;
  // variables
  @Nullable
  private FriendTeamEntity mEntity;
  // runtime
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TeamFriendTeamViewBinderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Nine slots: the root, five bound views and three id-mapped views.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.industryNameText = (android.widget.TextView) bindings[4];
    this.industryNameText.setTag(null);
    this.logoView = (android.widget.ImageView) bindings[2];
    this.logoView.setTag(null);
    this.divider = (android.view.View) bindings[8];
    this.memberPicsView = (com.lanlaria.base.widget.TeamMemberFaceView) bindings[7];
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    // The root layout is public here, unlike in the other row bindings, so callers can reach the
    // whole row through this field.
    this.rootLayout.setTag(null);
    this.memberText = (android.widget.TextView) bindings[6];
    this.nameText = (android.widget.TextView) bindings[3];
    this.nameText.setTag(null);
    this.placeText = (android.widget.TextView) bindings[5];
    this.placeText.setTag(null);
    this.declarationText = (android.widget.TextView) bindings[1];
    this.declarationText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment to 0x2, enough to pass the 0x3 test on the first pass that the
        // constructor triggers.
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
      // A value of the wrong type under id 3 throws ClassCastException at the cast.
      setEntity((FriendTeamEntity) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setEntity(@Nullable FriendTeamEntity Entity) {
    // The field is written first, then the bit is set, then a pass is requested. That order makes
    // the pass see the new entity.
    this.mEntity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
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
      // The flags are zeroed inside the lock, so a setEntity landing during the pass leaves 0x1
      // set and schedules another pass.
      mDirtyFlags = 0;
    }
    java.lang.String entityIndustry_name = null;
    java.lang.String entityPlace = null;
    java.lang.String entityDeclaration = null;
    java.lang.String entityName = null;
    java.lang.String entityLogo = null;
    com.lanlaria.teamcenter.entity.FriendTeamEntity entity = mEntity;

    // Example: after a pass the flags are 0; setEntity(team) sets 0x1, 0x1 & 0x3 = 0x1, and the
    // five getters are read.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null entity leaves all five strings null, and the views receive null.
        if (entity != null) {
          // read entity.industry_name
          entityIndustry_name = entity.getIndustry_name();
          // read entity.place
          entityPlace = entity.getPlace();
          // read entity.declaration
          entityDeclaration = entity.getDeclaration();
          // read entity.name
          entityName = entity.getName();
          // read entity.logo
          entityLogo = entity.getLogo();
        }
    }
    // The writes happen only when the same 0x3 test passes, so a pass with no bits set leaves the
    // views as they are.
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.industryNameText, entityIndustry_name);
      // Receives the logo string from the entity, or null when there is no entity.
      com.lanlaria.image.ImageBindingAdapters.loadImageUrl(this.logoView, entityLogo);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, entityName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.placeText, entityPlace);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.declarationText, entityDeclaration);
    }
  }
}
