/*
 * Assigns sixteen views of the client card fragment from the given root and sends clicks on
 * bing_btn and back_btn to one handler. Most are TextViews for display; headimgPath is a
 * ShapedImageView, bingBtn a StateButton, backBtn an ImageView and titleLayout a RelativeLayout.
 * The two click views are also kept privately so unbind, run once, can remove their listeners
 * after the fields are nulled.
 */
package com.zaldelor.steward.ui.function.valetRunners.bingCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ShapedImageView;
import com.zaldelor.steward.widget.StateButton;

/**
 * Binds the ClientFragment views and routes their clicks to onViewClicked.
 */
public class ClientFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a second unbind call sees null.
   */
  private ClientFragment target;

  private View bingBtnView;

  private View backBtnView;

  public ClientFragment_ViewBinding(final ClientFragment target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another class.
    target.useBalance = Utils.findRequiredViewAsType(source, R.id.use_balance, "field 'useBalance'", TextView.class);
    target.useCardLevel = Utils.findRequiredViewAsType(source, R.id.use_cardLevel, "field 'useCardLevel'", TextView.class);
    target.useCardNo = Utils.findRequiredViewAsType(source, R.id.use_cardNo, "field 'useCardNo'", TextView.class);
    target.headimgPath = Utils.findRequiredViewAsType(source, R.id.headimgPath, "field 'headimgPath'", ShapedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.useCardstate = Utils.findRequiredViewAsType(source, R.id.use_cardstate, "field 'useCardstate'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.attr = Utils.findRequiredViewAsType(source, R.id.attr, "field 'attr'", TextView.class);
    target.cardDiscountName = Utils.findRequiredViewAsType(source, R.id.cardDiscountName, "field 'cardDiscountName'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // bing_btn is cast to StateButton for the field and also used as a click source.
    view = Utils.findRequiredView(source, R.id.bing_btn, "field 'bingBtn' and method 'onViewClicked'");
    target.bingBtn = Utils.castView(view, R.id.bing_btn, "field 'bingBtn'", StateButton.class);
    bingBtnView = view;
    // Debounced: a second click before the posted re-enable runs is ignored, so one tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup reads only source, so binding title and titleLayout after bing_btn changes
    // nothing in the result.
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
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClientFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useBalance = null;
    target.useCardLevel = null;
    target.useCardNo = null;
    target.headimgPath = null;
    target.name = null;
    target.phone = null;
    target.useCardstate = null;
    target.cardName = null;
    target.cardNo = null;
    target.attr = null;
    target.cardDiscountName = null;
    target.balance = null;
    target.bingBtn = null;
    target.title = null;
    target.backBtn = null;
    target.titleLayout = null;

    // Listeners capture target, so each is removed to stop the view from keeping the fragment
    // reachable.
    bingBtnView.setOnClickListener(null);
    bingBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
