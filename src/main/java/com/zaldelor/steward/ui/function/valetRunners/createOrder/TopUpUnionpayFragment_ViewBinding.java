/*
 * Binds TopUpUnionpayFragment: amount text, TagFlowLayout, remark field and outer layout become
 * fields, and commit_btn forwards clicks to onViewClicked. unbind nulls the four fields and then
 * removes the one listener through commitBtnView.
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
import com.zaldelor.steward.widget.TagFlowLayout;

/**
 * Binds the TopUpUnionpayFragment views and routes their clicks to onViewClicked.
 */
public class TopUpUnionpayFragment_ViewBinding implements Unbinder {
  private TopUpUnionpayFragment target;

  private View commitBtnView;

  public TopUpUnionpayFragment_ViewBinding(final TopUpUnionpayFragment target, View source) {
    this.target = target;

    View view;
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    // idTagflowlayout must be the app's TagFlowLayout; this binding attaches no listener to it.
    target.idTagflowlayout = Utils.findRequiredViewAsType(source, R.id.id_tagflowlayout, "field 'idTagflowlayout'", TagFlowLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    // The commit button is held only here; without commitBtnView, unbind could not clear its
    // listener, which keeps a reference to the fragment.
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
    TopUpUnionpayFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payAmount = null;
    target.idTagflowlayout = null;
    target.remark = null;
    target.layout = null;

    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
