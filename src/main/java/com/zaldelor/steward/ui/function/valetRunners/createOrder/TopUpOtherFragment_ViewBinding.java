/*
 * Binds TopUpOtherFragment's five annotated fields to views found under the given root. It also
 * releases them again, nulling each field so the fragment holds no views after unbind.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.StateButton;

public class TopUpOtherFragment_ViewBinding implements Unbinder {
  private TopUpOtherFragment target;

  public TopUpOtherFragment_ViewBinding(TopUpOtherFragment target, View source) {
    this.target = target;

    // Each lookup is a required one, so a missing id or wrong view type fails here; the quoted
    // field name is used in that error.
    target.otherEt = Utils.findRequiredViewAsType(source, R.id.other_et, "field 'otherEt'", EditText.class);
    target.otherLl = Utils.findRequiredViewAsType(source, R.id.other_ll, "field 'otherLl'", LinearLayout.class);
    target.carEt = Utils.findRequiredViewAsType(source, R.id.car_et, "field 'carEt'", EditText.class);
    target.carLl = Utils.findRequiredViewAsType(source, R.id.car_ll, "field 'carLl'", LinearLayout.class);
    target.topUpChongzhi = Utils.findRequiredViewAsType(source, R.id.top_up_chongzhi, "field 'topUpChongzhi'", StateButton.class);
  }

  @Override
  public void unbind() {
    TopUpOtherFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherEt = null;
    target.otherLl = null;
    target.carEt = null;
    target.carLl = null;
    target.topUpChongzhi = null;
  }
}
