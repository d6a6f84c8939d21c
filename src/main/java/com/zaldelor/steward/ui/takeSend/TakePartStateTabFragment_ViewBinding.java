/*
 * Wires the list, search input, empty view and scan button of TakePartStateTabFragment into its
 * fields, and clears them on unbind, following the ButterKnife Unbinder pattern.
 */
package com.zaldelor.steward.ui.takeSend;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class TakePartStateTabFragment_ViewBinding implements Unbinder {
  private TakePartStateTabFragment target;

  /**
   * Takes the inflated fragment layout that ButterKnife.bind(this, view) passes from onCreateView.
   * Each required lookup throws if its id is missing or the view has the wrong type.
   */
  public TakePartStateTabFragment_ViewBinding(TakePartStateTabFragment target, View source) {
    this.target = target;

    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_lrecycler_view, "field 'mLRecyclerView'", MyLRecyclerView.class);
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.include_search_input, "field 'mSearchInput'", ClearEditText.class);
    // The empty view is bound as a plain View, so no type check applies to it.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mScanCode = Utils.findRequiredViewAsType(source, R.id.include_search_scan, "field 'mScanCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    TakePartStateTabFragment target = this.target;
    // Unbinding works only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLRecyclerView = null;
    target.mSearchInput = null;
    target.mEmptyView = null;
    target.mScanCode = null;
  }
}
