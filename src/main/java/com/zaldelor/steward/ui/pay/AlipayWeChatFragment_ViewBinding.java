/*
 * Binds codeImage, a remark EditText, mainLayout and two clickable views, switchTv and sweepBtn.
 * Debounced clicks on either clickable view reach onViewClicked with the clicked view as the
 * argument. unbind nulls the five fragment fields and then detaches both listeners.
 */
package com.zaldelor.steward.ui.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.StateImageView;

/**
 * Binds the AlipayWeChatFragment views and routes their clicks to onViewClicked.
 */
public class AlipayWeChatFragment_ViewBinding implements Unbinder {
  private AlipayWeChatFragment target;

  /**
   * Held so that unbind can clear the listener once target.switchTv is gone.
   */
  private View switchTvView;

  private View sweepBtnView;

  public AlipayWeChatFragment_ViewBinding(final AlipayWeChatFragment target, View source) {
    this.target = target;

    View view;
    // The field is named codeImage but the layout id is R.id.code. Renaming either side must keep
    // the pair matched here.
    target.codeImage = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.switch_tv, "field 'switchTv' and method 'onViewClicked'");
    target.switchTv = Utils.castView(view, R.id.switch_tv, "field 'switchTv'", TextView.class);
    switchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sweep_btn, "field 'sweepBtn' and method 'onViewClicked'");
    // sweepBtn is cast to StateImageView. castView throws IllegalStateException if the layout's
    // view for sweep_btn has another class.
    target.sweepBtn = Utils.castView(view, R.id.sweep_btn, "field 'sweepBtn'", StateImageView.class);
    sweepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
  }

  @Override
  public void unbind() {
    AlipayWeChatFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeImage = null;
    target.switchTv = null;
    target.sweepBtn = null;
    target.mainLayout = null;
    target.remark = null;

    // The binding's own switchTvView and sweepBtnView are used here because target.switchTv and
    // target.sweepBtn were nulled above.
    switchTvView.setOnClickListener(null);
    switchTvView = null;
    sweepBtnView.setOnClickListener(null);
    sweepBtnView = null;
  }
}
