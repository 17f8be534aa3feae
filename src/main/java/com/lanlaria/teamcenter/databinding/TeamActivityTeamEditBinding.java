/*
 * Binds a FriendTeamEntity to the team edit screen. The constructor pulls 28 views out of the
 * inflated layout, and four of them take values from the entity: the name edit, the declaration
 * edit, the product/service edit and the logo image. setEntity and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, and if either low bit is set it copies four entity strings into those views. All other
 * views are exposed as fields for the screen to drive itself.
 */
package com.lanlaria.teamcenter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lanlaria.base.widget.MyEditText;
import com.lanlaria.base.widget.MyRecyclerView;
import com.lanlaria.base.widget.MyScrollview;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.teamcenter.R;
import com.lanlaria.teamcenter.entity.FriendTeamEntity;

public class TeamActivityTeamEditBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps layout ids to slots in the array returned by mapBindings. Slots 0 to 4 are missing here
   * because the root and the four bound views are found by their binding tags; the id lookup fills
   * slots 5 to 27.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.xRefreshView, 6);
    sViewsWithIds.put(R.id.scrollView, 7);
    sViewsWithIds.put(R.id.rl_content, 8);
    sViewsWithIds.put(R.id.cl_info, 9);
    sViewsWithIds.put(R.id.tv_name, 10);
    sViewsWithIds.put(R.id.cl_member, 11);
    sViewsWithIds.put(R.id.line, 12);
    sViewsWithIds.put(R.id.tv_title, 13);
    sViewsWithIds.put(R.id.cl_xy, 14);
    sViewsWithIds.put(R.id.line_xy, 15);
    sViewsWithIds.put(R.id.tv_title_xy, 16);
    sViewsWithIds.put(R.id.cl_hy, 17);
    sViewsWithIds.put(R.id.line_hy, 18);
    sViewsWithIds.put(R.id.tv_title_hy, 19);
    sViewsWithIds.put(R.id.tv_hy, 20);
    sViewsWithIds.put(R.id.cl_wf, 21);
    sViewsWithIds.put(R.id.line_fw, 22);
    sViewsWithIds.put(R.id.tv_title_fw, 23);
    sViewsWithIds.put(R.id.tv_cancel, 24);
    sViewsWithIds.put(R.id.tv_ok, 25);
    sViewsWithIds.put(R.id.viewRemind, 26);
    sViewsWithIds.put(R.id.rvList, 27);
  }
  // views
  @NonNull
  public final android.support.constraint.ConstraintLayout hyContainer;
  @NonNull
  public final android.support.constraint.ConstraintLayout infoContainer;
  @NonNull
  public final android.support.constraint.ConstraintLayout memberContainer;
  @NonNull
  public final EditText nameEdit;
  @NonNull
  public final android.support.constraint.ConstraintLayout wfContainer;
  @NonNull
  public final android.support.constraint.ConstraintLayout xyContainer;
  // variables
  @Nullable
  private FriendTeamEntity mEntity;
  @NonNull
  public final MyEditText productServiceEdit;
  @NonNull
  public final MyEditText declarationEdit;
  @NonNull
  public final android.widget.ImageView logoView;
  @NonNull
  public final View lineView;
  @NonNull
  public final View lineFwView;
  @NonNull
  public final View lineHyView;
  @NonNull
  public final View lineXyView;
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @NonNull
  public final RelativeLayout contentLayout;
  @NonNull
  public final MyRecyclerView listView;
  @NonNull
  public final MyScrollview scrollView;
  @NonNull
  public final TitleView titleView;
  @NonNull
  public final android.widget.TextView cancelText;
  @NonNull
  public final android.widget.EditText hyEdit;
  @NonNull
  public final android.widget.TextView nameLabel;
  @NonNull
  public final android.widget.TextView okText;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView titleFwText;
  @NonNull
  public final android.widget.TextView titleHyText;
  @NonNull
  public final android.widget.TextView titleXyText;
  @NonNull
  public final com.lanlaria.base.widget.RemindView remindView;
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
  // runtime
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mDirtyFlags uses bit 0x1 for a new entity and bit 0x2 for a full invalidation. Its all-ones
   * starting value is overwritten by the invalidateAll call at the end of this constructor before
   * any binding pass runs.
   */
  public TeamActivityTeamEditBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The count 28 sizes the returned array, so every index read below must stay between 0 and 27,
    // matching the slots in sViewsWithIds and the tagged views.
    final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
    this.hyContainer = (android.support.constraint.ConstraintLayout) bindings[17];
    this.infoContainer = (android.support.constraint.ConstraintLayout) bindings[9];
    this.memberContainer = (android.support.constraint.ConstraintLayout) bindings[11];
    this.nameEdit = (android.widget.EditText) bindings[2];
    // Each tagged view has its binding tag cleared once it has been mapped. Views that were found
    // only by id keep their tags untouched.
    this.nameEdit.setTag(null);
    this.wfContainer = (android.support.constraint.ConstraintLayout) bindings[21];
    this.xyContainer = (android.support.constraint.ConstraintLayout) bindings[14];
    this.productServiceEdit = (com.lanlaria.base.widget.MyEditText) bindings[4];
    this.productServiceEdit.setTag(null);
    this.declarationEdit = (com.lanlaria.base.widget.MyEditText) bindings[3];
    this.declarationEdit.setTag(null);
    this.logoView = (android.widget.ImageView) bindings[1];
    this.logoView.setTag(null);
    this.lineView = (android.view.View) bindings[12];
    this.lineFwView = (android.view.View) bindings[22];
    this.lineHyView = (android.view.View) bindings[18];
    this.lineXyView = (android.view.View) bindings[15];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.RelativeLayout) bindings[8];
    this.listView = (com.lanlaria.base.widget.MyRecyclerView) bindings[27];
    this.scrollView = (com.lanlaria.base.widget.MyScrollview) bindings[7];
    this.titleView = (com.lanlaria.base.widget.TitleView) bindings[5];
    this.cancelText = (android.widget.TextView) bindings[24];
    this.hyEdit = (android.widget.EditText) bindings[20];
    this.nameLabel = (android.widget.TextView) bindings[10];
    this.okText = (android.widget.TextView) bindings[25];
    this.titleText = (android.widget.TextView) bindings[13];
    this.titleFwText = (android.widget.TextView) bindings[23];
    this.titleHyText = (android.widget.TextView) bindings[19];
    this.titleXyText = (android.widget.TextView) bindings[16];
    this.remindView = (com.lanlaria.base.widget.RemindView) bindings[26];
    this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6];
    // Links the root view to this binding so the binding can be fetched from the view later.
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings pass writes the four views even if
    // setEntity is never called. In that case the views receive nulls.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR, so any pending 0x1 bit is dropped. That is harmless because
        // 0x2 on its own already passes the 0x3 test in executeBindings.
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
      // The cast throws ClassCastException if the object passed under id 3 is not a
      // FriendTeamEntity; null passes through.
      setEntity((FriendTeamEntity) variable);
    }
    else {
      // Any other id is rejected with false, so a caller can tell the variable was not taken.
      variableSet = false;
    }
        return variableSet;
  }

  public void setEntity(@Nullable FriendTeamEntity Entity) {
    // The field is written before the dirty bit is set, so the pass triggered below always reads
    // the new entity.
    this.mEntity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners of this binding under the same id 3 used in setVariable, then
    // schedules executeBindings.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed in one locked step. A setEntity call during the pass sets
      // a fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String entityProductService = null;
    java.lang.String entityDeclaration = null;
    java.lang.String entityLogo = null;
    java.lang.String entityName = null;
    com.lanlaria.teamcenter.entity.FriendTeamEntity entity = mEntity;

    // Example: right after construction the flags are 0x2, and setEntity makes them 0x3; after the
    // pass they are 0. A later setEntity makes them 0x1, and 0x1 & 0x3 is nonzero, so the views
    // are rewritten.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null entity the four strings stay null, and null is what the views receive.
        if (entity != null) {
          // read entity.product_service
          entityProductService = entity.getProduct_service();
          // read entity.declaration
          entityDeclaration = entity.getDeclaration();
          // read entity.logo
          entityLogo = entity.getLogo();
          // read entity.name
          entityName = entity.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.productServiceEdit, entityProductService);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, entityName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.declarationEdit, entityDeclaration);
      // Receives the logo string as read from the entity, or null when there is no entity.
      com.lanlaria.image.ImageBindingAdapters.loadImageUrl(this.logoView, entityLogo);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false: the constructor registers zero observed fields, so there is no field
    // change to handle.
    return false;
  }
}
