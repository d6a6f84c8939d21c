/*
 * Binds BatchMoveAddClothingListFragment's list, empty view, title and scan-add button to the
 * layout. It routes clicks on the scan-add button and the close control to the fragment's
 * onViewClicked. The close control has no field on the fragment, so only closeDialogView keeps it
 * for unbind. unbind nulls the four fragment fields, detaches both listeners, and throws if called
 * twice.
 */
package com.zaldelor.steward.ui.function.inFactory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class BatchMoveAddClothingListFragment_ViewBinding implements Unbinder {
  private BatchMoveAddClothingListFragment target;

  /**
   * These private references let unbind detach the listeners after the fragment's fields are
   * cleared; closeDialogView is the only reference to the close control.
   */
  private View saomaAddView;
  private View closeDialogView;

  public BatchMoveAddClothingListFragment_ViewBinding(final BatchMoveAddClothingListFragment target,
      View source) {
    this.target = target;

    View view;
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.saoma_add, "field 'saomaAdd' and method 'onViewClicked'");
    target.saomaAdd = Utils.castView(view, R.id.saoma_add, "field 'saomaAdd'", TextView.class);
    saomaAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    // The close control is required even though only its click is bound, so a layout without
    // tv_close_dialog fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_close_dialog, "method 'onViewClicked'");
    closeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatchMoveAddClothingListFragment target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrecyclerView = null;
    target.mEmptyView = null;
    target.saomaAdd = null;
    target.tvDialogTitle = null;

    saomaAddView.setOnClickListener(null);
    saomaAddView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
