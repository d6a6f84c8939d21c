/*
 * Binds the search screen's seven views into the activity's fields and routes clicks on the close
 * text, the scan icon and the title layout to its onViewClicked through debouncing listeners.
 * Those three views are also held here so unbind can remove their listeners after the activity's
 * fields have been nulled. A second unbind throws.
 */
package com.zaldelor.steward.ui.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class OrderCommonSearchActivity_ViewBinding implements Unbinder {
  private OrderCommonSearchActivity target;

  private View searcCloseView;

  private View includeSearchScanView;

  private View mSearchTitleLayoutView;

  /**
   * This uses the window's decor view as the root, so it must run after the content view has been
   * set.
   */
  public OrderCommonSearchActivity_ViewBinding(OrderCommonSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCommonSearchActivity_ViewBinding(final OrderCommonSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The quoted description only names the field
    // and handler in that error message.
    view = Utils.findRequiredView(source, R.id.search_close, "field 'searcClose' and method 'onViewClicked'");
    target.searcClose = Utils.castView(view, R.id.search_close, "field 'searcClose'", TextView.class);
    searcCloseView = view;
    // The listener captures target and forwards the clicked view, so onViewClicked switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.include_search_input, "field 'mSearchInput'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.include_search_scan, "field 'includeSearchScan' and method 'onViewClicked'");
    target.includeSearchScan = Utils.castView(view, R.id.include_search_scan, "field 'includeSearchScan'", ImageView.class);
    includeSearchScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.search_lrecycler, "field 'lrecyclerView'", MyLRecyclerView.class);
    // No cast is needed here because the field is declared as a plain View.
    target.mEmptyViewLayout = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyViewLayout'");
    view = Utils.findRequiredView(source, R.id.ll_search_title, "field 'mSearchTitleLayout' and method 'onViewClicked'");
    target.mSearchTitleLayout = Utils.castView(view, R.id.ll_search_title, "field 'mSearchTitleLayout'", LinearLayout.class);
    mSearchTitleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.fl_recycler_layout, "field 'mRecyclerLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrderCommonSearchActivity target = this.target;
    // Clearing target first turns a repeated unbind into an immediate exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searcClose = null;
    target.mSearchInput = null;
    target.includeSearchScan = null;
    target.lrecyclerView = null;
    target.mEmptyViewLayout = null;
    target.mSearchTitleLayout = null;
    target.mRecyclerLayout = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // handlers.
    searcCloseView.setOnClickListener(null);
    searcCloseView = null;
    includeSearchScanView.setOnClickListener(null);
    includeSearchScanView = null;
    mSearchTitleLayoutView.setOnClickListener(null);
    mSearchTitleLayoutView = null;
  }
}
