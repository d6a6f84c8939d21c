/*
 * Binds StorageFragment's toolbar and code input field. It also hooks the toolbar back area, the
 * search button and the scanning button to onViewClicked without storing those three in the
 * fragment. Everything is wired in the constructor and undone once by unbind.
 */
package com.zaldelor.steward.ui.storage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;

/**
 * Binds the StorageFragment views and routes their clicks to onViewClicked.
 */
public class StorageFragment_ViewBinding implements Unbinder {
  private StorageFragment target;

  /**
   * The binding assigns no fragment field for these three click-only views, so its own reference
   * is the only way unbind can reach them to remove the listener.
   */
  private View toolbarBackLlView;

  private View searchBtnView;

  private View scanningBtnView;

  public StorageFragment_ViewBinding(final StorageFragment target, View source) {
    this.target = target;

    View view;
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_code_input, "field 'editText'", ClearEditText.class);
    // The description names only the method because no field is filled. No cast is made, since the
    // view's type is never needed.
    view = Utils.findRequiredView(source, R.id.toolbar_back_ll, "method 'onViewClicked'");
    toolbarBackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    searchBtnView = view;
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
    StorageFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only viewTitleBar and editText were assigned on the fragment, so only those two are nulled
    // here. The click-only views are handled below.
    target.viewTitleBar = null;
    target.editText = null;

    toolbarBackLlView.setOnClickListener(null);
    toolbarBackLlView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    scanningBtnView.setOnClickListener(null);
    scanningBtnView = null;
  }
}
