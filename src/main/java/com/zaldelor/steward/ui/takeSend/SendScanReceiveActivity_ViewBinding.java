/*
 * Connects the receive screen's layout to its fields. Each required view is looked up by id under
 * a root view and cast into the matching activity field. The close, clear, scan-icon and
 * search-button views also get debouncing click listeners that all forward to onViewClicked. Those
 * four views are kept in fields so unbind can detach their listeners. It also nulls the activity's
 * view fields and refuses to run a second time.
 */
package com.zaldelor.steward.ui.takeSend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class SendScanReceiveActivity_ViewBinding implements Unbinder {
  private SendScanReceiveActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View scanCloseView;

  private View scanClearView;

  private View includeSearchScanView;

  private View searchBtView;

  public SendScanReceiveActivity_ViewBinding(SendScanReceiveActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SendScanReceiveActivity_ViewBinding(final SendScanReceiveActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.scan_close, "field 'scanClose' and method 'onViewClicked'");
    target.scanClose = Utils.castView(view, R.id.scan_close, "field 'scanClose'", ImageView.class);
    scanCloseView = view;
    // The debouncing listener drops clicks that come too soon after one already accepted, so a
    // double tap on close or clear reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scanTitle = Utils.findRequiredViewAsType(source, R.id.scan_title, "field 'scanTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_clear, "field 'scanClear' and method 'onViewClicked'");
    target.scanClear = Utils.castView(view, R.id.scan_clear, "field 'scanClear'", TextView.class);
    scanClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.includeSearchInput = Utils.findRequiredViewAsType(source, R.id.include_search_input, "field 'includeSearchInput'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.include_search_scan, "field 'includeSearchScan' and method 'onViewClicked'");
    target.includeSearchScan = Utils.castView(view, R.id.include_search_scan, "field 'includeSearchScan'", ImageView.class);
    includeSearchScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.scan_lrecycler, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    // The search button has no field in the activity, so it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.search_bt, "method 'onViewClicked'");
    searchBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendScanReceiveActivity target = this.target;
    // A second unbind fails rather than clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first so this binding no longer reaches the activity.
    this.target = null;

    target.scanClose = null;
    target.scanTitle = null;
    target.scanClear = null;
    target.includeSearchInput = null;
    target.includeSearchScan = null;
    target.lrecyclerView = null;
    target.mEmptyView = null;
    target.emptyTv = null;

    // Removing the listeners releases the anonymous classes that point back at the activity.
    scanCloseView.setOnClickListener(null);
    scanCloseView = null;
    scanClearView.setOnClickListener(null);
    scanClearView = null;
    includeSearchScanView.setOnClickListener(null);
    includeSearchScanView = null;
    searchBtView.setOnClickListener(null);
    searchBtView = null;
  }
}
