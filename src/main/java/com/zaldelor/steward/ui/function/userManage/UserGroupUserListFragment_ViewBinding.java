/*
 * Binds a UserGroupUserListFragment's title bar, list and empty view from the inflated layout into
 * its fields and clears them on unbind. It attaches no click handlers.
 */
package com.zaldelor.steward.ui.function.userManage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class UserGroupUserListFragment_ViewBinding implements Unbinder {
  private UserGroupUserListFragment target;

  public UserGroupUserListFragment_ViewBinding(UserGroupUserListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id, or if the view is not of the requested class.
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    UserGroupUserListFragment target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.lrecyclerView = null;
    target.mEmptyView = null;
  }
}
