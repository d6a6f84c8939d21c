/*
 * Binds a title bar and a MyLRecyclerView list. backBtn and rightPrint are wired to onViewClicked
 * through debounced listeners that pass the clicked view. unbind clears the five fragment fields,
 * then both listeners.
 */
package com.zaldelor.steward.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.MyLRecyclerView;

/**
 * Binds the CouponFragment views and routes their clicks to onViewClicked.
 */
public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  private View backBtnView;

  private View rightPrintView;

  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // recyclerViews is cast to MyLRecyclerView. Any view under this id that is not a
    // MyLRecyclerView fails the cast with IllegalStateException.
    target.recyclerViews = Utils.findRequiredViewAsType(source, R.id.recycler_views, "field 'recyclerViews'", MyLRecyclerView.class);
    // rightPrint shares onViewClicked with backBtn. Only the p0 argument differs between their
    // clicks.
    view = Utils.findRequiredView(source, R.id.right_print, "field 'rightPrint' and method 'onViewClicked'");
    target.rightPrint = Utils.castView(view, R.id.right_print, "field 'rightPrint'", TextView.class);
    rightPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleLayout is bound after the clickable views. Its position affects only which missing id
    // is reported first.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CouponFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.recyclerViews = null;
    target.rightPrint = null;
    target.titleLayout = null;

    // Detaching through the stored copies drops the listeners, which hold the captured target, so
    // the views no longer reference the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rightPrintView.setOnClickListener(null);
    rightPrintView = null;
  }
}
