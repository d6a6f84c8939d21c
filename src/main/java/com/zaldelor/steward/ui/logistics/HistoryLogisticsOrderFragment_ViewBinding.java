/*
 * Binds the order fragment's list and empty view by id, and sets both fields back to null on
 * unbind. No click listeners are attached, so unbind only clears fields; a second call throws.
 */
package com.zaldelor.steward.ui.logistics;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class HistoryLogisticsOrderFragment_ViewBinding implements Unbinder {
  private HistoryLogisticsOrderFragment target;

  public HistoryLogisticsOrderFragment_ViewBinding(HistoryLogisticsOrderFragment target,
      View source) {
    this.target = target;

    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.history_order_lrecycler, "field 'lrecyclerView'", MyLRecyclerView.class);
    // The empty view is bound as a plain View because the fragment only toggles its visibility.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    HistoryLogisticsOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrecyclerView = null;
    target.mEmptyView = null;
  }
}
