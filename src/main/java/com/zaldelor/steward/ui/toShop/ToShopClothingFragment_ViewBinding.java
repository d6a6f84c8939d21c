/*
 * Connects ToShopClothingFragment to a view tree the caller supplies. The constructor looks up
 * each id under source and assigns the fragment's fields. It attaches debounced listeners to
 * sweep_image, confirm_btn and toolbar_back_ll, and all three call the fragment's
 * onViewClicked(View). There is no window-based constructor, so the fragment's own root view must
 * be passed in. unbind nulls the seven fields and detaches the three listeners.
 */
package com.zaldelor.steward.ui.toShop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;
import com.zaldelor.steward.widget.StateButton;

/**
 * Binds the ToShopClothingFragment views and routes their clicks to onViewClicked.
 */
public class ToShopClothingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private ToShopClothingFragment target;

  private View sweepImageView;

  private View confirmBtnView;

  private View toolbarBackLlView;

  public ToShopClothingFragment_ViewBinding(final ToShopClothingFragment target, View source) {
    this.target = target;

    View view;
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    // The description string is only the text of the exception thrown when edit_text is missing.
    // The field it fills is etInputText.
    target.etInputText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'etInputText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.sweep_image, "field 'sweepImage' and method 'onViewClicked'");
    target.sweepImage = Utils.castView(view, R.id.sweep_image, "field 'sweepImage'", ImageView.class);
    sweepImageView = view;
    // Debouncing drops a click that comes too soon after an earlier one, so a double tap starts
    // one scan action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewList = Utils.findRequiredViewAsType(source, R.id.clothing_lrecycler, "field 'mRecyclerViewList'", MyLRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", StateButton.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    // emptyView is bound as a plain View with no type check, so any widget with id empty_view
    // satisfies it.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // toolbar_back_ll is click-only. It has no fragment field and is held solely in
    // toolbarBackLlView so that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.toolbar_back_ll, "method 'onViewClicked'");
    toolbarBackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToShopClothingFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.etInputText = null;
    target.sweepImage = null;
    target.mRecyclerViewList = null;
    target.confirmBtn = null;
    target.emptyTv = null;
    target.emptyView = null;

    // Each listener captures the fragment, so leaving a listener attached would keep the fragment
    // reachable through the view.
    sweepImageView.setOnClickListener(null);
    sweepImageView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    toolbarBackLlView.setOnClickListener(null);
    toolbarBackLlView = null;
  }
}
