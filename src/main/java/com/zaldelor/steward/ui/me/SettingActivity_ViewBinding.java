/*
 * Binds a SettingActivity to its view tree. Three display views are looked up by type, and five
 * clickable views get listeners that forward to the activity's onViewClicked; three of those are
 * also stored in the activity's fields. The one-argument constructor binds against the window's
 * decor view, so it needs the content view to be set already. Each clickable view is kept here, so
 * that unbind can remove its listener before clearing every reference, and unbind may run only
 * once.
 */
package com.zaldelor.steward.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;

/**
 * Binds the SettingActivity views and routes their clicks to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null here as a second call.
   */
  private SettingActivity target;

  private View setMyCacheView;

  private View settingLogoutView;

  private View setMyLocationView;

  private View setMyCheckView;

  private View tongxiGuanwangView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view contains the whole window, so every id in the activity's content layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.settingVerstion = Utils.findRequiredViewAsType(source, R.id.setting_verstion, "field 'settingVerstion'", TextView.class);
    target.personalCache = Utils.findRequiredViewAsType(source, R.id.personal_cache, "field 'personalCache'", TextView.class);
    // findRequiredView only checks that the id exists; castView then checks that the view is a
    // RelativeLayout before it is stored in the activity field.
    view = Utils.findRequiredView(source, R.id.set_my_cache, "field 'setMyCache' and method 'onViewClicked'");
    target.setMyCache = Utils.castView(view, R.id.set_my_cache, "field 'setMyCache'", RelativeLayout.class);
    setMyCacheView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "field 'settingLogout' and method 'onViewClicked'");
    target.settingLogout = Utils.castView(view, R.id.setting_logout, "field 'settingLogout'", Button.class);
    settingLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_my_location, "field 'setMyLocation' and method 'onViewClicked'");
    target.setMyLocation = Utils.castView(view, R.id.set_my_location, "field 'setMyLocation'", RelativeLayout.class);
    setMyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // set_my_check and tongxi_guanwang only take clicks and have no activity field, so only these
    // binding fields hold them for unbind.
    view = Utils.findRequiredView(source, R.id.set_my_check, "method 'onViewClicked'");
    setMyCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongxi_guanwang, "method 'onViewClicked'");
    tongxiGuanwangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding counts as used even if a later step
    // fails.
    this.target = null;

    target.viewTitleBar = null;
    target.settingVerstion = null;
    target.personalCache = null;
    target.setMyCache = null;
    target.settingLogout = null;
    target.setMyLocation = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    setMyCacheView.setOnClickListener(null);
    setMyCacheView = null;
    settingLogoutView.setOnClickListener(null);
    settingLogoutView = null;
    setMyLocationView.setOnClickListener(null);
    setMyLocationView = null;
    setMyCheckView.setOnClickListener(null);
    setMyCheckView = null;
    tongxiGuanwangView.setOnClickListener(null);
    tongxiGuanwangView = null;
  }
}
