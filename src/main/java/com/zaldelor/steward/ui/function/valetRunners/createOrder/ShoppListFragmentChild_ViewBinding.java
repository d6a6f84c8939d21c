/*
 * Looks up the line view and the MyLRecyclerView in the fragment's layout and writes them into
 * ShoppListFragmentChild, with no listeners; unbind nulls both fields once.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.MyLRecyclerView;

/**
 * Binds the ShoppListFragmentChild views.
 */
public class ShoppListFragmentChild_ViewBinding implements Unbinder {
  private ShoppListFragmentChild target;

  public ShoppListFragmentChild_ViewBinding(ShoppListFragmentChild target, View source) {
    this.target = target;

    // line is taken as a plain View with no cast, so any view class under this id is accepted; a
    // missing id still throws.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recyclerViews = Utils.findRequiredViewAsType(source, R.id.recycler_views, "field 'recyclerViews'", MyLRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppListFragmentChild target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.recyclerViews = null;
  }
}
