/*
 * Links CommonPromptDialog's fields to its views and sends taps on common_dialog_cancel to its
 * onClick. Each required view must exist or its lookup fails. unbind clears the fields and the
 * cancel listener.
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

public class CommonPromptDialog_ViewBinding implements Unbinder {
  private CommonPromptDialog target;

  private View view7f0900d9;

  @UiThread
  public CommonPromptDialog_ViewBinding(CommonPromptDialog target) {
    // Without a source view, the dialog window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPromptDialog_ViewBinding(final CommonPromptDialog target, View source) {
    this.target = target;

    View view;
    target.commonDialogTitle = Utils.findRequiredViewAsType(source, R.id.common_dialog_title, "field 'commonDialogTitle'", TextView.class);
    target.commonDialogContent = Utils.findRequiredViewAsType(source, R.id.common_dialog_content, "field 'commonDialogContent'", TextView.class);
    target.commonDialogSure = Utils.findRequiredViewAsType(source, R.id.common_dialog_sure, "field 'commonDialogSure'", Button.class);
    target.commonDialogView = Utils.findRequiredView(source, R.id.common_dialog_view, "field 'commonDialogView'");
    view = Utils.findRequiredView(source, R.id.common_dialog_cancel, "field 'commonDialogCancel' and method 'onClick'");
    target.commonDialogCancel = Utils.castView(view, R.id.common_dialog_cancel, "field 'commonDialogCancel'", Button.class);
    view7f0900d9 = view;
    // Taps reach onClick through the debouncing wrapper, which filters rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPromptDialog target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonDialogTitle = null;
    target.commonDialogContent = null;
    target.commonDialogSure = null;
    target.commonDialogView = null;
    target.commonDialogCancel = null;

    // The cancel view is kept in a field so its listener can be removed here after the target's
    // fields are cleared.
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
  }
}
