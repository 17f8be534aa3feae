/*
 * Binds a TeamApplyEntity to an applicant row made of an avatar, a name, and agree and refuse
 * texts. The entity's name and portrait fields are read directly: portrait goes to the avatar
 * through loadCircleImageUrl, and name goes to nameText. The agree and refuse texts are only
 * looked up by id for the caller to handle. Bit 0x1 of mDirtyFlags marks a new entity and bit 0x2
 * a full invalidation; any set bit under 0x3 triggers the write in executeBindings.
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
import com.lanlaria.teamcenter.entity.TeamApplyEntity;

public class TeamApplyViewBinderBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Agree and refuse are found by id in slots 3 and 4. The avatar (slot 1) and name (slot 2) are
   * bound views found by their tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_agree, 3);
    sViewsWithIds.put(R.id.tv_refuse, 4);
  }
  // views
  @NonNull
  public final ImageView avatarView;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final TextView agreeText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView refuseText;
  // variables
  @Nullable
  private TeamApplyEntity mEntity;
  // runtime
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TeamApplyViewBinderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.avatarView = (android.widget.ImageView) bindings[1];
    // Only the tagged views (root, avatar, name) have their binding tags cleared.
    this.avatarView.setTag(null);
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.agreeText = (android.widget.TextView) bindings[3];
    this.nameText = (android.widget.TextView) bindings[2];
    this.nameText.setTag(null);
    this.refuseText = (android.widget.TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x2. The constructor relies on this so the first pass writes
        // the avatar and name even without an entity.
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
      setEntity((TeamApplyEntity) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setEntity(@Nullable TeamApplyEntity Entity) {
    // The field is stored before the bit is set, so the requested pass reads this entity.
    this.mEntity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners under id 3, the same id that setVariable accepts.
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
      // The snapshot and the clear happen together under the lock, so a concurrent setEntity
      // re-marks the flags for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String entityName = null;
    java.lang.String entityPortrait = null;
    com.lanlaria.teamcenter.entity.TeamApplyEntity entity = mEntity;

    // Example: a new row after construction has flags 0x2; setEntity makes them 0x3, and both
    // values pass the 0x3 test.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null entity, both the name and the portrait stay null and are passed on as null.
        if (entity != null) {
          // read entity.name
          entityName = entity.name;
          // read entity.portrait
          entityPortrait = entity.portrait;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Receives the portrait string unchanged, or null when there is no entity.
      com.lanlaria.image.ImageBindingAdapters.loadCircleImageUrl(this.avatarView, entityPortrait);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, entityName);
    }
  }
}
