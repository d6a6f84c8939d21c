/*
 * Binds the fields of AddressDetailMapSelectFragment to views found by ID in the inflated layout,
 * and clears them again on unbind. The fragment gets an instance from ButterKnife.bind in
 * onCreateView and calls unbind in onDestroyView, after its own last use of mapView.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;

public class AddressDetailMapSelectFragment_ViewBinding implements Unbinder {
  private AddressDetailMapSelectFragment target;

  /**
   * Each lookup throws if the ID is missing or the view has the wrong type, and the quoted field
   * name goes into that error message.
   */
  public AddressDetailMapSelectFragment_ViewBinding(AddressDetailMapSelectFragment target,
      View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.s_map_address_search_input, "field 'searchInput'", ClearEditText.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.s_map_address_mapView, "field 'mapView'", MapView.class);
    target.poiMoveRecyclerView = Utils.findRequiredViewAsType(source, R.id.s_map_address_recycler, "field 'poiMoveRecyclerView'", RecyclerView.class);
    target.poiRecyclerViewl = Utils.findRequiredViewAsType(source, R.id.s_map_poi_recycler, "field 'poiRecyclerViewl'", RecyclerView.class);
    target.poiFl = Utils.findRequiredViewAsType(source, R.id.s_map_poi_fl, "field 'poiFl'", FrameLayout.class);
    // emptyView is declared as a plain View, so it is looked up without a type cast.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    AddressDetailMapSelectFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the destroyed views.
    target.backBtn = null;
    target.title = null;
    target.searchInput = null;
    target.mapView = null;
    target.poiMoveRecyclerView = null;
    target.poiRecyclerViewl = null;
    target.poiFl = null;
    target.emptyView = null;
  }
}
