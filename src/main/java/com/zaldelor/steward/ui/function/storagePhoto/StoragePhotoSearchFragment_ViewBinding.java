/*
 * Binds the search fragment's views and routes clicks on the confirm and scan buttons to
 * onViewClicked. The constructor looks up each required view and fails with the quoted field
 * description if one is missing, then wraps both clicks in debouncing listeners. unbind clears the
 * fields and listeners and throws if bindings are already cleared.
 */
package com.zaldelor.steward.ui.function.storagePhoto;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.StateButton;

public class StoragePhotoSearchFragment_ViewBinding implements Unbinder {
  private StoragePhotoSearchFragment target;

  /**
   * Kept so unbind can remove the listener. scanningBtnView is kept for the same reason, since the
   * scan button has no field on the fragment.
   */
  private View confirmBtnView;

  private View scanningBtnView;

  public StoragePhotoSearchFragment_ViewBinding(final StoragePhotoSearchFragment target,
      View source) {
    this.target = target;

    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.et_code_input, "field 'etCodeInput'", ClearEditText.class);
    View view;
    // One lookup serves both the confirmBtn field and the click listener.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", StateButton.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    StoragePhotoSearchFragment target = this.target;
    // target is nulled first, so a second call throws instead of clearing twice.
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
