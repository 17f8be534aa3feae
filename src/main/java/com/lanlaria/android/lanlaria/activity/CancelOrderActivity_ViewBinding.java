/*
 * Connects CancelOrderActivity's annotated fields and its tvNoNet click handler to views in the
 * layout, and undoes that on unbind. Each field is looked up by id under the source view and cast
 * to its declared type. The retry view gets a debouncing listener that forwards the click to
 * target.onClick.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.widget.RemindView;
import com.lanlaria.base.widget.TitleView;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  private View viewTvNoNet;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    // Using the window's decor view as the root makes every id in the activity's layout reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TitleView.class);
    target.rvRuleList = Utils.findRequiredViewAsType(source, R.id.rvRuleList, "field 'rvRuleList'", RecyclerView.class);
    target.viewRemind = Utils.findRequiredViewAsType(source, R.id.viewRemind, "field 'viewRemind'", RemindView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.llList, "field 'llList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNoNet, "method 'onClick'");
    viewTvNoNet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rvRuleList = null;
    target.viewRemind = null;
    target.llMain = null;
    target.llList = null;

    // Clearing the listener drops the reference to the activity that the anonymous listener holds.
    viewTvNoNet.setOnClickListener(null);
    viewTvNoNet = null;
  }
}
