/*
 * Binds and releases the five view fields of TakeSendFragment: the constructor looks up each id in
 * the inflated layout, and unbind sets them back to null.
 */
package com.zaldelor.steward.ui.takeSend;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class TakeSendFragment_ViewBinding implements Unbinder {
  private TakeSendFragment target;

  public TakeSendFragment_ViewBinding(TakeSendFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a view missing from the layout or of the wrong type fails at
    // bind time instead of leaving the field null.
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_lrecycler_view, "field 'mLRecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.include_search_input, "field 'mSearchInput'", ClearEditText.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_layout, "field 'mSearchLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TakeSendFragment target = this.target;
    // A second unbind throws, so each binding may be released only once; target is cleared before
    // the fields are nulled so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.mLRecyclerView = null;
    target.mEmptyView = null;
    target.mSearchInput = null;
    target.mSearchLayout = null;
  }
}
