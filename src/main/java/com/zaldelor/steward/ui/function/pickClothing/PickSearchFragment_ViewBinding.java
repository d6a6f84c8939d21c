/*
 * Binds the search fragment's title bar, input and confirm button, and routes clicks on the
 * confirm and scan buttons to onViewClicked. The two clickable views are kept in their own fields
 * so that unbind can remove their listeners after clearing the fragment's references.
 */
package com.zaldelor.steward.ui.function.pickClothing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.StateButton;

public class PickSearchFragment_ViewBinding implements Unbinder {
  private PickSearchFragment target;

  private View confirmBtnView;

  private View scanningBtnView;

  public PickSearchFragment_ViewBinding(final PickSearchFragment target, View source) {
    this.target = target;

    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.et_code_input, "field 'etCodeInput'", ClearEditText.class);
    View view;
    // The confirm button is both a field and a click target, so one lookup serves both and the
    // view is cast separately.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", StateButton.class);
    confirmBtnView = view;
    // The debouncing listener drops a click that arrives right after another, so one tap does not
    // start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scan button has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.scanning_btn, "method 'onViewClicked'");
    scanningBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickSearchFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.etCodeInput = null;
    target.confirmBtn = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    scanningBtnView.setOnClickListener(null);
    scanningBtnView = null;
  }
}
