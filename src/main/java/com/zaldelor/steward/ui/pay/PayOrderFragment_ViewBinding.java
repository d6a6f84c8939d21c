/*
 * Binds the views of an inflated payment-order layout into a PayOrderFragment's fields and wires
 * six of them to click handling. The constructor looks up each required view by id, casts it to
 * the field's declared type and assigns it into the target. For the clickable views, it also
 * attaches a debounced listener that forwards to the target's single onViewClicked, and keeps the
 * view here. unbind then reverses all of this exactly once: it nulls every bound field and
 * detaches each stored listener, and a second call throws IllegalStateException.
 */
package com.zaldelor.steward.ui.pay;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

/**
 * Created with the fragment and the root of its inflated layout; the fragment must keep the
 * returned Unbinder to release the views later.
 */
public class PayOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private PayOrderFragment target;

  /**
   * Clickable views are held here as well as in the target's fields, so that unbind can still
   * reach them after it has nulled those fields.
   */
  private View backBtnView;
  private View gatheringBtnView;
  private View balanceUsableLayoutView;
  private View couponsLayoutView;
  private View mUPayLayoutView;
  private View checkBalanceLayoutView;

  public PayOrderFragment_ViewBinding(final PayOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // has a different type. The description string only names the field and method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so a
    // fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same method, so the fragment must tell the sources
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // The layout id and the field name differ here. Renaming either one means editing this line
    // and its description string together.
    view = Utils.findRequiredView(source, R.id.storge_go_btn, "field 'gatheringBtn' and method 'onViewClicked'");
    target.gatheringBtn = Utils.castView(view, R.id.storge_go_btn, "field 'gatheringBtn'", Button.class);
    gatheringBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enabledCheckBox = Utils.findRequiredViewAsType(source, R.id.enabled_checkBox, "field 'enabledCheckBox'", AppCompatCheckBox.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.carriage = Utils.findRequiredViewAsType(source, R.id.carriage, "field 'carriage'", TextView.class);
    target.payablePrice = Utils.findRequiredViewAsType(source, R.id.payablePrice, "field 'payablePrice'", TextView.class);
    // The id and the field name also differ for the coupon amount, the balance deduction and the
    // second deduction text further down. Each mapping is fixed only by these calls.
    target.tvCouponAmt = Utils.findRequiredViewAsType(source, R.id.couponAmt, "field 'tvCouponAmt'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'tvBalance'", TextView.class);
    target.tvShouldPrice = Utils.findRequiredViewAsType(source, R.id.should_price, "field 'tvShouldPrice'", TextView.class);
    target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
    target.payRatio = Utils.findRequiredViewAsType(source, R.id.payRatio, "field 'payRatio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance_usable_layout, "field 'balanceUsableLayout' and method 'onViewClicked'");
    target.balanceUsableLayout = Utils.castView(view, R.id.balance_usable_layout, "field 'balanceUsableLayout'", FrameLayout.class);
    balanceUsableLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payImageOne = Utils.findRequiredViewAsType(source, R.id.pay_image, "field 'payImageOne'", ImageView.class);
    target.tvBalancePay = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay, "field 'tvBalancePay'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupons_layout, "field 'couponsLayout' and method 'onViewClicked'");
    target.couponsLayout = Utils.castView(view, R.id.coupons_layout, "field 'couponsLayout'", LinearLayout.class);
    couponsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceUsableTv = Utils.findRequiredViewAsType(source, R.id.balance_usable_tv, "field 'balanceUsableTv'", TextView.class);
    target.balancePayDeductionSum = Utils.findRequiredViewAsType(source, R.id.balance_pay, "field 'balancePayDeductionSum'", TextView.class);
    target.tvUPayCard = Utils.findRequiredViewAsType(source, R.id.upay_card_tv, "field 'tvUPayCard'", TextView.class);
    target.tvUPayBalance = Utils.findRequiredViewAsType(source, R.id.upay_tv_balance, "field 'tvUPayBalance'", TextView.class);
    target.mUPayDeductionSum = Utils.findRequiredViewAsType(source, R.id.balance_two, "field 'mUPayDeductionSum'", TextView.class);
    target.selectPayMode = Utils.findRequiredViewAsType(source, R.id.select_pay_mode, "field 'selectPayMode'", TextView.class);
    target.payImageTwo = Utils.findRequiredViewAsType(source, R.id.pay_image_two, "field 'payImageTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upay_layout, "field 'mUPayLayout' and method 'onViewClicked'");
    target.mUPayLayout = Utils.castView(view, R.id.upay_layout, "field 'mUPayLayout'", FrameLayout.class);
    mUPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTypeLayout = Utils.findRequiredViewAsType(source, R.id.pay_type_layout, "field 'payTypeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.check_balance_layout, "field 'checkBalanceLayout' and method 'onViewClicked'");
    target.checkBalanceLayout = Utils.castView(view, R.id.check_balance_layout, "field 'checkBalanceLayout'", LinearLayout.class);
    checkBalanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    // Copying the field and clearing it before any other work makes a repeated unbind fail at
    // once, instead of touching views a second time.
    PayOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references into the destroyed view hierarchy.
    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.gatheringBtn = null;
    target.enabledCheckBox = null;
    target.checkBox = null;
    target.orderPrice = null;
    target.carriage = null;
    target.payablePrice = null;
    target.tvCouponAmt = null;
    target.tvBalance = null;
    target.tvShouldPrice = null;
    target.payState = null;
    target.payRatio = null;
    target.balanceUsableLayout = null;
    target.payImageOne = null;
    target.tvBalancePay = null;
    target.textView10 = null;
    target.textView11 = null;
    target.couponsLayout = null;
    target.balanceUsableTv = null;
    target.balancePayDeductionSum = null;
    target.tvUPayCard = null;
    target.tvUPayBalance = null;
    target.mUPayDeductionSum = null;
    target.selectPayMode = null;
    target.payImageTwo = null;
    target.mUPayLayout = null;
    target.payTypeLayout = null;
    target.checkBalanceLayout = null;
    target.line = null;

    // Detaching the listeners matters because each anonymous listener captures the target
    // fragment. A view left alive would otherwise keep the fragment reachable.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    gatheringBtnView.setOnClickListener(null);
    gatheringBtnView = null;
    balanceUsableLayoutView.setOnClickListener(null);
    balanceUsableLayoutView = null;
    couponsLayoutView.setOnClickListener(null);
    couponsLayoutView = null;
    mUPayLayoutView.setOnClickListener(null);
    mUPayLayoutView = null;
    checkBalanceLayoutView.setOnClickListener(null);
    checkBalanceLayoutView = null;
  }
}
