/*
 * Sets HistoryOrderFragment's list and empty view from the inflated fragment root, and nulls them
 * again in unbind. Both lookups are required and fail on a missing id.
 */
package com.zaldelor.steward.ui.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class HistoryOrderFragment_ViewBinding implements Unbinder {
  private HistoryOrderFragment target;

  public HistoryOrderFragment_ViewBinding(HistoryOrderFragment target, View source) {
    this.target = target;

    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.history_order_lrecycler, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    HistoryOrderFragment target = this.target;
    // Unbind may run once per binding; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrecyclerView = null;
    target.mEmptyView = null;
  }
}
