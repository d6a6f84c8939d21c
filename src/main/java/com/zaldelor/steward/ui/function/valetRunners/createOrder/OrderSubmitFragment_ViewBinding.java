/*
 * Wires an OrderSubmitFragment's view fields to the views under a root view, and sends clicks on
 * eleven of those views to the fragment's single onViewClicked handler. The constructor looks up
 * each view by resource id and casts it to the widget type of its field. For each clickable view
 * it also keeps the raw View in a private field, so the listener can be detached later. unbind is
 * meant to run once after construction: it nulls the fragment's view fields, removes every
 * listener it set, and drops the target, so a second call throws.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.StateButton;
import com.zaldelor.steward.widget.StateImageView;
import com.zaldelor.steward.widget.SwitchButton;

public class OrderSubmitFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the binding as already cleared.
   */
  private OrderSubmitFragment target;

  /**
   * These fields keep the raw View of each clickable widget only so unbind can remove its
   * listener. backBtnView is the only reference to the back button, because the fragment has no
   * field for it.
   */
  private View titleView;
  private View subtractBtnView;
  private View addBtnView;
  private View takeDateView;
  private View takeTimeStartEndView;
  private View sendTimeStartEndView;
  private View takeAddrView;
  private View sendDateView;
  private View sendAddrView;
  private View submitBtnView;
  private View backBtnView;

  /**
   * source is the inflated root view. If an id is missing or a view has the wrong type, the Utils
   * lookups throw, and the message names the quoted field or method.
   */
  public OrderSubmitFragment_ViewBinding(final OrderSubmitFragment target, View source) {
    this.target = target;

    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    // One local is reused for every clickable view: it is found once, cast into the fragment
    // field, stored for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click has
    // been handled, so a quick double tap calls onViewClicked only once. Every clickable view
    // shares this same handler, so the fragment must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subtract_btn, "field 'subtractBtn' and method 'onViewClicked'");
    target.subtractBtn = Utils.castView(view, R.id.subtract_btn, "field 'subtractBtn'", StateImageView.class);
    subtractBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // count is bound as a field only; no click listener is attached to it.
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", StateImageView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takeDate, "field 'takeDate' and method 'onViewClicked'");
    target.takeDate = Utils.castView(view, R.id.takeDate, "field 'takeDate'", TextView.class);
    takeDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takeTime_start_end_tv, "field 'takeTimeStartEndTv' and method 'onViewClicked'");
    target.takeTimeStartEndTv = Utils.castView(view, R.id.takeTime_start_end_tv, "field 'takeTimeStartEndTv'", TextView.class);
    takeTimeStartEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendTime_start_end_tv, "field 'sendTimeStartEndTv' and method 'onViewClicked'");
    target.sendTimeStartEndTv = Utils.castView(view, R.id.sendTime_start_end_tv, "field 'sendTimeStartEndTv'", TextView.class);
    sendTimeStartEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both remark views are bound as fields only and get no listeners.
    target.useRemark = Utils.findRequiredViewAsType(source, R.id.use_remark, "field 'useRemark'", TextView.class);
    target.manageRemark = Utils.findRequiredViewAsType(source, R.id.manage_remark, "field 'manageRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.takeAddrId, "field 'takeAddrId' and method 'onViewClicked'");
    target.takeAddrId = Utils.castView(view, R.id.takeAddrId, "field 'takeAddrId'", TextView.class);
    takeAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendDate, "field 'sendDate' and method 'onViewClicked'");
    target.sendDate = Utils.castView(view, R.id.sendDate, "field 'sendDate'", TextView.class);
    sendDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendAddrId, "field 'sendAddrId' and method 'onViewClicked'");
    target.sendAddrId = Utils.castView(view, R.id.sendAddrId, "field 'sendAddrId'", TextView.class);
    sendAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", StateButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three switches and two address layouts are bound without listeners here, so any reaction
    // to their state has to be wired by the fragment itself.
    target.takeSwitchBtn = Utils.findRequiredViewAsType(source, R.id.take_switch_btn, "field 'takeSwitchBtn'", SwitchButton.class);
    target.sendSwitchBtn = Utils.findRequiredViewAsType(source, R.id.send_switch_btn, "field 'sendSwitchBtn'", SwitchButton.class);
    target.jiajiSwitchBtn = Utils.findRequiredViewAsType(source, R.id.jiaji_switch_btn, "field 'jiajiSwitchBtn'", SwitchButton.class);
    target.takeDataAddressLl = Utils.findRequiredViewAsType(source, R.id.take_data_address_ll, "field 'takeDataAddressLl'", LinearLayout.class);
    target.sendDataAddressLl = Utils.findRequiredViewAsType(source, R.id.send_data_address_ll, "field 'sendDataAddressLl'", LinearLayout.class);
    // The back button is bound for its click only; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSubmitFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fragment's fields are nulled, so the binding counts as released
    // from this point on.
    this.target = null;

    target.headRl = null;
    target.title = null;
    target.subtractBtn = null;
    target.count = null;
    target.addBtn = null;
    target.takeDate = null;
    target.takeTimeStartEndTv = null;
    target.sendTimeStartEndTv = null;
    target.useRemark = null;
    target.manageRemark = null;
    target.takeAddrId = null;
    target.sendDate = null;
    target.sendAddrId = null;
    target.submitBtn = null;
    target.takeSwitchBtn = null;
    target.sendSwitchBtn = null;
    target.jiajiSwitchBtn = null;
    target.takeDataAddressLl = null;
    target.sendDataAddressLl = null;

    // Each anonymous listener captures the fragment. Detaching the listeners stops the views from
    // keeping the fragment reachable after unbind.
    titleView.setOnClickListener(null);
    titleView = null;
    subtractBtnView.setOnClickListener(null);
    subtractBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    takeDateView.setOnClickListener(null);
    takeDateView = null;
    takeTimeStartEndView.setOnClickListener(null);
    takeTimeStartEndView = null;
    sendTimeStartEndView.setOnClickListener(null);
    sendTimeStartEndView = null;
    takeAddrView.setOnClickListener(null);
    takeAddrView = null;
    sendDateView.setOnClickListener(null);
    sendDateView = null;
    sendAddrView.setOnClickListener(null);
    sendAddrView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
