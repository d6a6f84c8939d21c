/*
 * Binds the views of a top-up payment screen to the fields of a TopUpPayFragment and sends their
 * events back to it. The back button's clicks go to onViewClicked, and the four payment radio
 * buttons all report check changes to the single OnCheckedChanged handler. The constructor finds
 * each view by id under the given root, casts it and stores it on the target. It also keeps its
 * own reference to each view that has a listener so that unbind can detach it. unbind clears all
 * of this and may run only once.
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

public class TopUpPayFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here marks bindings that are already
   * cleared.
   */
  private TopUpPayFragment target;

  /**
   * Views are kept here as well as on the target because unbind nulls the target's fields before
   * it removes the listeners through these references.
   */
  private View viewBackBtn;

  private View viewIsEnableAli;

  private View viewIsEnableWx;

  private View viewIsEnableCash;

  private View viewIsEnableUnion;

  public TopUpPayFragment_ViewBinding(final TopUpPayFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time if the layout lacks this id, and the description string names
    // the field and method in the error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // so one quick double tap runs onViewClicked once.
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
    // All four radio buttons share one handler, so OnCheckedChanged must tell them apart by the
    // button passed as p0. It also runs on uncheck, with p1 false.
    view = Utils.findRequiredView(source, R.id.isEnableAli, "field 'isEnableAli' and method 'OnCheckedChanged'");
    target.isEnableAli = Utils.castView(view, R.id.isEnableAli, "field 'isEnableAli'", RadioButton.class);
    viewIsEnableAli = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.isEnableWx, "field 'isEnableWx' and method 'OnCheckedChanged'");
    target.isEnableWx = Utils.castView(view, R.id.isEnableWx, "field 'isEnableWx'", RadioButton.class);
    viewIsEnableWx = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.isEnableCash, "field 'isEnableCash' and method 'OnCheckedChanged'");
    target.isEnableCash = Utils.castView(view, R.id.isEnableCash, "field 'isEnableCash'", RadioButton.class);
    viewIsEnableCash = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.isEnableUnion, "field 'isEnableUnion' and method 'OnCheckedChanged'");
    target.isEnableUnion = Utils.castView(view, R.id.isEnableUnion, "field 'isEnableUnion'", RadioButton.class);
    viewIsEnableUnion = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    TopUpPayFragment target = this.target;
    // A second unbind fails here instead of running the null writes and listener removal again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call to unbind hits the check above.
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

    // Listeners must be removed through the saved views because the target's fields were already
    // nulled above.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    ((CompoundButton) viewIsEnableAli).setOnCheckedChangeListener(null);
    viewIsEnableAli = null;
    ((CompoundButton) viewIsEnableWx).setOnCheckedChangeListener(null);
    viewIsEnableWx = null;
    ((CompoundButton) viewIsEnableCash).setOnCheckedChangeListener(null);
    viewIsEnableCash = null;
    ((CompoundButton) viewIsEnableUnion).setOnCheckedChangeListener(null);
    viewIsEnableUnion = null;
  }
}
