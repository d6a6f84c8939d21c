/*
 * Connects the fragment's annotated view fields and click method to views found in the inflated
 * layout, and undoes this in unbind. ButterKnife.bind in InFactoryListFragment.onCreateView
 * produces this binding and keeps it as the Unbinder. The three clickable views are kept in fields
 * so their listeners can be cleared later.
 */
package com.zaldelor.steward.ui.function.inFactory;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class InFactoryListFragment_ViewBinding implements Unbinder {
  private InFactoryListFragment target;

  private View titleView;

  private View backBtnView;

  private View createBatchView;

  public InFactoryListFragment_ViewBinding(final InFactoryListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, and the message
    // names the field or method involved.
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    // The title view is both the tvTitle field and a click source, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely, so
    // one tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_batch, "method 'onViewClicked'");
    createBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InFactoryListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields and the click listeners, so the fragment and the views no
    // longer reference each other after onDestroyView.
    target.lrecyclerView = null;
    target.mEmptyView = null;
    target.tvTitle = null;
    target.headRl = null;

    titleView.setOnClickListener(null);
    titleView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    createBatchView.setOnClickListener(null);
    createBatchView = null;
  }
}
