/*
 * Binds the title bar, the group list and the empty view of UserGroupListSelectFragment by id. No
 * listeners are set here, so unbind only nulls the three fields.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class UserGroupListSelectFragment_ViewBinding implements Unbinder {
  private UserGroupListSelectFragment target;

  public UserGroupListSelectFragment_ViewBinding(UserGroupListSelectFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has the wrong type.
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    UserGroupListSelectFragment target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.lrecyclerView = null;
    target.mEmptyView = null;
  }
}
