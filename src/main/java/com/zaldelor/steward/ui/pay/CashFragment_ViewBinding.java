/*
 * Binds CashFragment's views from the inflated layout and later tears the bindings down. The
 * constructor looks up each required view, and ButterKnife throws if one is missing. The commit
 * button also gets a debouncing click listener that forwards to onViewClicked. unbind nulls the
 * fields and the listener and may run only once.
 */
package com.zaldelor.steward.ui.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.StateButton;

public class CashFragment_ViewBinding implements Unbinder {
  private CashFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View commitBtnView;

  public CashFragment_ViewBinding(final CashFragment target, View source) {
    this.target = target;

    View view;
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", StateButton.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
  }

  @Override
  public void unbind() {
    CashFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payAmount = null;
    target.commitBtn = null;
    target.layout = null;
    target.remark = null;

    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
