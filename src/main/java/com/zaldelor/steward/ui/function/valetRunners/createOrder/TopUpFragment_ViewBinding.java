/*
 * Connects TopUpFragment to its inflated layout using ButterKnife. The constructor finds each
 * required view by id, assigns the fragment's fields, and points the click listeners of four rows
 * at onViewClicked. unbind undoes all of this and clears the fields, so a second call fails.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;

public class TopUpFragment_ViewBinding implements Unbinder {
  private TopUpFragment target;

  /**
   * Kept only so unbind can remove the listeners from these rows.
   */
  private View topUpOtherRlView;
  private View toolbarBackLlView;
  private View topUpZaixianRlView;
  private View topUpCarRlView;

  public TopUpFragment_ViewBinding(final TopUpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is absent or the view has the
    // wrong type. The quoted text names the field in that error.
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.topUpZaixian = Utils.findRequiredViewAsType(source, R.id.top_up_zaixian, "field 'topUpZaixian'", TextView.class);
    target.topUpZaixianView = Utils.findRequiredView(source, R.id.top_up_zaixian_view, "field 'topUpZaixianView'");
    target.topUpOther = Utils.findRequiredViewAsType(source, R.id.top_up_other, "field 'topUpOther'", TextView.class);
    target.topUpOtherView = Utils.findRequiredView(source, R.id.top_up_other_view, "field 'topUpOtherView'");
    target.topUpCar = Utils.findRequiredViewAsType(source, R.id.top_up_car, "field 'topUpCar'", TextView.class);
    target.topUpCarView = Utils.findRequiredView(source, R.id.top_up_car_view, "field 'topUpCarView'");
    // The type-0 row is both a bound field and a click target, so it is looked up once, then cast
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.top_up_other_rl, "field 'top_up_other_rl' and method 'onViewClicked'");
    target.top_up_other_rl = Utils.castView(view, R.id.top_up_other_rl, "field 'top_up_other_rl'", RelativeLayout.class);
    topUpOtherRlView = view;
    // DebouncingOnClickListener drops clicks that arrive while a just-handled click is still being
    // processed, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back_ll, "method 'onViewClicked'");
    toolbarBackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_up_zaixian_rl, "method 'onViewClicked'");
    topUpZaixianRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_up_car_rl, "method 'onViewClicked'");
    topUpCarRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopUpFragment target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.balance = null;
    target.topUpZaixian = null;
    target.topUpZaixianView = null;
    target.topUpOther = null;
    target.topUpOtherView = null;
    target.topUpCar = null;
    target.topUpCarView = null;
    target.top_up_other_rl = null;

    // Removing the listeners stops the views from keeping the fragment reachable through their
    // anonymous listeners.
    topUpOtherRlView.setOnClickListener(null);
    topUpOtherRlView = null;
    toolbarBackLlView.setOnClickListener(null);
    toolbarBackLlView = null;
    topUpZaixianRlView.setOnClickListener(null);
    topUpZaixianRlView = null;
    topUpCarRlView.setOnClickListener(null);
    topUpCarRlView = null;
  }
}
