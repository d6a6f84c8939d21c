/*
 * Looks up the views of the enter-factory tab layout by id and stores them in
 * EnterFactoryTabFragment's fields, then routes clicks on five of them to the fragment's single
 * onViewClicked method. The constructor does all of this in one pass. findRequiredView and
 * castView throw when an id is missing or the view has the wrong type, so a layout without one of
 * these ids fails when the binding is created. unbind reverses the binding: it nulls the
 * fragment's fields, then detaches each click listener through views kept here.
 */
package com.zaldelor.steward.ui.logistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.NoScrollerViewpage;

public class EnterFactoryTabFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared to null in unbind; a null value means the binding has
   * already been released.
   */
  private EnterFactoryTabFragment target;

  /**
   * Holds the same view as target.fDaihaoRl so that unbind can still remove its listener after the
   * fragment's fields have been nulled; the four View fields below serve the same purpose.
   */
  private View fDaihaoRlView;

  private View fDingdanRlView;

  private View fYiwuRlView;

  private View includeSearchScanView;

  private View notificationView;

  public EnterFactoryTabFragment_ViewBinding(final EnterFactoryTabFragment target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view: it is looked up first, cast into the fragment
    // field, and then given its listener.
    View view;
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.fDaihaoTv = Utils.findRequiredViewAsType(source, R.id.f_daihao_tv, "field 'fDaihaoTv'", TextView.class);
    target.fDaihaoView = Utils.findRequiredView(source, R.id.f_daihao_view, "field 'fDaihaoView'");
    // The description names both the field and the method, and it appears in the exception message
    // if the id is absent.
    view = Utils.findRequiredView(source, R.id.f_daihao_rl, "field 'fDaihaoRl' and method 'onViewClicked'");
    target.fDaihaoRl = Utils.castView(view, R.id.f_daihao_rl, "field 'fDaihaoRl'", RelativeLayout.class);
    fDaihaoRlView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so onViewClicked must tell the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    target.fDingdanTv = Utils.findRequiredViewAsType(source, R.id.f_dingdan_tv, "field 'fDingdanTv'", TextView.class);
    target.fDingdanView = Utils.findRequiredView(source, R.id.f_dingdan_view, "field 'fDingdanView'");
    view = Utils.findRequiredView(source, R.id.f_dingdan_rl, "field 'fDingdanRl' and method 'onViewClicked'");
    target.fDingdanRl = Utils.castView(view, R.id.f_dingdan_rl, "field 'fDingdanRl'", RelativeLayout.class);
    fDingdanRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fYiwuTv = Utils.findRequiredViewAsType(source, R.id.f_yiwu_tv, "field 'fYiwuTv'", TextView.class);
    target.fYiwuView = Utils.findRequiredView(source, R.id.f_yiwu_view, "field 'fYiwuView'");
    view = Utils.findRequiredView(source, R.id.f_yiwu_rl, "field 'fYiwuRl' and method 'onViewClicked'");
    target.fYiwuRl = Utils.castView(view, R.id.f_yiwu_rl, "field 'fYiwuRl'", RelativeLayout.class);
    fYiwuRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.includeSearchInput = Utils.findRequiredViewAsType(source, R.id.include_search_input, "field 'includeSearchInput'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.include_search_scan, "field 'includeSearchScan' and method 'onViewClicked'");
    target.includeSearchScan = Utils.castView(view, R.id.include_search_scan, "field 'includeSearchScan'", ImageView.class);
    includeSearchScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id._viewpager, "field 'viewPager'", NoScrollerViewpage.class);
    view = Utils.findRequiredView(source, R.id.notification, "field 'mNotification' and method 'onViewClicked'");
    target.mNotification = Utils.castView(view, R.id.notification, "field 'mNotification'", RelativeLayout.class);
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count text gets no listener; only the surrounding notification layout above is
    // clickable.
    target.mNotificationText = Utils.findRequiredViewAsType(source, R.id.notification_count, "field 'mNotificationText'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterFactoryTabFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.fDaihaoTv = null;
    target.fDaihaoView = null;
    target.fDaihaoRl = null;
    target.fDingdanTv = null;
    target.fDingdanView = null;
    target.fDingdanRl = null;
    target.fYiwuTv = null;
    target.fYiwuView = null;
    target.fYiwuRl = null;
    target.includeSearchInput = null;
    target.includeSearchScan = null;
    target.viewPager = null;
    target.mNotification = null;
    target.mNotificationText = null;

    // Listeners are removed through the locally kept views, because the matching fragment fields
    // were already set to null above.
    fDaihaoRlView.setOnClickListener(null);
    fDaihaoRlView = null;
    fDingdanRlView.setOnClickListener(null);
    fDingdanRlView = null;
    fYiwuRlView.setOnClickListener(null);
    fYiwuRlView = null;
    includeSearchScanView.setOnClickListener(null);
    includeSearchScanView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
  }
}
