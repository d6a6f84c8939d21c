/*
 * Binds the guest details screen. It stores the balance, card level, card number, phone, name,
 * avatar and address views, and it makes back, next, quick next, incoming orders and the address
 * row tap targets. All five taps go to one onViewClicked. Three of those views are also stored in
 * the fragment, while the quick-next and incoming-orders buttons live only in this binding. unbind
 * nulls twelve fragment fields and then removes the five listeners.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ShapedImageView;

/**
 * Binds the GuestFragment views and routes their clicks to onViewClicked.
 */
public class GuestFragment_ViewBinding implements Unbinder {
  private GuestFragment target;

  /**
   * The clickable target is the whole address row, a LinearLayout, not only the address text
   * inside it.
   */
  private View addressLayoutView;

  private View nextBtnView;

  private View backBtnView;

  private View easyNextBtnView;

  private View incomingOrdersBtnView;

  public GuestFragment_ViewBinding(final GuestFragment target, View source) {
    this.target = target;

    View view;
    // These display fields get no listener, so the fragment fills them and nothing here reports
    // changes to them.
    target.useBalance = Utils.findRequiredViewAsType(source, R.id.use_balance, "field 'useBalance'", TextView.class);
    target.useCardLevel = Utils.findRequiredViewAsType(source, R.id.use_cardLevel, "field 'useCardLevel'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onViewClicked'");
    target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.useCardNo = Utils.findRequiredViewAsType(source, R.id.use_cardNo, "field 'useCardNo'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // ShapedImageView is the app's own widget, and this one is only stored, never given a
    // listener.
    target.headimgPath = Utils.findRequiredViewAsType(source, R.id.headimgPath, "field 'headimgPath'", ShapedImageView.class);
    // There is no castView and no fragment field here, so the fragment can reach this button only
    // through the view handed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.easy_next_btn, "method 'onViewClicked'");
    easyNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Follows the same pattern as the quick-next button, so onViewClicked must match this id to
    // tell it apart from easy_next_btn and next_btn.
    view = Utils.findRequiredView(source, R.id.incoming_orders_btn, "method 'onViewClicked'");
    incomingOrdersBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuestFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useBalance = null;
    target.useCardLevel = null;
    target.address = null;
    target.addressLayout = null;
    target.nextBtn = null;
    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.useCardNo = null;
    target.phone = null;
    target.name = null;
    target.headimgPath = null;

    // Removal must go through the binding's own view fields, since two of these views never had a
    // fragment field to clear.
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    easyNextBtnView.setOnClickListener(null);
    easyNextBtnView = null;
    incomingOrdersBtnView.setOnClickListener(null);
    incomingOrdersBtnView = null;
  }
}
