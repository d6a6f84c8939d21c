/*
 * Binds payAmount, a remark EditText, a TagFlowLayout and the StateButton commitBtn, whose
 * debounced clicks go to onViewClicked with the clicked view. commitBtn is the only clickable
 * view, so the binding keeps a single extra View field. unbind nulls the five fragment fields and
 * detaches that one listener.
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
import com.zaldelor.steward.widget.TagFlowLayout;

/**
 * Binds the UnionpayFragment views and routes their clicks to onViewClicked.
 */
public class UnionpayFragment_ViewBinding implements Unbinder {
  private UnionpayFragment target;

  private View commitBtnView;

  public UnionpayFragment_ViewBinding(final UnionpayFragment target, View source) {
    this.target = target;

    // This variable is assigned only for commitBtn below. The four display views are each found
    // and cast in one call.
    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.idTagflowlayout = Utils.findRequiredViewAsType(source, R.id.id_tagflowlayout, "field 'idTagflowlayout'", TagFlowLayout.class);
    // commit_btn is cast to StateButton. A double tap within the debounce window reaches
    // onViewClicked once.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", StateButton.class);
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
    UnionpayFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.payAmount = null;
    target.remark = null;
    target.idTagflowlayout = null;
    target.commitBtn = null;

    // commitBtnView still references the button, even though target.commitBtn is already null.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
