/*
 * Connects an AmountDetailDialogFragment to its layout: it binds the price text views and the
 * modify-price layout as plain fields, and five clickable views, close_btn, chage_price,
 * close_btn1, close_diss_1 and close_diss_2, all route to one onViewClicked. Listener views are
 * also held here so unbind can null the fragment's nine fields first and then detach all five
 * listeners.
 */
package com.zaldelor.steward.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

/**
 * Binds the AmountDetailDialogFragment views and routes their clicks to onViewClicked.
 */
public class AmountDetailDialogFragment_ViewBinding implements Unbinder {
  private AmountDetailDialogFragment target;

  private View closeBtnView;

  /**
   * chagePriceView is a plain View even though the field it backs is a TextView; unbind only needs
   * setOnClickListener.
   */
  private View chagePriceView;

  private View closeBtn1View;

  /**
   * The two close_diss views have no fragment field; these references are the only way unbind
   * reaches them.
   */
  private View closeDiss1View;

  private View closeDiss2View;

  public AmountDetailDialogFragment_ViewBinding(final AmountDetailDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing, so one absent view aborts the
    // constructor and leaves the earlier fields already set.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.orderPrice_tv, "field 'orderPriceTv'", TextView.class);
    target.takeCarriageTv = Utils.findRequiredViewAsType(source, R.id.takeCarriage_tv, "field 'takeCarriageTv'", TextView.class);
    target.sendCarriageTv = Utils.findRequiredViewAsType(source, R.id.sendCarriage_tv, "field 'sendCarriageTv'", TextView.class);
    target.modifyPriceTv = Utils.findRequiredViewAsType(source, R.id.modifyPrice_tv, "field 'modifyPriceTv'", TextView.class);
    target.modifyPriceLayout = Utils.findRequiredViewAsType(source, R.id.modifyPrice_layout, "field 'modifyPriceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chage_price, "field 'chagePrice' and method 'onViewClicked'");
    // castView checks that the found view is a TextView; a different view type under chage_price
    // throws here.
    target.chagePrice = Utils.castView(view, R.id.chage_price, "field 'chagePrice'", TextView.class);
    chagePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so onViewClicked has to
        // branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn1, "field 'closeBtn1' and method 'onViewClicked'");
    // closeBtn1 is a Button, unlike closeBtn which is an ImageView, so the two close controls are
    // separate views with separate listeners.
    target.closeBtn1 = Utils.castView(view, R.id.close_btn1, "field 'closeBtn1'", Button.class);
    closeBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_diss_1, "method 'onViewClicked'");
    closeDiss1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_diss_2, "method 'onViewClicked'");
    closeDiss2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AmountDetailDialogFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.closeBtn = null;
    target.orderPriceTv = null;
    target.takeCarriageTv = null;
    target.sendCarriageTv = null;
    target.modifyPriceTv = null;
    target.modifyPriceLayout = null;
    target.chagePrice = null;
    target.closeBtn1 = null;

    // Listeners are detached after the fields are cleared; each view reference here is still set
    // because only this method nulls it.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    chagePriceView.setOnClickListener(null);
    chagePriceView = null;
    closeBtn1View.setOnClickListener(null);
    closeBtn1View = null;
    closeDiss1View.setOnClickListener(null);
    closeDiss1View = null;
    closeDiss2View.setOnClickListener(null);
    closeDiss2View = null;
  }
}
