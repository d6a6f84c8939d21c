/*
 * Connects BingHintDialogFragment's fields to views inside the given source view. The two buttons
 * edit_name_cancel and edit_name_submit both send clicks to target.onViewClicked, and hite is
 * bound as a TextView. Each lookup fails if its view is missing, and unbind undoes everything.
 */
package com.zaldelor.steward.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

public class BingHintDialogFragment_ViewBinding implements Unbinder {
  private BingHintDialogFragment target;

  /**
   * The clicked views are held here so unbind can remove their listeners after the target is
   * released.
   */
  private View view7f090135;

  private View view7f090138;

  @UiThread
  public BingHintDialogFragment_ViewBinding(final BingHintDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_name_cancel, "field 'editNameCancel' and method 'onViewClicked'");
    target.editNameCancel = Utils.castView(view, R.id.edit_name_cancel, "field 'editNameCancel'", Button.class);
    view7f090135 = view;
    // Clicks reach onViewClicked only through doClick of the debouncing wrapper, which filters
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_name_submit, "field 'editNameSubmit' and method 'onViewClicked'");
    target.editNameSubmit = Utils.castView(view, R.id.edit_name_submit, "field 'editNameSubmit'", Button.class);
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hite = Utils.findRequiredViewAsType(source, R.id.hite, "field 'hite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BingHintDialogFragment target = this.target;
    // A second unbind throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNameCancel = null;
    target.editNameSubmit = null;
    target.hite = null;

    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
  }
}
