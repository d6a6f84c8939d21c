/*
 * Fills CupboardBackOrderListActivity's toolbar, list and empty view from the source view, which
 * the one-argument constructor takes as the window's decor view. unbind nulls those fields again.
 * There are no click bindings, so unbind only clears fields, and it throws if called after an
 * earlier unbind.
 */
package com.zaldelor.steward.ui.takeSend.cupboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class CupboardBackOrderListActivity_ViewBinding implements Unbinder {
  private CupboardBackOrderListActivity target;

  public CupboardBackOrderListActivity_ViewBinding(CupboardBackOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CupboardBackOrderListActivity_ViewBinding(CupboardBackOrderListActivity target,
      View source) {
    this.target = target;

    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    // The list is looked up by lrecycler_view, so the layout must use that id rather than the
    // my_lrecycler_view id bound for TakeZiSongActivity.
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    // Bound as a plain View, so any widget with the empty_view id satisfies the lookup.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    CupboardBackOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.lrecyclerView = null;
    target.mEmptyView = null;
  }
}
