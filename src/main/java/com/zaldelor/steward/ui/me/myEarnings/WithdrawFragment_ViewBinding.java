/*
 * Binds the withdrawal form: the withdrawCount EditText, the bankCardTxt and minExtractMoneyTv
 * texts, the title bar and nextBtn, each assigned to the fragment. Four views (backBtn,
 * allWithdraw, bankCardTxt and nextBtn) forward debounced clicks to onViewClicked with the clicked
 * view. unbind nulls the nine fragment fields and detaches those four listeners.
 */
package com.zaldelor.steward.ui.me.myEarnings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

/**
 * Binds the WithdrawFragment views and routes their clicks to onViewClicked.
 */
public class WithdrawFragment_ViewBinding implements Unbinder {
  private WithdrawFragment target;

  /**
   * The four View fields mirror the clickable widgets, only so that unbind can detach their
   * listeners.
   */
  private View backBtnView;

  private View allWithdrawView;

  private View bankCardTxtView;

  private View nextBtnView;

  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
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
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // withdrawCount is cast to EditText. A layout that uses another class for this id throws
    // IllegalStateException here.
    target.withdrawCount = Utils.findRequiredViewAsType(source, R.id.withdraw_count, "field 'withdrawCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.all_withdraw, "field 'allWithdraw' and method 'onViewClicked'");
    target.allWithdraw = Utils.castView(view, R.id.all_withdraw, "field 'allWithdraw'", TextView.class);
    allWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card_txt, "field 'bankCardTxt' and method 'onViewClicked'");
    target.bankCardTxt = Utils.castView(view, R.id.bank_card_txt, "field 'bankCardTxt'", TextView.class);
    bankCardTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.minExtractMoneyTv = Utils.findRequiredViewAsType(source, R.id.minExtract_money_tv, "field 'minExtractMoneyTv'", TextView.class);
    // nextBtn is cast to Button, so its listener receives the same view instance that
    // target.nextBtn holds.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView is called here without a cast. The fragment field receives whatever View
    // class the layout has for this id, with no type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    WithdrawFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first. The binding's own copies below still point at the
    // clickable views, so their listeners can still be removed.
    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.withdrawCount = null;
    target.allWithdraw = null;
    target.bankCardTxt = null;
    target.minExtractMoneyTv = null;
    target.nextBtn = null;
    target.view = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    allWithdrawView.setOnClickListener(null);
    allWithdrawView = null;
    bankCardTxtView.setOnClickListener(null);
    bankCardTxtView = null;
    // After this the binding holds no views and no target, and a later unbind stops at the null
    // check.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
