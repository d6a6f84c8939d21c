/*
 * Binds the fragment's annotated fields to views in the inflated layout and sends clicks on three
 * of them to onViewClicked. ButterKnife.bind in the fragment creates this binder, and unbind,
 * called from onDestroyView, undoes every assignment.
 */
package com.zaldelor.steward.ui.toShop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.MyLRecyclerView;
import com.zaldelor.steward.widget.StateButton;

public class GoodsToShopDetailsFragment_ViewBinding implements Unbinder {
  private GoodsToShopDetailsFragment target;

  private View allToShopBtnView;
  private View confirmBtnView;
  private View sweepImageView;

  /**
   * Each lookup requires the view id to be present with the expected type, and the quoted field
   * text is used in the error message when it is not. The three clickable views are also kept in
   * fields so unbind can detach their listeners.
   */
  public GoodsToShopDetailsFragment_ViewBinding(GoodsToShopDetailsFragment target, View source) {
    this.target = target;

    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottomLayout'", LinearLayout.class);
    target.mRecyclerViewList = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'mRecyclerViewList'", MyLRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.all_to_shop_btn, "field 'sbAllToShop' and method 'onViewClicked'");
    target.sbAllToShop = Utils.castView(view, R.id.all_to_shop_btn, "field 'sbAllToShop'", StateButton.class);
    allToShopBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.confirm_btn, "field 'searchBtn'", StateButton.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'etInputText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.sweep_image, "field 'ivSweepImg' and method 'onViewClicked'");
    target.ivSweepImg = Utils.castView(view, R.id.sweep_image, "field 'ivSweepImg'", ImageView.class);
    sweepImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsToShopDetailsFragment target = this.target;
    // A second unbind call throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottomLayout = null;
    target.mRecyclerViewList = null;
    target.sbAllToShop = null;
    target.searchBtn = null;
    target.etInputText = null;
    target.ivSweepImg = null;
    target.mRootLayout = null;

    // Removing the listeners means the views no longer reference the fragment through the click
    // callbacks.
    allToShopBtnView.setOnClickListener(null);
    allToShopBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    sweepImageView.setOnClickListener(null);
    sweepImageView = null;
  }
}
