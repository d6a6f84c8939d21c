/*
 * Looks up the title bar, the list and the empty view of the overdue-order screen under a root
 * view and assigns them to the activity's fields. unbind nulls those fields again and throws on a
 * second call.
 */
package com.zaldelor.steward.ui.takeSend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class TakeGuoQiActivity_ViewBinding implements Unbinder {
  private TakeGuoQiActivity target;

  public TakeGuoQiActivity_ViewBinding(TakeGuoQiActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TakeGuoQiActivity_ViewBinding(TakeGuoQiActivity target, View source) {
    this.target = target;

    target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'mViewTitleBar'", FGToolbar.class);
    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_lrecycler_view, "field 'mLRecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    TakeGuoQiActivity target = this.target;
    // Refuses a second unbind instead of silently clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTitleBar = null;
    target.mLRecyclerView = null;
    target.mEmptyView = null;
  }
}
