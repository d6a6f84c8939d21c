/*
 * Attaches CupboardZhiNengGuiActivity's title bar, grid container, count labels and reload button
 * to views in the given layout tree. It routes reload-button taps to onViewClicked. Every lookup
 * is required, so a missing id fails during construction. unbind nulls the fields and detaches the
 * click listener, and it may run only once.
 */
package com.zaldelor.steward.ui.takeSend.cupboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.StateButton;

public class CupboardZhiNengGuiActivity_ViewBinding implements Unbinder {
  private CupboardZhiNengGuiActivity target;

  /**
   * Holds the reload button separately so unbind can remove its listener after the activity's
   * field has been cleared.
   */
  private View view7f0904e0;

  public CupboardZhiNengGuiActivity_ViewBinding(CupboardZhiNengGuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CupboardZhiNengGuiActivity_ViewBinding(final CupboardZhiNengGuiActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.zhinengLlParent = Utils.findRequiredViewAsType(source, R.id.zhineng_ll_parent, "field 'zhinengLlParent'", LinearLayout.class);
    target.zhienngUpdateTime = Utils.findRequiredViewAsType(source, R.id.zhienng_updateTime, "field 'zhienngUpdateTime'", TextView.class);
    target.zhienngKongxiang = Utils.findRequiredViewAsType(source, R.id.zhienng_kongxiang, "field 'zhienngKongxiang'", TextView.class);
    target.zhienngTake = Utils.findRequiredViewAsType(source, R.id.zhienng_take, "field 'zhienngTake'", TextView.class);
    target.zhienngSend = Utils.findRequiredViewAsType(source, R.id.zhienng_send, "field 'zhienngSend'", TextView.class);
    target.zhienngError = Utils.findRequiredViewAsType(source, R.id.zhienng_error, "field 'zhienngError'", TextView.class);
    // One lookup serves both the zhienngLoad field and the click binding, so both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.zhienng_load, "field 'zhienngLoad' and method 'onViewClicked'");
    target.zhienngLoad = Utils.castView(view, R.id.zhienng_load, "field 'zhienngLoad'", StateButton.class);
    view7f0904e0 = view;
    // The debouncing listener drops further taps until the main thread re-enables clicks, so a
    // quick double tap triggers one reload and one counter reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CupboardZhiNengGuiActivity target = this.target;
    // target is nulled before the cleanup, so a second call throws instead of repeating it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.zhinengLlParent = null;
    target.zhienngUpdateTime = null;
    target.zhienngKongxiang = null;
    target.zhienngTake = null;
    target.zhienngSend = null;
    target.zhienngError = null;
    target.zhienngLoad = null;

    // Detaching the listener stops a late tap from calling onViewClicked on an unbound activity.
    view7f0904e0.setOnClickListener(null);
    view7f0904e0 = null;
  }
}
