/*
 * Looks up the fragment's back button, title, tab layout and pager in the inflated view, writes
 * them into its fields, and routes back-button clicks to onViewClicked; unbind reverses all of
 * this exactly once.
 */
package com.zaldelor.steward.ui.toShop;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.NoScrollViewPager;

public class ToShopCheckFragment_ViewBinding implements Unbinder {
  private ToShopCheckFragment target;

  private View backBtnView;

  public ToShopCheckFragment_ViewBinding(final ToShopCheckFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks back_btn; the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'ivBackBtn' and method 'onViewClicked'");
    target.ivBackBtn = Utils.castView(view, R.id.back_btn, "field 'ivBackBtn'", ImageView.class);
    // Kept so unbind can detach the click listener.
    backBtnView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so one tap triggers one
    // finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tlTopNavigationBar = Utils.findRequiredViewAsType(source, R.id.to_shop_tab_layout, "field 'tlTopNavigationBar'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vpViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ToShopCheckFragment target = this.target;
    // A second unbind call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.tvTitle = null;
    target.tlTopNavigationBar = null;
    target.vpViewPager = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
