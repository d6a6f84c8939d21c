/*
 * Binds the payment-collection fragment's views from a supplied root view into the fragment's
 * fields and wires their events. The back button and title both forward clicks to the fragment's
 * onViewClicked, and the four radio buttons all forward check changes to its OnCheckedChanged.
 * unbind reverses this in one pass: it nulls the fragment's fields, detaches every listener, and
 * then refuses a second call.
 */
package com.zaldelor.steward.ui.pay;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

/**
 * Each clickable or checkable view is also kept in a private field here, because unbind nulls the
 * fragment's own fields before it detaches the listeners.
 */
public class gatheringFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null only while bound. unbind clears it first and uses it as the guard against a
   * repeated unbind.
   */
  private gatheringFragment target;

  /**
   * This is the same object as target.backBtn, held separately so its click listener can still be
   * removed after the fragment's field is nulled.
   */
  private View backBtnView;

  private View titleView;

  private View isEnableAliView;

  private View isEnableWxView;

  private View isEnableCashView;

  private View isEnableUnionView;

  public gatheringFragment_ViewBinding(final gatheringFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The quoted text only describes the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the first has
    // been handled, then forwards the view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is clickable too and goes to the same handler as the back button, so onViewClicked
    // has to tell them apart by the passed view.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views need no listener, so the lookup and cast are done in one call and no extra
    // reference is kept.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    // All four payment-type buttons share one handler. A check-state change fires for both
    // checking and unchecking, so switching between grouped buttons can produce two calls.
    view = Utils.findRequiredView(source, R.id.isEnableAli, "field 'isEnableAli' and method 'OnCheckedChanged'");
    target.isEnableAli = Utils.castView(view, R.id.isEnableAli, "field 'isEnableAli'", RadioButton.class);
    isEnableAliView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p0 is the button whose state changed and p1 its new checked state.
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.isEnableWx, "field 'isEnableWx' and method 'OnCheckedChanged'");
    target.isEnableWx = Utils.castView(view, R.id.isEnableWx, "field 'isEnableWx'", RadioButton.class);
    isEnableWxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.isEnableCash, "field 'isEnableCash' and method 'OnCheckedChanged'");
    target.isEnableCash = Utils.castView(view, R.id.isEnableCash, "field 'isEnableCash'", RadioButton.class);
    isEnableCashView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.isEnableUnion, "field 'isEnableUnion' and method 'OnCheckedChanged'");
    target.isEnableUnion = Utils.castView(view, R.id.isEnableUnion, "field 'isEnableUnion'", RadioButton.class);
    isEnableUnionView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target before anything else makes a second unbind throw instead of
    // touching views that were already released.
    gatheringFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.payAmount = null;
    target.isEnableAli = null;
    target.isEnableWx = null;
    target.isEnableCash = null;
    target.isEnableUnion = null;
    target.layout = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous handlers, which capture target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    ((CompoundButton) isEnableAliView).setOnCheckedChangeListener(null);
    isEnableAliView = null;
    ((CompoundButton) isEnableWxView).setOnCheckedChangeListener(null);
    isEnableWxView = null;
    ((CompoundButton) isEnableCashView).setOnCheckedChangeListener(null);
    isEnableCashView = null;
    ((CompoundButton) isEnableUnionView).setOnCheckedChangeListener(null);
    isEnableUnionView = null;
  }
}
