/*
 * Binds the three views this activity adds on top of the base list bindings, and clears them on
 * unbind. The superclass handles its own fields in both steps.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.BaseListActivity_ViewBinding;

public class MeetingRoomActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MeetingRoomActivity target;

  @UiThread
  public MeetingRoomActivity_ViewBinding(MeetingRoomActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingRoomActivity_ViewBinding(MeetingRoomActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with the given description if the id is missing or has another type.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvArrowTitle = Utils.findRequiredViewAsType(source, R.id.tvArrowTitle, "field 'tvArrowTitle'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingRoomActivity target = this.target;
    // A second unbind throws, because the first one nulled target. This class's fields are cleared
    // before super.unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrow = null;
    target.tvArrowTitle = null;
    target.llParent = null;

    super.unbind();
  }
}
