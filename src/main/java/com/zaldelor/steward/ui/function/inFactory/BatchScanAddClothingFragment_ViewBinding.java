/*
 * Looks up the fragment's views in the given root, stores the typed ones on the fragment, and
 * sends clicks from four of them to one handler. Each click view is also kept in a private field,
 * because unbind needs it to detach the listener after the fragment's own copy has been nulled.
 * unbind is meant to run once, after the constructor, and it reverses both steps.
 */
package com.zaldelor.steward.ui.function.inFactory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.MyLRecyclerView;

/**
 * Binds the BatchScanAddClothingFragment views and routes their clicks to onViewClicked.
 */
public class BatchScanAddClothingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check there relies on it.
   */
  private BatchScanAddClothingFragment target;

  /**
   * scanClearView repeats target.scanClear, while the other three click views have no fragment
   * field, so these fields are the only handles unbind has.
   */
  private View scanClearView;

  private View searchBtView;

  private View includeSearchScanView;

  private View scanCloseView;

  public BatchScanAddClothingFragment_ViewBinding(final BatchScanAddClothingFragment target, View source) {
    this.target = target;

    View view;
    // If scan_clear is missing, findRequiredView throws IllegalStateException with this
    // description; castView throws likewise if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.scan_clear, "field 'scanClear' and method 'onViewClicked'");
    target.scanClear = Utils.castView(view, R.id.scan_clear, "field 'scanClear'", TextView.class);
    scanClearView = view;
    // DebouncingOnClickListener ignores a click that comes before its posted re-enable runs, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scanTitle = Utils.findRequiredViewAsType(source, R.id.scan_title, "field 'scanTitle'", TextView.class);
    target.includeSearchInput = Utils.findRequiredViewAsType(source, R.id.include_search_input, "field 'includeSearchInput'", ClearEditText.class);
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.scan_lrecycler, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.search_bt, "method 'onViewClicked'");
    searchBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_search_scan, "method 'onViewClicked'");
    includeSearchScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_close, "method 'onViewClicked'");
    scanCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchScanAddClothingFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views of a layout that is gone.
    target.scanClear = null;
    target.scanTitle = null;
    target.includeSearchInput = null;
    target.lrecyclerView = null;
    target.emptyTv = null;
    target.mEmptyView = null;

    // Each listener captures target, so it is removed to end the view's link to the fragment.
    scanClearView.setOnClickListener(null);
    scanClearView = null;
    searchBtView.setOnClickListener(null);
    searchBtView = null;
    includeSearchScanView.setOnClickListener(null);
    includeSearchScanView = null;
    scanCloseView.setOnClickListener(null);
    scanCloseView = null;
  }
}
