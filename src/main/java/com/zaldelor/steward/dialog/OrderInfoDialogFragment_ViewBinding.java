/*
 * Fills the OrderInfoDialogFragment's view fields from its layout: close_image is the only
 * clickable view and routes its clicks to onViewClicked, while twelve text and image views are
 * bound without listeners. unbind nulls all thirteen fields and then removes the close listener,
 * so it must be called once, after the fragment stops using the views.
 */
package com.zaldelor.steward.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

/**
 * Binds the OrderInfoDialogFragment views and routes their clicks to onViewClicked.
 */
public class OrderInfoDialogFragment_ViewBinding implements Unbinder {
  private OrderInfoDialogFragment target;

  private View closeImageView;

  public OrderInfoDialogFragment_ViewBinding(final OrderInfoDialogFragment target, View source) {
    this.target = target;

    View view;
    // The message string names both the field and the method, so a missing close_image is reported
    // with both in the exception.
    view = Utils.findRequiredView(source, R.id.close_image, "field 'closeImage' and method 'onViewClicked'");
    target.closeImage = Utils.castView(view, R.id.close_image, "field 'closeImage'", ImageView.class);
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these lookups throws if its id is absent or the view has another type, so the layout
    // must contain every one of them.
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.createCnt = Utils.findRequiredViewAsType(source, R.id.createCnt, "field 'createCnt'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.priority = Utils.findRequiredViewAsType(source, R.id.priority, "field 'priority'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    // The field is name but the view id is product_name, so a search by either one alone misses
    // the pairing.
    target.name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.patState = Utils.findRequiredViewAsType(source, R.id.patState, "field 'patState'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderInfoDialogFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImage = null;
    target.orderNo = null;
    target.createCnt = null;
    target.createTime = null;
    target.priority = null;
    target.statusText = null;
    target.userImg = null;
    target.name = null;
    target.phone = null;
    target.cardNo = null;
    target.cardName = null;
    target.balance = null;
    target.patState = null;

    // Detaching after clearing the fields leaves the image view with no listener pointing at the
    // released fragment.
    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
