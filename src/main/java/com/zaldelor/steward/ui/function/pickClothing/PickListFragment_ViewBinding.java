/*
 * Connects the fragment's three annotated view fields to views in the inflated layout and clears
 * them again on unbind. ButterKnife.bind in onCreateView creates this binding, and unbind may be
 * called only once.
 */
package com.zaldelor.steward.ui.function.pickClothing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class PickListFragment_ViewBinding implements Unbinder {
  private PickListFragment target;

  public PickListFragment_ViewBinding(PickListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, and names the field in the
    // error message.
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    PickListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.lrecyclerView = null;
    target.mEmptyView = null;
  }
}
