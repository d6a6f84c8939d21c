/*
 * Fills HistoryOrderActivity's annotated fields with views found under a root view, and sends
 * clicks on the two tab rows and the scan icon to its onViewClicked. The views that carry
 * listeners are also kept in fields of their own, so unbind can detach them. Every lookup is
 * required and fails on a missing id, so construction needs the activity's content already set;
 * unbind reverses the work and may run only once.
 */
package com.zaldelor.steward.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.NoScrollerViewpage;

public class HistoryOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were released.
   */
  private HistoryOrderActivity target;

  private View yijiaoRlView;

  private View yisongRlView;

  private View includeSearchScanView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public HistoryOrderActivity_ViewBinding(HistoryOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryOrderActivity_ViewBinding(final HistoryOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, and the typed variant also fails when the view
    // is not of the given class.
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.hOrderYijiaoTv = Utils.findRequiredViewAsType(source, R.id.h_order_yijiao_tv, "field 'hOrderYijiaoTv'", TextView.class);
    target.hOrderYijiaoView = Utils.findRequiredView(source, R.id.h_order_yijiao_view, "field 'hOrderYijiaoView'");
    // The message names both the field and the method because this view serves both: it is found
    // once, cast into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.h_order_yijiao_rl, "field 'hOrderYijiaoRl' and method 'onViewClicked'");
    target.hOrderYijiaoRl = Utils.castView(view, R.id.h_order_yijiao_rl, "field 'hOrderYijiaoRl'", RelativeLayout.class);
    yijiaoRlView = view;
    // The debouncing listener ignores a click that arrives right after one was handled, so a fast
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hOrderYisongTv = Utils.findRequiredViewAsType(source, R.id.h_order_yisong_tv, "field 'hOrderYisongTv'", TextView.class);
    target.hOrderYisongView = Utils.findRequiredView(source, R.id.h_order_yisong_view, "field 'hOrderYisongView'");
    view = Utils.findRequiredView(source, R.id.h_order_yisong_rl, "field 'hOrderYisongRl' and method 'onViewClicked'");
    target.hOrderYisongRl = Utils.castView(view, R.id.h_order_yisong_rl, "field 'hOrderYisongRl'", RelativeLayout.class);
    yisongRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.includeSearchInput = Utils.findRequiredViewAsType(source, R.id.include_search_input, "field 'includeSearchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.include_search_scan, "field 'includeSearchScan' and method 'onViewClicked'");
    target.includeSearchScan = Utils.castView(view, R.id.include_search_scan, "field 'includeSearchScan'", ImageView.class);
    includeSearchScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.h_order_viewpager, "field 'viewPager'", NoScrollerViewpage.class);
    target.hOrderYijiaoCount = Utils.findRequiredViewAsType(source, R.id.h_order_yijiao_count, "field 'hOrderYijiaoCount'", TextView.class);
    target.hOrderYisongCount = Utils.findRequiredViewAsType(source, R.id.h_order_yisong_count, "field 'hOrderYisongCount'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryOrderActivity target = this.target;
    // A second call fails at once because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.hOrderYijiaoTv = null;
    target.hOrderYijiaoView = null;
    target.hOrderYijiaoRl = null;
    target.hOrderYisongTv = null;
    target.hOrderYisongView = null;
    target.hOrderYisongRl = null;
    target.includeSearchInput = null;
    target.includeSearchScan = null;
    target.viewPager = null;
    target.hOrderYijiaoCount = null;
    target.hOrderYisongCount = null;

    // Removing the listeners stops these views from holding target through the anonymous listener
    // classes.
    yijiaoRlView.setOnClickListener(null);
    yijiaoRlView = null;
    yisongRlView.setOnClickListener(null);
    yisongRlView = null;
    includeSearchScanView.setOnClickListener(null);
    includeSearchScanView = null;
  }
}
