/*
 * Binds the recycler view and empty view of a TsEnterFactoryFragment layout to the fragment's
 * fields and sets them back to null on unbind.
 */
package com.zaldelor.steward.ui.transfer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class TsEnterFactoryFragment_ViewBinding implements Unbinder {
  private TsEnterFactoryFragment target;

  public TsEnterFactoryFragment_ViewBinding(TsEnterFactoryFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, naming the field.
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.f_factory_lrecycler, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    TsEnterFactoryFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrecyclerView = null;
    target.mEmptyView = null;
  }
}
