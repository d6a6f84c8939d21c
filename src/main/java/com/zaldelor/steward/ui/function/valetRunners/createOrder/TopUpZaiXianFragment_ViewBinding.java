/*
 * Binds the recycler list and empty view of TopUpZaiXianFragment by id and sets no listeners, so
 * unbind only nulls the two fields and throws if it is called twice.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class TopUpZaiXianFragment_ViewBinding implements Unbinder {
  private TopUpZaiXianFragment target;

  public TopUpZaiXianFragment_ViewBinding(TopUpZaiXianFragment target, View source) {
    this.target = target;

    // This fails at bind time if the id is absent or the view is not a MyLRecyclerView.
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.f_t_zaixian_lrecycler, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    TopUpZaiXianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrecyclerView = null;
    target.mEmptyView = null;
  }
}
