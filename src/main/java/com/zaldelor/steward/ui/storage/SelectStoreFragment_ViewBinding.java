/*
 * Binds SelectStoreFragment's title, order number label, list and title layout into the fragment,
 * and connects the back button and the storage button to onViewClicked. Binding happens once in
 * the constructor against the given root, and unbind undoes it once.
 */
package com.zaldelor.steward.ui.storage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.MyLRecyclerView;

/**
 * Binds the SelectStoreFragment views and routes their clicks to onViewClicked.
 */
public class SelectStoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on that to refuse a second call.
   */
  private SelectStoreFragment target;

  private View backBtnView;

  private View storgeGoBtnView;

  public SelectStoreFragment_ViewBinding(final SelectStoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast. It throws IllegalStateException with the
    // description if the id is absent or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // Both listeners forward to the same onViewClicked, so the fragment tells back_btn and
    // storge_go_btn apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.storge_go_btn, "field 'storgeGoBtn' and method 'onViewClicked'");
    target.storgeGoBtn = Utils.castView(view, R.id.storge_go_btn, "field 'storgeGoBtn'", Button.class);
    storgeGoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectStoreFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backBtn = null;
    target.orderNo = null;
    target.lrecyclerView = null;
    target.titleLayout = null;
    target.storgeGoBtn = null;

    // The anonymous listeners capture the fragment, so removing them keeps the views from
    // referencing it after unbind.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    storgeGoBtnView.setOnClickListener(null);
    storgeGoBtnView = null;
  }
}
