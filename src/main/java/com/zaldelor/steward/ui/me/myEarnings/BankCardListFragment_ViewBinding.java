/*
 * Binds a BankCardListFragment to its view tree. The back and add buttons are stored in the
 * fragment and both forward clicks to onViewClicked, which tells them apart by id. The title, the
 * title bar and the list are looked up by type. unbind may run only once; it clears every field
 * and removes both listeners.
 */
package com.zaldelor.steward.ui.me.myEarnings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

/**
 * Binds the BankCardListFragment views and routes their clicks to onViewClicked.
 */
public class BankCardListFragment_ViewBinding implements Unbinder {
  private BankCardListFragment target;

  private View backBtnView;

  private View addBtnView;

  public BankCardListFragment_ViewBinding(final BankCardListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView checks that the id exists, and castView then checks that it is an ImageView
    // before it is stored.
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
    // add_btn is bound as a TextView, so the layout may use any TextView subclass there.
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // Here the list is a plain RecyclerView, not the pull-to-refresh list used by the balance
    // page.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankCardListFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding counts as used even if a later step
    // fails.
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.addBtn = null;
    target.titleLayout = null;
    target.recyclerView = null;

    // Both listeners are removed so that neither anonymous listener keeps the fragment reachable.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
