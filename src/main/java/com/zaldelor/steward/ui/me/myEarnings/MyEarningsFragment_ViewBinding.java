/*
 * Finds the earnings-summary text fields and six clickable views under the root and assigns them
 * to the fragment. Every click goes to the one onViewClicked method, with the clicked view as the
 * argument. Each clickable view is also held in a field of this binding, so unbind can detach its
 * listener after clearing the fragment's references. The fragment's fields are valid from
 * construction until unbind, and unbind runs once.
 */
package com.zaldelor.steward.ui.me.myEarnings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

/**
 * Binds the MyEarningsFragment views and routes their clicks to onViewClicked.
 */
public class MyEarningsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private MyEarningsFragment target;

  /**
   * This field and the five View fields below mirror the clickable widgets. They exist only so
   * that unbind can remove the listeners.
   */
  private View leftBarBtnView;

  private View todayEarningsLayoutView;

  private View mouthEarningsLayoutView;

  private View chageLayoutView;

  private View withdrawLayoutView;

  private View balanceTxtView;

  public MyEarningsFragment_ViewBinding(final MyEarningsFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are two steps so that the raw view can be kept for the listener. castView
    // throws IllegalStateException if the widget is not an ImageView.
    view = Utils.findRequiredView(source, R.id.left_bar_btn, "field 'leftBarBtn' and method 'onViewClicked'");
    target.leftBarBtn = Utils.castView(view, R.id.left_bar_btn, "field 'leftBarBtn'", ImageView.class);
    leftBarBtnView = view;
    // All six listeners below call the same handler and pass p0, the clicked view, so the handler
    // receives the view that fired. The listener captures target, which is why unbind must detach
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are display-only views: they are bound and later nulled, but get no listener and no
    // extra field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.toDayIncome = Utils.findRequiredViewAsType(source, R.id.toDayIncome, "field 'toDayIncome'", TextView.class);
    target.monthIncome = Utils.findRequiredViewAsType(source, R.id.monthIncome, "field 'monthIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.today_earnings_layout, "field 'todayEarningsLayout' and method 'onViewClicked'");
    target.todayEarningsLayout = Utils.castView(view, R.id.today_earnings_layout, "field 'todayEarningsLayout'", RelativeLayout.class);
    todayEarningsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mouth_earnings_layout, "field 'mouthEarningsLayout' and method 'onViewClicked'");
    target.mouthEarningsLayout = Utils.castView(view, R.id.mouth_earnings_layout, "field 'mouthEarningsLayout'", RelativeLayout.class);
    mouthEarningsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chage_layout, "field 'chageLayout' and method 'onViewClicked'");
    target.chageLayout = Utils.castView(view, R.id.chage_layout, "field 'chageLayout'", LinearLayout.class);
    chageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_layout, "field 'withdrawLayout' and method 'onViewClicked'");
    target.withdrawLayout = Utils.castView(view, R.id.withdraw_layout, "field 'withdrawLayout'", LinearLayout.class);
    withdrawLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_txt, "field 'balanceTxt' and method 'onViewClicked'");
    target.balanceTxt = Utils.castView(view, R.id.balance_txt, "field 'balanceTxt'", TextView.class);
    balanceTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyEarningsFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment references are dropped first. The listeners are then removed through the binding's
    // own copies, which stay valid because they were not nulled along with the target fields.
    target.leftBarBtn = null;
    target.title = null;
    target.balance = null;
    target.toDayIncome = null;
    target.monthIncome = null;
    target.todayEarningsLayout = null;
    target.mouthEarningsLayout = null;
    target.chageLayout = null;
    target.withdrawLayout = null;
    target.balanceTxt = null;

    // Removing each listener breaks the link from the view to the fragment that the anonymous
    // listener holds through its captured target.
    leftBarBtnView.setOnClickListener(null);
    leftBarBtnView = null;
    todayEarningsLayoutView.setOnClickListener(null);
    todayEarningsLayoutView = null;
    mouthEarningsLayoutView.setOnClickListener(null);
    mouthEarningsLayoutView = null;
    chageLayoutView.setOnClickListener(null);
    chageLayoutView = null;
    withdrawLayoutView.setOnClickListener(null);
    withdrawLayoutView = null;
    balanceTxtView.setOnClickListener(null);
    balanceTxtView = null;
  }
}
