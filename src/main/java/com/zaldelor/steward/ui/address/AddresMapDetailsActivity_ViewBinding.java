/*
 * Binds the address map screen's views for its activity: the toolbar, the map view, the address
 * name and city text, and the navigation button. The button's debounced clicks call the
 * no-argument onViewClicked(). When only the activity is given, binding starts from the window's
 * decor view. unbind clears the fields, detaches the one listener, and can run only once.
 */
package com.zaldelor.steward.ui.address;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.StateButton;

/**
 * Binds the AddresMapDetailsActivity views and routes their clicks to onViewClicked.
 */
public class AddresMapDetailsActivity_ViewBinding implements Unbinder {
  private AddresMapDetailsActivity target;

  private View addressDaohangView;

  /**
   * Delegates with the decor view as root, so the activity's content must already be set before
   * this runs, or the required lookups throw.
   */
  public AddresMapDetailsActivity_ViewBinding(AddresMapDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddresMapDetailsActivity_ViewBinding(final AddresMapDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.addressTvName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_daohang, "field 'addressDaohang' and method 'onViewClicked'");
    target.addressDaohang = Utils.castView(view, R.id.address_daohang, "field 'addressDaohang'", StateButton.class);
    addressDaohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no arguments;
        // this is the only click binding here.
        target.onViewClicked();
      }
    });
    target.addressCity = Utils.findRequiredViewAsType(source, R.id.address_city, "field 'addressCity'", TextView.class);
  }

  @Override
  public void unbind() {
    AddresMapDetailsActivity target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.mMapView = null;
    target.addressTvName = null;
    target.addressDaohang = null;
    target.addressCity = null;

    // addressDaohangView is the only stored view, since it is the only one with a listener to
    // remove.
    addressDaohangView.setOnClickListener(null);
    addressDaohangView = null;
  }
}
