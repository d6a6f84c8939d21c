/*
 * Connects a BatchDetailFragment to its inflated layout. The constructor looks up each required
 * view by id and assigns it to the fragment's fields. It also attaches debounced click listeners
 * to the add, finish, delete and move buttons, and all four call the fragment's single
 * onViewClicked handler. unbind undoes this by nulling the fragment's fields and detaching those
 * listeners. A binding can be unbound only once, because a second call throws.
 */
package com.zaldelor.steward.ui.function.inFactory;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;
import com.zaldelor.steward.widget.StateButton;

public class BatchDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and then uses the null as its "already cleared" check.
   */
  private BatchDetailFragment target;

  /**
   * These four private references exist so unbind can still reach the clickable views after the
   * fragment's own fields have been nulled.
   */
  private View batchInrelAddView;
  private View finishBtnView;
  private View batchInRelDeleteView;
  private View moveBatchView;

  public BatchDetailFragment_ViewBinding(final BatchDetailFragment target, View source) {
    this.target = target;

    View view;
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    // findRequiredView throws, naming the field and method in its message, if source has no view
    // with this id, so the layout and the fragment must stay in step.
    view = Utils.findRequiredView(source, R.id.batchInrel_add, "field 'batchInrelAdd' and method 'onViewClicked'");
    target.batchInrelAdd = Utils.castView(view, R.id.batchInrel_add, "field 'batchInrelAdd'", StateButton.class);
    batchInrelAddView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
    // onViewClicked once instead of firing the button's action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", StateButton.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batchInRel_delete, "field 'batchInRelDelete' and method 'onViewClicked'");
    target.batchInRelDelete = Utils.castView(view, R.id.batchInRel_delete, "field 'batchInRelDelete'", StateButton.class);
    batchInRelDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.move_batch, "field 'moveBatch' and method 'onViewClicked'");
    target.moveBatch = Utils.castView(view, R.id.move_batch, "field 'moveBatch'", StateButton.class);
    moveBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.batchLl = Utils.findRequiredViewAsType(source, R.id.batch_ll, "field 'batchLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BatchDetailFragment target = this.target;
    // Calling unbind a second time fails fast instead of silently touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.lrecyclerView = null;
    target.mEmptyView = null;
    target.batchInrelAdd = null;
    target.finishBtn = null;
    target.batchInRelDelete = null;
    target.moveBatch = null;
    target.batchLl = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable after unbind.
    batchInrelAddView.setOnClickListener(null);
    batchInrelAddView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    batchInRelDeleteView.setOnClickListener(null);
    batchInRelDeleteView = null;
    moveBatchView.setOnClickListener(null);
    moveBatchView = null;
  }
}
