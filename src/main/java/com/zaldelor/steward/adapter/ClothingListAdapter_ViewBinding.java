/*
 * Binds four text views of a ClothingListAdapter row: the constructor finds each one under the
 * source view by id and stores it in the adapter's field. unbind later nulls those fields and
 * drops the target.
 */
package com.zaldelor.steward.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

/**
 * Binds the ClothingListAdapter views.
 */
public class ClothingListAdapter_ViewBinding implements Unbinder {
  private ClothingListAdapter target;

  public ClothingListAdapter_ViewBinding(ClothingListAdapter target, View source) {
    this.target = target;

    // Each lookup fails at once, with a message naming the field, if the id is missing or is not a
    // TextView.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.cnt = Utils.findRequiredViewAsType(source, R.id.cnt, "field 'cnt'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    ClothingListAdapter target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.totalPrice = null;
    target.cnt = null;
    target.name = null;
  }
}
