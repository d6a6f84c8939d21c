/*
 * Binds the history order activity's views to its fields and forwards clicks on the title, the
 * back button, the two tab headers and the scan icon to onViewClicked. The one-argument
 * constructor searches the activity window's decor view, so every id is looked up across the whole
 * window. Each clickable view is also kept here, so unbind can detach its listener after the
 * activity's fields have been nulled. unbind may be called only once; a second call throws.
 */
package com.zaldelor.steward.ui.logistics;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.NoScrollerViewpage;

public class HistoryLogisticsOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; a null value marks the binding as released.
   */
  private HistoryLogisticsOrderActivity target;

  /**
   * Kept only for unbind, so that the title's listener can be removed after target.tvTitle has
   * been cleared; the other View fields below work the same way.
   */
  private View titleView;

  private View backBtnView;

  private View hOrderYijiaoRlView;

  private View hOrderYisongRlView;

  private View includeSearchScanView;

  public HistoryLogisticsOrderActivity_ViewBinding(HistoryLogisticsOrderActivity target) {
    // Uses the whole window as the root, so views both inside and outside the content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryLogisticsOrderActivity_ViewBinding(final HistoryLogisticsOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The title is both a bound field and a click target, which is what lets it open the item-type
    // popup.
    view = Utils.findRequiredView(source, R.id.title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'ivBackBtn' and method 'onViewClicked'");
    target.ivBackBtn = Utils.castView(view, R.id.back_btn, "field 'ivBackBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headRl has no listener here; the activity uses it only as the anchor for its popup.
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    target.hOrderYijiaoTv = Utils.findRequiredViewAsType(source, R.id.h_order_yijiao_tv, "field 'hOrderYijiaoTv'", TextView.class);
    target.hOrderYijiaoView = Utils.findRequiredView(source, R.id.h_order_yijiao_view, "field 'hOrderYijiaoView'");
    view = Utils.findRequiredView(source, R.id.h_order_yijiao_rl, "field 'hOrderYijiaoRl' and method 'onViewClicked'");
    target.hOrderYijiaoRl = Utils.castView(view, R.id.h_order_yijiao_rl, "field 'hOrderYijiaoRl'", RelativeLayout.class);
    hOrderYijiaoRlView = view;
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
    hOrderYisongRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search input is cast to EditText to match the activity's field type; castView throws if
    // the view is of another type.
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
    // The ViewPager is looked up by h_order_viewpager and needs no click handling.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.h_order_viewpager, "field 'viewPager'", NoScrollerViewpage.class);
  }

  @Override
  public void unbind() {
    HistoryLogisticsOrderActivity target = this.target;
    // Throws if unbind was already called, instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBackBtn = null;
    target.headRl = null;
    target.hOrderYijiaoTv = null;
    target.hOrderYijiaoView = null;
    target.hOrderYijiaoRl = null;
    target.hOrderYisongTv = null;
    target.hOrderYisongView = null;
    target.hOrderYisongRl = null;
    target.includeSearchInput = null;
    target.includeSearchScan = null;
    target.viewPager = null;

    // Listeners are detached through the kept references, because the activity's fields are
    // already null at this point.
    titleView.setOnClickListener(null);
    titleView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    hOrderYijiaoRlView.setOnClickListener(null);
    hOrderYijiaoRlView = null;
    hOrderYisongRlView.setOnClickListener(null);
    hOrderYisongRlView = null;
    includeSearchScanView.setOnClickListener(null);
    includeSearchScanView = null;
  }
}
