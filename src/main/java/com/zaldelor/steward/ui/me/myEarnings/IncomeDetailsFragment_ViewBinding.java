/*
 * Finds the income-detail widgets under a root view, stores them in the fragment's fields and
 * wires backBtn to the fragment's onViewClicked. The constructor does all the binding at once, and
 * unbind reverses it. The fragment must call unbind before its views are discarded, and only once,
 * because the first call clears the target.
 */
package com.zaldelor.steward.ui.me.myEarnings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

/**
 * Binds the IncomeDetailsFragment views and routes their clicks to onViewClicked.
 */
public class IncomeDetailsFragment_ViewBinding implements Unbinder {
  private IncomeDetailsFragment target;

  /**
   * Kept apart from target.backBtn so that unbind can still reach the view and remove its listener
   * after that field has been nulled.
   */
  private View backBtnView;

  public IncomeDetailsFragment_ViewBinding(final IncomeDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the given description, if source has
    // no view with this id. A layout without the back button therefore fails here, not on first
    // use.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops a second click that arrives before its posted re-enable runs,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these lookups also casts the view. A view with the right id but another class throws
    // IllegalStateException.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.seq = Utils.findRequiredViewAsType(source, R.id.seq, "field 'seq'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeDetailsFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.type = null;
    target.createTime = null;
    target.seq = null;
    target.balance = null;
    target.remark = null;
    target.income = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
