/*
 * Fills ShoppingMallFragment's view fields from its layout: title bar, tab strip, pager, basket
 * icon, price and count texts, and bottom bar. Clicks on the back button, the submit button and
 * the shoppin_mall_layout container all go to the single onViewClicked handler, which receives the
 * clicked view as its argument. The three clicked views are held here so unbind can detach their
 * listeners after nulling the fragment's fields.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
 * Binds the ShoppingMallFragment views and routes their clicks to onViewClicked.
 */
public class ShoppingMallFragment_ViewBinding implements Unbinder {
  private ShoppingMallFragment target;

  /**
   * The three View fields hold only views with click listeners; views bound just as fields need no
   * entry because unbind has nothing to detach from them.
   */
  private View backBtnView;

  private View submitBtnView;

  private View shoppinMallLayoutView;

  public ShoppingMallFragment_ViewBinding(final ShoppingMallFragment target, View source) {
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
    // No listener is set on the TabLayout or the ViewPager here, only their references.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mViewPager'", ViewPager.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.shoppinMallBasket = Utils.findRequiredViewAsType(source, R.id.shoppin_mall_basket, "field 'shoppinMallBasket'", ImageView.class);
    target.totalPice = Utils.findRequiredViewAsType(source, R.id.total_pice, "field 'totalPice'", TextView.class);
    target.shoppCount = Utils.findRequiredViewAsType(source, R.id.shopp_count, "field 'shoppCount'", TextView.class);
    // submit_btn is both stored as a Button and clicked; a view under that id that is not a Button
    // makes castView throw.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.includeShoppingMallBottom = Utils.findRequiredViewAsType(source, R.id.include_shopping_mall_bottom, "field 'includeShoppingMallBottom'", RelativeLayout.class);
    // shoppin_mall_layout gets a click listener but no field, so shoppinMallLayoutView is the only
    // reference that lets unbind remove it.
    view = Utils.findRequiredView(source, R.id.shoppin_mall_layout, "method 'onViewClicked'");
    shoppinMallLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingMallFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.titleLayout = null;
    target.shoppinMallBasket = null;
    target.totalPice = null;
    target.shoppCount = null;
    target.submitBtn = null;
    target.includeShoppingMallBottom = null;

    // Each listener captured the final target, so clearing them after the fields leaves no path
    // from these views back to the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    shoppinMallLayoutView.setOnClickListener(null);
    shoppinMallLayoutView = null;
  }
}
