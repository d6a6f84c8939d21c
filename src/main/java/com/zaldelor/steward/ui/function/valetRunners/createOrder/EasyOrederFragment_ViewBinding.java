/*
 * Binds the quick-order screen: a quantity field between minus and plus buttons, a total price
 * field, a next button, the back button and the title views. The four buttons all report taps to
 * onViewClicked, which receives the tapped view and so must branch on its id. The two text fields
 * get no listener, so values typed into them reach the fragment only when it reads them.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.StateImageView;

/**
 * Binds the EasyOrederFragment views and routes their clicks to onViewClicked.
 */
public class EasyOrederFragment_ViewBinding implements Unbinder {
  private EasyOrederFragment target;

  private View backBtnView;

  /**
   * Kept so unbind can remove the minus button's listener after the fragment's subtractBtn has
   * been nulled.
   */
  private View subtractBtnView;

  private View addBtnView;

  private View nextBtnView;

  public EasyOrederFragment_ViewBinding(final EasyOrederFragment target, View source) {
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
    view = Utils.findRequiredView(source, R.id.subtract_btn, "field 'subtractBtn' and method 'onViewClicked'");
    // StateImageView comes from the app's widget package, and the cast fails at construction if
    // the layout puts another view type at subtract_btn.
    target.subtractBtn = Utils.castView(view, R.id.subtract_btn, "field 'subtractBtn'", StateImageView.class);
    subtractBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Quantity and total are stored as EditText, but nothing here watches them, so taps on plus or
    // minus are the only events this binding forwards for the count.
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", StateImageView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EasyOrederFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.subtractBtn = null;
    target.count = null;
    target.addBtn = null;
    target.totalPrice = null;
    target.nextBtn = null;

    // Each view field is nulled right after its listener is removed, so a second unbind throws on
    // the null target check instead of dereferencing these null fields.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    subtractBtnView.setOnClickListener(null);
    subtractBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
