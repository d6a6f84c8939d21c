/*
 * Binds a UserGroupListFragment's title bar, list and empty view into its fields and sends
 * create-button clicks to its onViewClicked. unbind reverses this once.
 */
package com.zaldelor.steward.ui.function.userManage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class UserGroupListFragment_ViewBinding implements Unbinder {
  private UserGroupListFragment target;

  /**
   * Kept only so that unbind can remove the button's listener.
   */
  private View userCareteView;

  public UserGroupListFragment_ViewBinding(final UserGroupListFragment target, View source) {
    this.target = target;

    View view;
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    // Throws if the layout has no user_carete view.
    view = Utils.findRequiredView(source, R.id.user_carete, "method 'onViewClicked'");
    userCareteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserGroupListFragment target = this.target;
    // A second unbind call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.lrecyclerView = null;
    target.mEmptyView = null;

    userCareteView.setOnClickListener(null);
    userCareteView = null;
  }
}
