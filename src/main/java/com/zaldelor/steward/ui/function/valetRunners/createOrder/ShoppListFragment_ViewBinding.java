/*
 * Binds ShoppListFragment's tag layout and content frame by id and clears them again on unbind.
 * Construction fails through findRequiredViewAsType if either view is missing or has the wrong
 * type.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.TagFlowLayout;

public class ShoppListFragment_ViewBinding implements Unbinder {
  private ShoppListFragment target;

  public ShoppListFragment_ViewBinding(ShoppListFragment target, View source) {
    this.target = target;

    target.idTagflowlayout = Utils.findRequiredViewAsType(source, R.id.id_tagflowlayout, "field 'idTagflowlayout'", TagFlowLayout.class);
    target.fraContent = Utils.findRequiredViewAsType(source, R.id.fra_content, "field 'fraContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShoppListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTagflowlayout = null;
    target.fraContent = null;
  }
}
