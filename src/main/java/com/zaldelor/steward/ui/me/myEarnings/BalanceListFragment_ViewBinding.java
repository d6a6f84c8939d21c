/*
 * Binds a BalanceListFragment to its view tree. The back button is stored in the fragment and
 * forwards clicks to onViewClicked, and the title, the title bar and the list are looked up into
 * fields. unbind may run only once; it clears those fields and removes the back button's listener.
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
import com.zaldelor.steward.widget.MyLRecyclerView;

/**
 * Binds the BalanceListFragment views and routes their clicks to onViewClicked.
 */
public class BalanceListFragment_ViewBinding implements Unbinder {
  private BalanceListFragment target;

  private View backBtnView;

  public BalanceListFragment_ViewBinding(final BalanceListFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id or a wrong type reports
    // which binding failed.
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
    // The list must be a MyLRecyclerView in the layout, or the lookup fails.
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
  }

  @Override
  public void unbind() {
    BalanceListFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding counts as used even if a later step
    // fails.
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.lrecyclerView = null;

    // Removing the listener drops its reference to the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
