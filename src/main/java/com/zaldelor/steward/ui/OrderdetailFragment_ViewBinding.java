/*
 * Wires the order detail fragment to its inflated layout. The constructor looks up each required
 * view under the given root and stores it in a field of the fragment. For sixteen of those views
 * it also attaches a click listener that hands the clicked View to the fragment's onViewClicked.
 * unbind reverses this: it nulls each field it set and removes each listener. Construct with the
 * fragment and the inflated root before the fragment reads any bound field, and call unbind at
 * most once.
 */
package com.zaldelor.steward.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.StateButton;

public class OrderdetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, and a second unbind call
   * uses that null to detect that the bindings are already cleared.
   */
  private OrderdetailFragment target;

  /**
   * Each of these sixteen fields keeps the View that was given a click listener, so unbind can
   * detach it again. The listeners capture the fragment, so a listener left attached would keep
   * the fragment reachable from its view.
   */
  private View backBtnView;
  private View receiptBtnView;
  private View gatherBtnView;
  private View signinBtnView;
  private View jieDanBtnView;
  private View preciseComputeBtnView;
  private View transNoIvView;
  private View transNoBtnView;
  private View dataIvView;
  private View addressIvView;
  private View isEnableStockInBtnView;
  private View sendDataIvView;
  private View ivSendAddressView;
  private View factoryTransNoIvView;
  /**
   * addBtn and call_phone have no field in the fragment, so these two references are unbind's only
   * handle on them.
   */
  private View addBtnView;
  private View callPhoneView;

  /**
   * If an id is missing under source, findRequiredView throws IllegalStateException and names the
   * description string. castView and findRequiredViewAsType also throw when the found view is not
   * of the stated class. Either way construction stops partway, and the fields set before that
   * point stay set on the fragment.
   */
  public OrderdetailFragment_ViewBinding(final OrderdetailFragment target, View source) {
    this.target = target;

    // This variable is reused for every clickable view. The assignment inside each castView call
    // captures the found View so it can be stored in its ...View field and given a listener before
    // the next lookup overwrites it.
    View view;
    target.backBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'"), R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The listener calls the final constructor parameter, not this.target, so it would still reach
    // the fragment after unbind. That is why unbind removes the listeners as well.
    // DebouncingOnClickListener ignores further clicks on any of its instances until a re-enable
    // posted to the main thread runs, so two quick taps on bound views reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are found and cast in one step. They are kept only in the
    // fragment's fields, and unbind only has to null them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.orderData = Utils.findRequiredViewAsType(source, R.id.order_data, "field 'orderData'", TextView.class);
    target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.storgeRecyclerView = Utils.findRequiredViewAsType(source, R.id.storge_recycler_view, "field 'storgeRecyclerView'", RecyclerView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.unTotalLayout = Utils.findRequiredViewAsType(source, R.id.un_total_layout, "field 'unTotalLayout'", RelativeLayout.class);
    target.takeSendPrice = Utils.findRequiredViewAsType(source, R.id.takeSend_price, "field 'takeSendPrice'", TextView.class);
    target.userRemark = Utils.findRequiredViewAsType(source, R.id.userRemark, "field 'userRemark'", TextView.class);
    target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
    target.PaymentPrice = Utils.findRequiredViewAsType(source, R.id.PaymentPrice, "field 'PaymentPrice'", TextView.class);
    target.payRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_recycler_view, "field 'payRecyclerView'", RecyclerView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.couponAmt = Utils.findRequiredViewAsType(source, R.id.couponAmt, "field 'couponAmt'", TextView.class);
    // The field name and the id differ here: receiptBtn is the view with id right_print.
    target.receiptBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.right_print, "field 'receiptBtn' and method 'onViewClicked'"), R.id.right_print, "field 'receiptBtn'", TextView.class);
    receiptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast requires the layout element with id gather_btn to be a StateButton or a subclass of
    // it. Otherwise binding stops with an exception.
    target.gatherBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.gather_btn, "field 'gatherBtn' and method 'onViewClicked'"), R.id.gather_btn, "field 'gatherBtn'", StateButton.class);
    gatherBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signinBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.signin_btn, "field 'signinBtn' and method 'onViewClicked'"), R.id.signin_btn, "field 'signinBtn'", StateButton.class);
    signinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // jieDanBtn is bound to id transNo_jieDan. The view with id transNo_btn goes to transNoBtn
    // further down.
    target.jieDanBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.transNo_jieDan, "field 'jieDanBtn' and method 'onViewClicked'"), R.id.transNo_jieDan, "field 'jieDanBtn'", StateButton.class);
    jieDanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.preciseComputeBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.precise_compute_btn, "field 'preciseComputeBtn' and method 'onViewClicked'"), R.id.precise_compute_btn, "field 'preciseComputeBtn'", StateButton.class);
    preciseComputeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transNo = Utils.findRequiredViewAsType(source, R.id.transNo, "field 'transNo'", TextView.class);
    target.transNo_iv = Utils.castView(view = Utils.findRequiredView(source, R.id.transNo_iv, "field 'transNo_iv' and method 'onViewClicked'"), R.id.transNo_iv, "field 'transNo_iv'", ImageView.class);
    transNoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transNoBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.transNo_btn, "field 'transNoBtn' and method 'onViewClicked'"), R.id.transNo_btn, "field 'transNoBtn'", StateButton.class);
    transNoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is kept as a plain View, so no cast or type check is done.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    // Field names and ids differ for these views: takeNametxt, takePhonetxt and takeAddress come
    // from tv_user_name, tv_user_phone and tv_address.
    target.takeNametxt = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'takeNametxt'", TextView.class);
    target.takePhonetxt = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'takePhonetxt'", TextView.class);
    target.takeAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'takeAddress'", TextView.class);
    target.takeData_tv = Utils.findRequiredViewAsType(source, R.id.takeData_tv, "field 'takeData_tv'", TextView.class);
    // data_iv, address_iv, sendDataIv, ivSendAddress and factory_transNo_iv both fill a field and
    // get a listener. Every listener calls the same onViewClicked, and each one passes its own
    // View as the argument.
    target.data_iv = Utils.castView(view = Utils.findRequiredView(source, R.id.data_iv, "field 'data_iv' and method 'onViewClicked'"), R.id.data_iv, "field 'data_iv'", ImageView.class);
    dataIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.takeAddress_tv = Utils.findRequiredViewAsType(source, R.id.takeAddress_tv, "field 'takeAddress_tv'", TextView.class);
    target.address_iv = Utils.castView(view = Utils.findRequiredView(source, R.id.address_iv, "field 'address_iv' and method 'onViewClicked'"), R.id.address_iv, "field 'address_iv'", ImageView.class);
    addressIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.isEnableStockInBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.isEnableStockIn_btn, "field 'isEnableStockInBtn' and method 'onViewClicked'"), R.id.isEnableStockIn_btn, "field 'isEnableStockInBtn'", StateButton.class);
    isEnableStockInBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewRl = Utils.findRequiredViewAsType(source, R.id.recycler_view_rl, "field 'recyclerViewRl'", LinearLayout.class);
    target.storgeRecyclerRl = Utils.findRequiredViewAsType(source, R.id.storge_recycler_rl, "field 'storgeRecyclerRl'", LinearLayout.class);
    target.createOrderTime = Utils.findRequiredViewAsType(source, R.id.create_order_time, "field 'createOrderTime'", TextView.class);
    target.takeMode = Utils.findRequiredViewAsType(source, R.id.takeMode, "field 'takeMode'", TextView.class);
    target.takeAddressLl = Utils.findRequiredViewAsType(source, R.id.takeAddress_ll, "field 'takeAddressLl'", LinearLayout.class);
    target.sendMode = Utils.findRequiredViewAsType(source, R.id.sendMode, "field 'sendMode'", TextView.class);
    target.orderSendData = Utils.findRequiredViewAsType(source, R.id.order_send_data, "field 'orderSendData'", TextView.class);
    target.sendDataIv = Utils.castView(view = Utils.findRequiredView(source, R.id.send_data_iv, "field 'sendDataIv' and method 'onViewClicked'"), R.id.send_data_iv, "field 'sendDataIv'", ImageView.class);
    sendDataIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.ivSendAddress = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_send_address, "field 'ivSendAddress' and method 'onViewClicked'"), R.id.iv_send_address, "field 'ivSendAddress'", ImageView.class);
    ivSendAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendDataAddLl = Utils.findRequiredViewAsType(source, R.id.send_data_add_ll, "field 'sendDataAddLl'", LinearLayout.class);
    target.takeDataAddLl = Utils.findRequiredViewAsType(source, R.id.take_data_add_ll, "field 'takeDataAddLl'", LinearLayout.class);
    target.status_time_ll = Utils.findRequiredViewAsType(source, R.id.status_time_ll, "field 'status_time_ll'", LinearLayout.class);
    target.status_time_tv = Utils.findRequiredViewAsType(source, R.id.status_time_tv, "field 'status_time_tv'", TextView.class);
    target.status_time_data = Utils.findRequiredViewAsType(source, R.id.status_time_data, "field 'status_time_data'", TextView.class);
    target.factory_transNo = Utils.findRequiredViewAsType(source, R.id.factory_transNo, "field 'factory_transNo'", TextView.class);
    target.factory_transNo_iv = Utils.castView(view = Utils.findRequiredView(source, R.id.factory_transNo_iv, "field 'factory_transNo_iv' and method 'onViewClicked'"), R.id.factory_transNo_iv, "field 'factory_transNo_iv'", ImageView.class);
    factoryTransNoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.glRemark = Utils.findRequiredViewAsType(source, R.id.glRemark, "field 'glRemark'", TextView.class);
    // The id is gl_recyclerView with a capital V, while the field is gl_recyclerview. R.id names
    // are case-sensitive, so a renamed layout id must match exactly.
    target.gl_recyclerview = Utils.findRequiredViewAsType(source, R.id.gl_recyclerView, "field 'gl_recyclerview'", RecyclerView.class);
    // This view is found without a field or a cast, because only its click matters. The
    // description therefore names just the method.
    view = Utils.findRequiredView(source, R.id.addBtn, "method 'onViewClicked'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'onViewClicked'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call this at most once. Afterwards neither the fragment fields nor these listeners are usable.
   */
  @Override
  public void unbind() {
    // The method copies the fragment to a local and nulls this.target before doing any work. A
    // repeated call therefore hits the null check and throws IllegalStateException instead of
    // clearing twice.
    OrderdetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clears each fragment field set in the constructor, so the fragment stops holding views
    // of a destroyed layout. Fragment code that touches these fields afterwards sees null.
    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.orderNo = null;
    target.orderData = null;
    target.business = null;
    target.recyclerView = null;
    target.storgeRecyclerView = null;
    target.totalAmount = null;
    target.unTotalLayout = null;
    target.takeSendPrice = null;
    target.userRemark = null;
    target.payState = null;
    target.PaymentPrice = null;
    target.payRecyclerView = null;
    target.payLayout = null;
    target.scrollView = null;
    target.couponAmt = null;
    target.receiptBtn = null;
    target.gatherBtn = null;
    target.signinBtn = null;
    target.jieDanBtn = null;
    target.preciseComputeBtn = null;
    target.transNo = null;
    target.transNo_iv = null;
    target.transNoBtn = null;
    target.bottomLine = null;
    target.takeNametxt = null;
    target.takePhonetxt = null;
    target.takeAddress = null;
    target.takeData_tv = null;
    target.data_iv = null;
    target.takeAddress_tv = null;
    target.address_iv = null;
    target.isEnableStockInBtn = null;
    target.recyclerViewRl = null;
    target.storgeRecyclerRl = null;
    target.createOrderTime = null;
    target.takeMode = null;
    target.takeAddressLl = null;
    target.sendMode = null;
    target.orderSendData = null;
    target.sendDataIv = null;
    target.tvSendAddress = null;
    target.ivSendAddress = null;
    target.sendDataAddLl = null;
    target.takeDataAddLl = null;
    target.status_time_ll = null;
    target.status_time_tv = null;
    target.status_time_data = null;
    target.factory_transNo = null;
    target.factory_transNo_iv = null;
    target.glRemark = null;
    target.gl_recyclerview = null;

    // Each listener is detached before its reference is dropped. The field is the only way back to
    // that view here, and the listener keeps the fragment reachable for as long as it stays on the
    // view.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    receiptBtnView.setOnClickListener(null);
    receiptBtnView = null;
    gatherBtnView.setOnClickListener(null);
    gatherBtnView = null;
    signinBtnView.setOnClickListener(null);
    signinBtnView = null;
    jieDanBtnView.setOnClickListener(null);
    jieDanBtnView = null;
    preciseComputeBtnView.setOnClickListener(null);
    preciseComputeBtnView = null;
    transNoIvView.setOnClickListener(null);
    transNoIvView = null;
    transNoBtnView.setOnClickListener(null);
    transNoBtnView = null;
    dataIvView.setOnClickListener(null);
    dataIvView = null;
    addressIvView.setOnClickListener(null);
    addressIvView = null;
    isEnableStockInBtnView.setOnClickListener(null);
    isEnableStockInBtnView = null;
    sendDataIvView.setOnClickListener(null);
    sendDataIvView = null;
    ivSendAddressView.setOnClickListener(null);
    ivSendAddressView = null;
    factoryTransNoIvView.setOnClickListener(null);
    factoryTransNoIvView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
