/*
 * Binds SendPieceActivity's three view fields by resource id and clears them again on unbind. The
 * one-argument constructor searches the activity's window decor view. Utils.findRequiredViewAsType
 * throws if a view is missing or has the wrong type, so the activity layout must contain all three
 * ids.
 */
package com.zaldelor.steward.ui.takeSend;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;

public class SendPieceActivity_ViewBinding implements Unbinder {
  private SendPieceActivity target;

  public SendPieceActivity_ViewBinding(SendPieceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendPieceActivity_ViewBinding(SendPieceActivity target, View source) {
    this.target = target;

    target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'mViewTitleBar'", FGToolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.send_piece_table_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.my_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  /**
   * Nulls each bound field; a second call throws because target has already been cleared.
   */
  @Override
  public void unbind() {
    SendPieceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
