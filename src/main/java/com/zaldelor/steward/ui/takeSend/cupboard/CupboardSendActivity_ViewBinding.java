/*
 * Attaches CupboardSendActivity's title bar, list and empty view fields to the views in the given
 * layout tree, and nulls them again on unbind. The one-argument constructor searches the
 * activity's window decor view. Each lookup is required, so a missing id fails at bind time and
 * not later as a null field.
 */
package com.zaldelor.steward.ui.takeSend.cupboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class CupboardSendActivity_ViewBinding implements Unbinder {
  private CupboardSendActivity target;

  public CupboardSendActivity_ViewBinding(CupboardSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CupboardSendActivity_ViewBinding(CupboardSendActivity target, View source) {
    this.target = target;

    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    CupboardSendActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.lrecyclerView = null;
    target.mEmptyView = null;
  }
}
