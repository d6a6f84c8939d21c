/*
 * Wires the three views of TakePartActivity into its fields and clears them again on unbind,
 * following the ButterKnife Unbinder pattern.
 */
package com.zaldelor.steward.ui.takeSend;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;

public class TakePartActivity_ViewBinding implements Unbinder {
  private TakePartActivity target;

  public TakePartActivity_ViewBinding(TakePartActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public TakePartActivity_ViewBinding(TakePartActivity target, View source) {
    this.target = target;

    target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'mViewTitleBar'", FGToolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.my_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.take_part_table_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TakePartActivity target = this.target;
    // Unbinding is allowed only once: target is nulled first, so a second call finds it null and
    // throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTitleBar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
