/*
 * Binds FunctionFragment's toolbar and grid fields to views found in the given root, and clears
 * those fields again on unbind.
 */
package com.zaldelor.steward.ui.function;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class FunctionFragment_ViewBinding implements Unbinder {
  private FunctionFragment target;

  public FunctionFragment_ViewBinding(FunctionFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a different
    // type, naming the field in the message.
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.function_recycler, "field 'lrecyclerView'", MyLRecyclerView.class);
  }

  @Override
  public void unbind() {
    FunctionFragment target = this.target;
    // Nulling target on the first call makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.lrecyclerView = null;
  }
}
