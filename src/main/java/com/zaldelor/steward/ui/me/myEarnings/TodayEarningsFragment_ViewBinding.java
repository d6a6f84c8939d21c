/*
 * Binds the daily-earnings views: a title bar, dateTxt, beforeTxt and laterTxt, an amount and
 * message, three tab blocks each with a count and a message, and a RecyclerView. Seven of these
 * views get debounced click listeners, all of which forward the clicked view to onViewClicked.
 * Each of those seven is also stored in this binding. unbind clears the eighteen fragment fields,
 * then detaches the seven listeners.
 */
package com.zaldelor.steward.ui.me.myEarnings;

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

/**
 * Binds the TodayEarningsFragment views and routes their clicks to onViewClicked.
 */
public class TodayEarningsFragment_ViewBinding implements Unbinder {
  private TodayEarningsFragment target;

  /**
   * These are the binding's own copies of the seven clickable views. They are kept so unbind can
   * reach the views after the fragment's fields are nulled.
   */
  private View backBtnView;

  private View dateTxtView;

  private View beforeTxtView;

  private View laterTxtView;

  private View tabLayoutView;

  private View tabLayout1View;

  private View tabLayout2View;

  public TodayEarningsFragment_ViewBinding(final TodayEarningsFragment target, View source) {
    this.target = target;

    View view;
    // Any absent id makes findRequiredView throw IllegalStateException with the quoted
    // description. The layout must therefore contain every id looked up in this constructor, and a
    // partial layout fails at construction, not on first use.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // dateTxt, beforeTxt and laterTxt all reach the same onViewClicked. The only thing that
    // distinguishes their clicks is the view passed as p0.
    view = Utils.findRequiredView(source, R.id.date_txt, "field 'dateTxt' and method 'onViewClicked'");
    target.dateTxt = Utils.castView(view, R.id.date_txt, "field 'dateTxt'", TextView.class);
    dateTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.before_txt, "field 'beforeTxt' and method 'onViewClicked'");
    target.beforeTxt = Utils.castView(view, R.id.before_txt, "field 'beforeTxt'", TextView.class);
    beforeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // amount and earningsMsg sit between clickable lookups but are display-only. Their position
    // changes nothing except which missing id is reported first.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.earningsMsg = Utils.findRequiredViewAsType(source, R.id.earnings_msg, "field 'earningsMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.later_txt, "field 'laterTxt' and method 'onViewClicked'");
    target.laterTxt = Utils.castView(view, R.id.later_txt, "field 'laterTxt'", TextView.class);
    laterTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the enclosing LinearLayout of each tab block gets a listener. The count and message
    // TextViews get none.
    target.tabCount = Utils.findRequiredViewAsType(source, R.id.tab_count, "field 'tabCount'", TextView.class);
    target.tabMsg = Utils.findRequiredViewAsType(source, R.id.tab_msg, "field 'tabMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout' and method 'onViewClicked'");
    target.tabLayout = Utils.castView(view, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    tabLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabCount1 = Utils.findRequiredViewAsType(source, R.id.tab_count1, "field 'tabCount1'", TextView.class);
    target.tabMsg1 = Utils.findRequiredViewAsType(source, R.id.tab_msg1, "field 'tabMsg1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_layout1, "field 'tabLayout1' and method 'onViewClicked'");
    target.tabLayout1 = Utils.castView(view, R.id.tab_layout1, "field 'tabLayout1'", LinearLayout.class);
    tabLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabCount2 = Utils.findRequiredViewAsType(source, R.id.tab_count2, "field 'tabCount2'", TextView.class);
    target.tabMsg2 = Utils.findRequiredViewAsType(source, R.id.tab_msg2, "field 'tabMsg2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_layout2, "field 'tabLayout2' and method 'onViewClicked'");
    target.tabLayout2 = Utils.castView(view, R.id.tab_layout2, "field 'tabLayout2'", LinearLayout.class);
    tabLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is bound last and gets no listener. Its adapter is not set here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TodayEarningsFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled before any field is touched, so a failure partway through still leaves
    // the binding marked as released.
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.dateTxt = null;
    target.beforeTxt = null;
    target.amount = null;
    target.earningsMsg = null;
    target.laterTxt = null;
    target.tabCount = null;
    target.tabMsg = null;
    target.tabLayout = null;
    target.tabCount1 = null;
    target.tabMsg1 = null;
    target.tabLayout1 = null;
    target.tabCount2 = null;
    target.tabMsg2 = null;
    target.tabLayout2 = null;
    target.recyclerView = null;

    // Listeners are detached in the order they were attached. Each binding field is nulled right
    // after, so the binding drops its view references too.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    dateTxtView.setOnClickListener(null);
    dateTxtView = null;
    beforeTxtView.setOnClickListener(null);
    beforeTxtView = null;
    laterTxtView.setOnClickListener(null);
    laterTxtView = null;
    tabLayoutView.setOnClickListener(null);
    tabLayoutView = null;
    tabLayout1View.setOnClickListener(null);
    tabLayout1View = null;
    tabLayout2View.setOnClickListener(null);
    tabLayout2View = null;
  }
}
