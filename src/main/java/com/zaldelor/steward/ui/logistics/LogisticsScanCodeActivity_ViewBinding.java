/*
 * Connects the activity's annotated fields to views found by id under a root view and routes
 * clicks on four views to onViewClicked. Each clickable view is also kept in a field of its own so
 * that unbind can detach its listener, and unbind may run only once before it throws.
 */
package com.zaldelor.steward.ui.logistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class LogisticsScanCodeActivity_ViewBinding implements Unbinder {
  private LogisticsScanCodeActivity target;

  /**
   * These clickable views are held so that unbind can remove their listeners.
   */
  private View view7f090347;

  private View view7f090346;

  private View view7f0901c5;

  private View view7f090358;

  public LogisticsScanCodeActivity_ViewBinding(LogisticsScanCodeActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsScanCodeActivity_ViewBinding(final LogisticsScanCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup fails when the id is missing from the layout, and its message names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.scan_close, "field 'scanClose' and method 'onViewClicked'");
    target.scanClose = Utils.castView(view, R.id.scan_close, "field 'scanClose'", ImageView.class);
    view7f090347 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a double tap on close or clear acts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scanTitle = Utils.findRequiredViewAsType(source, R.id.scan_title, "field 'scanTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_clear, "field 'scanClear' and method 'onViewClicked'");
    target.scanClear = Utils.castView(view, R.id.scan_clear, "field 'scanClear'", TextView.class);
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.includeSearchInput = Utils.findRequiredViewAsType(source, R.id.include_search_input, "field 'includeSearchInput'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.include_search_scan, "field 'includeSearchScan' and method 'onViewClicked'");
    target.includeSearchScan = Utils.castView(view, R.id.include_search_scan, "field 'includeSearchScan'", ImageView.class);
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.scan_lrecycler, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    // The search button is bound only for its click; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.search_bt, "method 'onViewClicked'");
    view7f090358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsScanCodeActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanClose = null;
    target.scanTitle = null;
    target.scanClear = null;
    target.includeSearchInput = null;
    target.includeSearchScan = null;
    target.lrecyclerView = null;
    target.mEmptyView = null;
    target.emptyTv = null;

    // Removing the listeners stops the views from reaching the activity through the click
    // handlers.
    view7f090347.setOnClickListener(null);
    view7f090347 = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
  }
}
