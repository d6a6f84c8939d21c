/*
 * Attaches a CouponDuiHuanDialogFragment to its layout: it stores six views into the fragment's
 * fields, and the three clickable ones, close_btn, sweep_btn and sure_btn, all call onViewClicked
 * with the clicked view. It keeps those three views so unbind can clear the fields and then detach
 * the listeners.
 */
package com.zaldelor.steward.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.StateButton;

/**
 * Binds the CouponDuiHuanDialogFragment views and routes their clicks to onViewClicked.
 */
public class CouponDuiHuanDialogFragment_ViewBinding implements Unbinder {
  private CouponDuiHuanDialogFragment target;

  private View closeBtnView;

  private View sweepBtnView;

  private View sureBtnView;

  public CouponDuiHuanDialogFragment_ViewBinding(final CouponDuiHuanDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when close_btn is absent, before any field is set.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Here sweep_btn is also a field, cast to LinearLayout, so the fragment can reach the
    // container as well as receive its clicks.
    view = Utils.findRequiredView(source, R.id.sweep_btn, "field 'sweepBtn' and method 'onViewClicked'");
    target.sweepBtn = Utils.castView(view, R.id.sweep_btn, "field 'sweepBtn'", LinearLayout.class);
    sweepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editText and txtError are bound without listeners; any input handling has to be set up by
    // the fragment itself.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", StateButton.class);
    sureBtnView = view;
    // Debouncing keeps a double tap on sure_btn from calling onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponDuiHuanDialogFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.title = null;
    target.sweepBtn = null;
    target.editText = null;
    target.txtError = null;
    target.sureBtn = null;

    // Each listener is removed so these views no longer hold a path back into the released
    // fragment.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    sweepBtnView.setOnClickListener(null);
    sweepBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
