/*
 * Binds TopUpPayActivity's nine annotated fields to views under the given root. It attaches the
 * back button's click listener and one checked-change listener per radio button, each forwarding
 * to the activity's handler method. The listener views are also kept in their own fields, so that
 * unbind can detach the listeners after the activity's fields are nulled.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

public class TopUpPayActivity_ViewBinding implements Unbinder {
  private TopUpPayActivity target;

  /**
   * Kept so that unbind can still reach the views after the target's fields are cleared.
   */
  private View backBtnView;

  private View isEnableAliView;

  private View isEnableWxView;

  private View isEnableCashView;

  private View isEnableUnionView;

  /**
   * Without an explicit root, the window's decor view is searched.
   */
  public TopUpPayActivity_ViewBinding(TopUpPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopUpPayActivity_ViewBinding(final TopUpPayActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched first and cast separately, because the same reference also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before it re-enables
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightPrint = Utils.findRequiredViewAsType(source, R.id.right_print, "field 'rightPrint'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    // All four radio buttons forward to the single OnCheckedChanged method, which tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.isEnableAli, "field 'isEnableAli' and method 'OnCheckedChanged'");
    target.isEnableAli = Utils.castView(view, R.id.isEnableAli, "field 'isEnableAli'", RadioButton.class);
    isEnableAliView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Unchecked events are forwarded too; the target acts only when the flag is true.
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
  }

  @Override
  public void unbind() {
    TopUpPayActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.rightPrint = null;
    target.titleLayout = null;
    target.payAmount = null;
    target.isEnableAli = null;
    target.isEnableWx = null;
    target.isEnableCash = null;
    target.isEnableUnion = null;

    // Removing the listeners stops later view events from calling back into the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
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
