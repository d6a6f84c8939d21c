/*
 * Wires a StorageListFragment to its inflated layout: the constructor looks up each required view
 * in source by id, stores it in the fragment's field cast to the expected widget type, and
 * attaches a debouncing click listener so that clicks on eight views all reach the fragment's
 * single onViewClicked handler. It also keeps its own references to those eight clickable views so
 * that unbind can detach their listeners later. unbind is meant to run once, after the
 * constructor: it clears the fragment's fields and the listeners, and a second call throws.
 */
package com.zaldelor.steward.ui.storage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.MyLRecyclerView;
import com.zaldelor.steward.widget.StateButton;

public class StorageListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private StorageListFragment target;

  /**
   * Clickable views are kept here, not only on the fragment, so unbind can still reach them to
   * remove listeners after it has nulled the fragment's fields.
   */
  private View receiptBtnView;

  private View leftBarBtnView;

  private View addBtnView;

  private View paymentPriceView;

  private View completeStorageBtnView;

  private View gatheringBtnView;

  private View enterPotpocketBtnView;

  private View toolbarBackLlView;

  /**
   * Each lookup throws if the id is not found under source, and castView throws if the view found
   * is not of the named type; the quoted strings only name the field or method in that error
   * message.
   */
  public StorageListFragment_ViewBinding(final StorageListFragment target, View source) {
    this.target = target;

    View view;
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    // For clickable views the one found view serves three purposes: it fills the typed field, it
    // is saved for unbind, and it gets the listener.
    view = Utils.findRequiredView(source, R.id.receipt_btn, "field 'receiptBtn' and method 'onViewClicked'");
    target.receiptBtn = Utils.castView(view, R.id.receipt_btn, "field 'receiptBtn'", TextView.class);
    receiptBtnView = view;
    // The debouncing listener ignores clicks that arrive in quick succession after one has been
    // accepted, so a double tap gives one onViewClicked call; the handler tells the buttons apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_bar_btn, "field 'leftBarBtn' and method 'onViewClicked'");
    target.leftBarBtn = Utils.castView(view, R.id.left_bar_btn, "field 'leftBarBtn'", ImageView.class);
    leftBarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    // line is bound as a plain View with no cast, so any widget under that id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", ImageView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.paymentPrice, "field 'paymentPrice' and method 'onViewClicked'");
    target.paymentPrice = Utils.castView(view, R.id.paymentPrice, "field 'paymentPrice'", TextView.class);
    paymentPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.annexTotal = Utils.findRequiredViewAsType(source, R.id.annexTotal, "field 'annexTotal'", TextView.class);
    target.takeSendCarriage = Utils.findRequiredViewAsType(source, R.id.take_send_Carriage, "field 'takeSendCarriage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete_storage_btn, "field 'completeStorageBtn' and method 'onViewClicked'");
    target.completeStorageBtn = Utils.castView(view, R.id.complete_storage_btn, "field 'completeStorageBtn'", TextView.class);
    completeStorageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.takeSendCarriageLayout = Utils.findRequiredViewAsType(source, R.id.take_send_Carriage_layout, "field 'takeSendCarriageLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gathering_btn, "field 'gatheringBtn' and method 'onViewClicked'");
    target.gatheringBtn = Utils.castView(view, R.id.gathering_btn, "field 'gatheringBtn'", StateButton.class);
    gatheringBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_potpocket_btn, "field 'enterPotpocketBtn' and method 'onViewClicked'");
    target.enterPotpocketBtn = Utils.castView(view, R.id.enter_potpocket_btn, "field 'enterPotpocketBtn'", StateButton.class);
    enterPotpocketBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar back container gets only a click listener and no fragment field, so unbind
    // clears nothing on the fragment for it and only detaches its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back_ll, "method 'onViewClicked'");
    toolbarBackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StorageListFragment target = this.target;
    // The field is read into a local and nulled before the clearing starts, so a second unbind
    // fails with this exception instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeName = null;
    target.receiptBtn = null;
    target.leftBarBtn = null;
    target.lrecyclerView = null;
    target.line = null;
    target.addBtn = null;
    target.addLayout = null;
    target.paymentPrice = null;
    target.annexTotal = null;
    target.takeSendCarriage = null;
    target.completeStorageBtn = null;
    target.takeSendCarriageLayout = null;
    target.gatheringBtn = null;
    target.enterPotpocketBtn = null;

    // Listeners are removed so the views stop holding anonymous classes that reference the
    // fragment; the saved view references are then dropped.
    receiptBtnView.setOnClickListener(null);
    receiptBtnView = null;
    leftBarBtnView.setOnClickListener(null);
    leftBarBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    paymentPriceView.setOnClickListener(null);
    paymentPriceView = null;
    completeStorageBtnView.setOnClickListener(null);
    completeStorageBtnView = null;
    gatheringBtnView.setOnClickListener(null);
    gatheringBtnView = null;
    enterPotpocketBtnView.setOnClickListener(null);
    enterPotpocketBtnView = null;
    toolbarBackLlView.setOnClickListener(null);
    toolbarBackLlView = null;
  }
}
