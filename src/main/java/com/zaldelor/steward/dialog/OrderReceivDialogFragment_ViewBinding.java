/*
 * Connects the order-receipt dialog fragment to its inflated layout. The constructor looks up each
 * view by resource id and stores it in the fragment's fields. It also sends clicks on the look and
 * close buttons to the fragment's onViewClicked(View). unbind reverses this: it clears the fields
 * and detaches both listeners. It must come after construction and run only once, so the binding
 * holds the target and the two clickable views between the two calls.
 */
package com.zaldelor.steward.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.StateButton;

/**
 * Binds the OrderReceivDialogFragment views and routes their clicks to onViewClicked.
 */
public class OrderReceivDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the binding as spent.
   */
  private OrderReceivDialogFragment target;

  /**
   * Kept so unbind can remove the click listener from the look button's view.
   */
  private View lookBtnView;

  private View closeBtnView;

  public OrderReceivDialogFragment_ViewBinding(final OrderReceivDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is absent from
    // source or the view has another type, so a layout change fails here rather than as a later
    // null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'imageState'", ImageView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
    target.lookLine = Utils.findRequiredView(source, R.id.look_line, "field 'lookLine'");
    view = Utils.findRequiredView(source, R.id.look_btn, "field 'lookBtn' and method 'onViewClicked'");
    target.lookBtn = Utils.castView(view, R.id.look_btn, "field 'lookBtn'", StateButton.class);
    lookBtnView = view;
    // Debounced listener passing the clicked view on; look and close share onViewClicked, so the
    // fragment must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transNoLayout = Utils.findRequiredViewAsType(source, R.id.trans_no_layout, "field 'transNoLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderReceivDialogFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imageState = null;
    target.textState = null;
    target.lookLine = null;
    target.lookBtn = null;
    target.transNoLayout = null;
    target.closeBtn = null;

    // Detaching drops the anonymous handlers that capture the fragment, so the retained views no
    // longer reach it.
    lookBtnView.setOnClickListener(null);
    lookBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
