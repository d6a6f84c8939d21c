/*
 * Finds the views of an order-detail layout, assigns them to fields of a
 * ManageOrderDetailFragment, and routes clicks on ten of those views to the fragment's single
 * onViewClicked method. The constructor does all lookups and listener wiring in one pass over the
 * inflated root. unbind reverses that work by clearing the fragment's view fields, then removing
 * each click listener through the View references this class keeps. The target field is the shared
 * state that ties the two together, so the binding supports exactly one construct-then-unbind
 * cycle.
 */
package com.zaldelor.steward.ui.function;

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

public class ManageOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value marks the bindings as
   * released, which is what lets unbind reject a second call.
   */
  private ManageOrderDetailFragment target;

  /**
   * Each of these ten View references is kept only so unbind can detach its click listener,
   * including for the back and call views, which have no field on the fragment at all.
   */
  private View viewPickAllClothing;

  private View viewPackDetailBackToWash;

  private View viewPickClothing;

  private View viewPickReashingBtn;

  private View viewRightPrint;

  private View viewGatherBtn;

  private View viewFactoryTransNoIv;

  private View viewTransNoIv;

  private View viewBackBtn;

  private View viewCallPhone;

  /**
   * Searches the source subtree for every id, so source must be the already inflated root that
   * contains all of them. Every lookup is required: if any id is missing or has the wrong type, an
   * exception is thrown mid-way and the fields bound before it stay set.
   */
  public ManageOrderDetailFragment_ViewBinding(final ManageOrderDetailFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view, and is copied into its dedicated
    // field before being overwritten by the next lookup.
    View view;
    // The description string is used only to build the error message, naming both the fragment
    // field and the handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.pick_all_clothing, "field 'pickAllClothing' and method 'onViewClicked'");
    // castView fails with a message naming the field if the view at this id is not a StateButton.
    target.pickAllClothing = Utils.castView(view, R.id.pick_all_clothing, "field 'pickAllClothing'", StateButton.class);
    viewPickAllClothing = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so rapid double taps reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method with the clicked view, so onViewClicked must tell
        // the buttons apart by the view it receives, such as its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pack_detail_back_to_wash, "field 'packDetailBackToWash' and method 'onViewClicked'");
    target.packDetailBackToWash = Utils.castView(view, R.id.pack_detail_back_to_wash, "field 'packDetailBackToWash'", StateButton.class);
    viewPackDetailBackToWash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_clothing, "field 'pickClothing' and method 'onViewClicked'");
    target.pickClothing = Utils.castView(view, R.id.pick_clothing, "field 'pickClothing'", StateButton.class);
    viewPickClothing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_reashing_btn, "field 'pickReashingBtn' and method 'onViewClicked'");
    target.pickReashingBtn = Utils.castView(view, R.id.pick_reashing_btn, "field 'pickReashingBtn'", StateButton.class);
    viewPickReashingBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data are bound with a single typed lookup and get no stored View
    // reference, because no listener has to be removed later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // The layout id is right_print, but the fragment field is receiptBtn, so renaming either one
    // does not rename the other.
    view = Utils.findRequiredView(source, R.id.right_print, "field 'receiptBtn' and method 'onViewClicked'");
    // Unlike the four action buttons above, this clickable view is cast to TextView.
    target.receiptBtn = Utils.castView(view, R.id.right_print, "field 'receiptBtn'", TextView.class);
    viewRightPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.orderData = Utils.findRequiredViewAsType(source, R.id.order_data, "field 'orderData'", TextView.class);
    target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", TextView.class);
    // Only the recycler view widgets are looked up here; no layout manager or adapter is attached.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.storgeRecyclerView = Utils.findRequiredViewAsType(source, R.id.storge_recycler_view, "field 'storgeRecyclerView'", RecyclerView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.takeSendPrice = Utils.findRequiredViewAsType(source, R.id.takeSend_price, "field 'takeSendPrice'", TextView.class);
    target.userRemark = Utils.findRequiredViewAsType(source, R.id.userRemark, "field 'userRemark'", TextView.class);
    target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
    target.PaymentPrice = Utils.findRequiredViewAsType(source, R.id.PaymentPrice, "field 'PaymentPrice'", TextView.class);
    target.payRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_recycler_view, "field 'payRecyclerView'", RecyclerView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.gather_btn, "field 'gatherBtn' and method 'onViewClicked'");
    target.gatherBtn = Utils.castView(view, R.id.gather_btn, "field 'gatherBtn'", StateButton.class);
    viewGatherBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.takeNametxt = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'takeNametxt'", TextView.class);
    target.takePhonetxt = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'takePhonetxt'", TextView.class);
    target.takeAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'takeAddress'", TextView.class);
    target.recyclerViewRl = Utils.findRequiredViewAsType(source, R.id.recycler_view_rl, "field 'recyclerViewRl'", LinearLayout.class);
    target.storgeRecyclerRl = Utils.findRequiredViewAsType(source, R.id.storge_recycler_rl, "field 'storgeRecyclerRl'", LinearLayout.class);
    target.createOrderTime = Utils.findRequiredViewAsType(source, R.id.create_order_time, "field 'createOrderTime'", TextView.class);
    target.takeMode = Utils.findRequiredViewAsType(source, R.id.takeMode, "field 'takeMode'", TextView.class);
    target.sendMode = Utils.findRequiredViewAsType(source, R.id.sendMode, "field 'sendMode'", TextView.class);
    target.orderSendData = Utils.findRequiredViewAsType(source, R.id.order_send_data, "field 'orderSendData'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.sendDataAddLl = Utils.findRequiredViewAsType(source, R.id.send_data_add_ll, "field 'sendDataAddLl'", LinearLayout.class);
    target.takeDataAddLl = Utils.findRequiredViewAsType(source, R.id.take_data_add_ll, "field 'takeDataAddLl'", LinearLayout.class);
    // Field names with underscores must match the fragment's declarations exactly, since each is
    // assigned directly by name.
    target.status_time_ll = Utils.findRequiredViewAsType(source, R.id.status_time_ll, "field 'status_time_ll'", LinearLayout.class);
    target.status_time_tv = Utils.findRequiredViewAsType(source, R.id.status_time_tv, "field 'status_time_tv'", TextView.class);
    target.status_time_data = Utils.findRequiredViewAsType(source, R.id.status_time_data, "field 'status_time_data'", TextView.class);
    target.stateRecycler = Utils.findRequiredViewAsType(source, R.id.state_recycler, "field 'stateRecycler'", RecyclerView.class);
    target.operationStatusRecycler = Utils.findRequiredViewAsType(source, R.id.operation_status_recycler, "field 'operationStatusRecycler'", RecyclerView.class);
    target.factory_transNo = Utils.findRequiredViewAsType(source, R.id.factory_transNo, "field 'factory_transNo'", TextView.class);
    // The two ImageViews next to the tracking number text views are clickable and share the same
    // handler as the buttons.
    view = Utils.findRequiredView(source, R.id.factory_transNo_iv, "field 'factory_transNo_iv' and method 'onViewClicked'");
    target.factory_transNo_iv = Utils.castView(view, R.id.factory_transNo_iv, "field 'factory_transNo_iv'", ImageView.class);
    viewFactoryTransNoIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transNo = Utils.findRequiredViewAsType(source, R.id.transNo, "field 'transNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transNo_iv, "field 'transNo_iv' and method 'onViewClicked'");
    target.transNo_iv = Utils.castView(view, R.id.transNo_iv, "field 'transNo_iv'", ImageView.class);
    viewTransNoIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only a method, so the view is never stored on the fragment;
    // viewBackBtn is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the back button, this view exists for its click alone and is reachable only through
    // viewCallPhone.
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'onViewClicked'");
    viewCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and this.target is cleared before any other work, so a
    // repeated call hits the guard below instead of clearing twice.
    ManageOrderDetailFragment target = this.target;
    // unbind is single-use: a second call, or a call on a binding whose fields were already
    // released, throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets it drop references to views that belong to a destroyed
    // layout; any fragment code that reads them after this point sees null.
    target.pickAllClothing = null;
    target.packDetailBackToWash = null;
    target.pickClothing = null;
    target.pickReashingBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.receiptBtn = null;
    target.orderNo = null;
    target.orderData = null;
    target.business = null;
    target.recyclerView = null;
    target.storgeRecyclerView = null;
    target.totalAmount = null;
    target.takeSendPrice = null;
    target.userRemark = null;
    target.payState = null;
    target.PaymentPrice = null;
    target.payRecyclerView = null;
    target.payLayout = null;
    target.scrollView = null;
    target.gatherBtn = null;
    target.takeNametxt = null;
    target.takePhonetxt = null;
    target.takeAddress = null;
    target.recyclerViewRl = null;
    target.storgeRecyclerRl = null;
    target.createOrderTime = null;
    target.takeMode = null;
    target.sendMode = null;
    target.orderSendData = null;
    target.tvSendAddress = null;
    target.sendDataAddLl = null;
    target.takeDataAddLl = null;
    target.status_time_ll = null;
    target.status_time_tv = null;
    target.status_time_data = null;
    target.stateRecycler = null;
    target.operationStatusRecycler = null;
    target.factory_transNo = null;
    target.factory_transNo_iv = null;
    target.transNo = null;
    target.transNo_iv = null;

    // Each anonymous listener captures the fragment, so removing the listeners breaks the link
    // from the views back to the target, and nulling the fields drops this binding's own
    // references.
    viewPickAllClothing.setOnClickListener(null);
    viewPickAllClothing = null;
    viewPackDetailBackToWash.setOnClickListener(null);
    viewPackDetailBackToWash = null;
    viewPickClothing.setOnClickListener(null);
    viewPickClothing = null;
    viewPickReashingBtn.setOnClickListener(null);
    viewPickReashingBtn = null;
    viewRightPrint.setOnClickListener(null);
    viewRightPrint = null;
    viewGatherBtn.setOnClickListener(null);
    viewGatherBtn = null;
    viewFactoryTransNoIv.setOnClickListener(null);
    viewFactoryTransNoIv = null;
    viewTransNoIv.setOnClickListener(null);
    viewTransNoIv = null;
    // These last two views are detached only here, because the fragment never held fields for
    // them.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
  }
}
