/*
 * Assigns four views of the user list fragment from the given root and routes clicks on the search
 * scan view, user_fenzu and user_carete to one handler. The three click views have no fragment
 * fields; they are kept here only so unbind, which may run once, can detach their listeners after
 * nulling the fragment's fields.
 */
package com.zaldelor.steward.ui.function.userManage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

/**
 * Binds the UserManageListFragment views and routes their clicks to onViewClicked.
 */
public class UserManageListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a second call finds null.
   */
  private UserManageListFragment target;

  private View includeSearchScanView;

  private View userFenzuView;

  private View userCareteView;

  public UserManageListFragment_ViewBinding(final UserManageListFragment target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException naming the field if the id is missing or the
    // class differs.
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.include_search_input, "field 'searchInput'", ClearEditText.class);
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.include_search_scan, "method 'onViewClicked'");
    includeSearchScanView = view;
    // Debounced: a repeat click before the posted re-enable is dropped, so each tap calls
    // onViewClicked once with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_fenzu, "method 'onViewClicked'");
    userFenzuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    UserManageListFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.searchInput = null;
    target.lrecyclerView = null;
    target.mEmptyView = null;

    // The listeners capture target; removing them stops the views from keeping the fragment
    // reachable.
    includeSearchScanView.setOnClickListener(null);
    includeSearchScanView = null;
    userFenzuView.setOnClickListener(null);
    userFenzuView = null;
    userCareteView.setOnClickListener(null);
    userCareteView = null;
  }
}
