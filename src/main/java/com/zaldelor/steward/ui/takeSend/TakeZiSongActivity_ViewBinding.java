/*
 * Binds three views of TakeZiSongActivity's layout into its fields, looking them up under the
 * window's decor view by default, and unbind nulls those fields again; a second unbind finds
 * target already cleared and throws.
 */
package com.zaldelor.steward.ui.takeSend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class TakeZiSongActivity_ViewBinding implements Unbinder {
  private TakeZiSongActivity target;

  public TakeZiSongActivity_ViewBinding(TakeZiSongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakeZiSongActivity_ViewBinding(TakeZiSongActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type, and the quoted field name appears in that error.
    target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'mViewTitleBar'", FGToolbar.class);
    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_lrecycler_view, "field 'mLRecyclerView'", MyLRecyclerView.class);
    // The empty view is bound as a plain View, so any widget type with this id is accepted.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    TakeZiSongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTitleBar = null;
    target.mLRecyclerView = null;
    target.mEmptyView = null;
  }
}
