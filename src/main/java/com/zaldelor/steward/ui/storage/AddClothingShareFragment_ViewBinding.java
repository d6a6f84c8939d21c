/*
 * Looks up the dialog views under a given root view, stores them in the fragment's fields, and
 * wires the close icon, the close text and the two indicator buttons to the fragment's one
 * onViewClicked handler. The constructor does all the work at once, so the root must already
 * contain every id. unbind reverses the binding, must be the last call, and leaves the fragment's
 * view fields null.
 */
package com.zaldelor.steward.ui.storage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.NoScrollViewPager;

/**
 * Binds the AddClothingShareFragment views and routes their clicks to onViewClicked.
 */
public class AddClothingShareFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private AddClothingShareFragment target;

  /**
   * The binding keeps its own reference to each clickable view because unbind nulls the fragment's
   * fields before it detaches the listeners.
   */
  private View mCloseDialogView;

  private View tvLeftIndicatorBtnView;

  private View tvRightIndicatorBtnView;

  private View mTvCloseDialogView;

  public AddClothingShareFragment_ViewBinding(final AddClothingShareFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView throws when the view is not an ImageView, so a layout mismatch fails here
    // instead of as a later null pointer.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'mCloseDialog' and method 'onViewClicked'");
    target.mCloseDialog = Utils.castView(view, R.id.iv_close_dialog, "field 'mCloseDialog'", ImageView.class);
    mCloseDialogView = view;
    // Every listener passes the clicked view, so the one handler can tell the four sources apart.
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_left_indicator_btn, "field 'tvLeftIndicatorBtn' and method 'onViewClicked'");
    target.tvLeftIndicatorBtn = Utils.castView(view, R.id.tv_left_indicator_btn, "field 'tvLeftIndicatorBtn'", TextView.class);
    tvLeftIndicatorBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_indicator_btn, "field 'tvRightIndicatorBtn' and method 'onViewClicked'");
    target.tvRightIndicatorBtn = Utils.castView(view, R.id.tv_right_indicator_btn, "field 'tvRightIndicatorBtn'", TextView.class);
    tvRightIndicatorBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_dialog, "field 'mTvCloseDialog' and method 'onViewClicked'");
    target.mTvCloseDialog = Utils.castView(view, R.id.tv_close_dialog, "field 'mTvCloseDialog'", TextView.class);
    mTvCloseDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddClothingShareFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseDialog = null;
    target.mTvTitle = null;
    target.mViewPager = null;
    target.tvLeftIndicatorBtn = null;
    target.tvRightIndicatorBtn = null;
    target.mTvCloseDialog = null;

    // Removing each listener ends the view's hold on the anonymous class that references the
    // fragment. The binding's own view reference is then released.
    mCloseDialogView.setOnClickListener(null);
    mCloseDialogView = null;
    tvLeftIndicatorBtnView.setOnClickListener(null);
    tvLeftIndicatorBtnView = null;
    tvRightIndicatorBtnView.setOnClickListener(null);
    tvRightIndicatorBtnView = null;
    mTvCloseDialogView.setOnClickListener(null);
    mTvCloseDialogView = null;
  }
}
