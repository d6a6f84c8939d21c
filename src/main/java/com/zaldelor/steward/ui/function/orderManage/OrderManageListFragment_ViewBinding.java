/*
 * Fills eleven view fields of the order list fragment from the given root and sends clicks on four
 * views, the search scan view and three *_ll rows, to one handler. Typed lookups fail fast: a
 * missing id or a view of the wrong class throws IllegalStateException whose text names the field.
 * The four click views are kept privately for unbind, which nulls the fragment's fields first and
 * then detaches each listener; it may run only after the constructor, and only once.
 */
package com.zaldelor.steward.ui.function.orderManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

/**
 * Binds the OrderManageListFragment views and routes their clicks to onViewClicked.
 */
public class OrderManageListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so the guard there sees null on any later call.
   */
  private OrderManageListFragment target;

  /**
   * None of the four click views has a field on the fragment, so these are the only references
   * unbind can use.
   */
  private View includeSearchScanView;

  private View orderStatusLlView;

  private View payStatusLlView;

  private View timeSelectLlView;

  public OrderManageListFragment_ViewBinding(final OrderManageListFragment target, View source) {
    this.target = target;

    View view;
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    // mEmptyView is taken as a plain View, so no class check is made for it.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.include_search_input, "field 'searchInput'", ClearEditText.class);
    target.ftrationLl = Utils.findRequiredViewAsType(source, R.id.ftration_ll, "field 'ftrationLl'", LinearLayout.class);
    // The time, pay status and order status labels and icons are fields only; clicks are taken
    // from the matching *_ll rows bound below.
    target.tvTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'tvTimeSelect'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.include_search_scan, "method 'onViewClicked'");
    includeSearchScanView = view;
    // The debouncing listener ignores a repeat click that arrives before its posted re-enable
    // runs, so each tap reaches onViewClicked once; the same handler serves all four views, and
    // only the view passed in tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_status_ll, "method 'onViewClicked'");
    orderStatusLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_status_ll, "method 'onViewClicked'");
    payStatusLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_ll, "method 'onViewClicked'");
    timeSelectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderManageListFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from reaching views of a destroyed layout.
    target.viewTitleBar = null;
    target.lrecyclerView = null;
    target.mEmptyView = null;
    target.searchInput = null;
    target.ftrationLl = null;
    target.tvTimeSelect = null;
    target.ivTime = null;
    target.tvPayStatus = null;
    target.ivPayStatus = null;
    target.tvOrderStatus = null;
    target.ivOrderStatus = null;

    // The listeners capture target; removing them ends the views' link back to the fragment.
    includeSearchScanView.setOnClickListener(null);
    includeSearchScanView = null;
    orderStatusLlView.setOnClickListener(null);
    orderStatusLlView = null;
    payStatusLlView.setOnClickListener(null);
    payStatusLlView = null;
    timeSelectLlView.setOnClickListener(null);
    timeSelectLlView = null;
  }
}
