/*
 * Binds SubCardFragment's back button, title, print label, title layout and recycler view into the
 * fragment, and sends clicks on the back button and the print label to onViewClicked. The
 * constructor binds every view at once from the given root, and unbind clears them and may run
 * only once.
 */
package com.zaldelor.steward.ui.storage;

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
 * Binds the SubCardFragment views and routes their clicks to onViewClicked.
 */
public class SubCardFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected and rejected.
   */
  private SubCardFragment target;

  private View backBtnView;

  private View rightPrintView;

  public SubCardFragment_ViewBinding(final SubCardFragment target, View source) {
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
    // right_print is a TextView that takes clicks, so it follows the same find, cast, keep and
    // listen sequence as the back button.
    view = Utils.findRequiredView(source, R.id.right_print, "field 'rightPrint' and method 'onViewClicked'");
    target.rightPrint = Utils.castView(view, R.id.right_print, "field 'rightPrint'", TextView.class);
    rightPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // This is the last required lookup. If it throws, the listeners set above are already attached
    // to their views.
    target.recyclerViews = Utils.findRequiredViewAsType(source, R.id.recycler_views, "field 'recyclerViews'", MyLRecyclerView.class);
  }

  @Override
  public void unbind() {
    SubCardFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.rightPrint = null;
    target.titleLayout = null;
    target.recyclerViews = null;

    // Listeners are removed after the fragment fields are nulled, using the binding's own view
    // references.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rightPrintView.setOnClickListener(null);
    rightPrintView = null;
  }
}
