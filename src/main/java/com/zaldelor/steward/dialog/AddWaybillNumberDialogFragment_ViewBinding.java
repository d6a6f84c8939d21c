/*
 * Wires an AddWaybillNumberDialogFragment to its inflated layout: the constructor looks up each
 * view by id, stores it into the fragment's fields and sends every clickable view's clicks to the
 * single target.onViewClicked. The four clickable views are also kept here, so unbind can clear
 * the fragment's fields and then detach each listener. The constructor must run after the layout
 * is inflated, and unbind once when the views go away.
 */
package com.zaldelor.steward.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.StateButton;

/**
 * Binds the AddWaybillNumberDialogFragment views and routes their clicks to onViewClicked.
 */
public class AddWaybillNumberDialogFragment_ViewBinding implements Unbinder {
  private AddWaybillNumberDialogFragment target;

  /**
   * These references exist only so unbind can remove the listeners; this binding sets no fragment
   * field for the sweep button.
   */
  private View closeBtnView;

  private View sureBtnView;

  private View mExamineWaybillBtnView;

  private View sweepBtnView;

  public AddWaybillNumberDialogFragment_ViewBinding(final AddWaybillNumberDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed view fails at
    // bind time instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    // The debouncing listener drops a click that arrives while another one is still pending, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", StateButton.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    // The field name and the view id differ here: txtTransNo is bound to txt_waybill_no.
    target.txtTransNo = Utils.findRequiredViewAsType(source, R.id.txt_waybill_no, "field 'txtTransNo'", TextView.class);
    target.transNoSucceedLayout = Utils.findRequiredViewAsType(source, R.id.trans_no_succeed_layout, "field 'transNoSucceedLayout'", LinearLayout.class);
    target.transNoSucceed = Utils.findRequiredViewAsType(source, R.id.trans_no_succeed, "field 'transNoSucceed'", LinearLayout.class);
    target.transNoLayout = Utils.findRequiredViewAsType(source, R.id.trans_no_layout, "field 'transNoLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.examine_waybill_btn, "field 'mExamineWaybillBtn' and method 'onViewClicked'");
    target.mExamineWaybillBtn = Utils.castView(view, R.id.examine_waybill_btn, "field 'mExamineWaybillBtn'", StateButton.class);
    mExamineWaybillBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached; onViewClicked receives the view and must tell it apart by its
    // id.
    view = Utils.findRequiredView(source, R.id.sweep_btn, "method 'onViewClicked'");
    sweepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWaybillNumberDialogFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that runs after unbind and touches
    // them throws NullPointerException.
    target.closeBtn = null;
    target.sureBtn = null;
    target.editText = null;
    target.txtError = null;
    target.txtTransNo = null;
    target.transNoSucceedLayout = null;
    target.transNoSucceed = null;
    target.transNoLayout = null;
    target.title = null;
    target.mExamineWaybillBtn = null;

    // Removing each listener stops a view that outlives the binding from calling back into the
    // fragment.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    mExamineWaybillBtnView.setOnClickListener(null);
    mExamineWaybillBtnView = null;
    sweepBtnView.setOnClickListener(null);
    sweepBtnView = null;
  }
}
