/*
 * Binds TopUpCashFragment's layout, amount text and remark field, and forwards clicks on
 * commit_btn to onViewClicked; unbind nulls the three fields and detaches that one listener.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

/**
 * Binds the TopUpCashFragment views and routes their clicks to onViewClicked.
 */
public class TopUpCashFragment_ViewBinding implements Unbinder {
  private TopUpCashFragment target;

  /**
   * commit_btn has no field in the fragment, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View commitBtnView;

  public TopUpCashFragment_ViewBinding(final TopUpCashFragment target, View source) {
    this.target = target;

    View view;
    // payAmount is a TextView while remark is an EditText; a layout that swaps these classes makes
    // the lookups throw.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopUpCashFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.payAmount = null;
    target.remark = null;

    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
