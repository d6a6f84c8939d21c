/*
 * Finds the address list screen's views in a root view, fills the fragment's fields with them, and
 * wires the back and add-address buttons to one shared onViewClicked method. Until unbind runs,
 * the fragment holds these views, and both buttons hold listeners that keep a reference to the
 * fragment.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

/**
 * Binds the AddressIdListFragment views and routes their clicks to onViewClicked.
 */
public class AddressIdListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a repeated unbind sees null and stops before touching the listener
   * fields below.
   */
  private AddressIdListFragment target;

  private View backBtnView;

  /**
   * Held so its click listener can be removed in unbind, because the fragment's own
   * bulidAddressBtn field is already null by then.
   */
  private View bulidAddressBtnView;

  public AddressIdListFragment_ViewBinding(final AddressIdListFragment target, View source) {
    this.target = target;

    View view;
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
    // The list is only found and stored here, with no adapter or layout manager set, so the
    // fragment has to supply both before any items show.
    target.recyclerViews = Utils.findRequiredViewAsType(source, R.id.recycler_views, "field 'recyclerViews'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bulid_address_btn, "field 'bulidAddressBtn' and method 'onViewClicked'");
    target.bulidAddressBtn = Utils.castView(view, R.id.bulid_address_btn, "field 'bulidAddressBtn'", Button.class);
    bulidAddressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressIdListFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.recyclerViews = null;
    target.bulidAddressBtn = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    bulidAddressBtnView.setOnClickListener(null);
    bulidAddressBtnView = null;
  }
}
