/*
 * Binds SendPieceStateTabFragment's four view fields from the inflated fragment view passed as
 * source, and clears them on unbind. Utils.findRequiredViewAsType and findRequiredView throw when
 * an id is missing, and the typed lookup also throws on a wrong type, so
 * fragment_send_piece_state_tab must define all four ids.
 */
package com.zaldelor.steward.ui.takeSend;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class SendPieceStateTabFragment_ViewBinding implements Unbinder {
  private SendPieceStateTabFragment target;

  public SendPieceStateTabFragment_ViewBinding(SendPieceStateTabFragment target, View source) {
    this.target = target;

    target.mLRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_lrecycler_view, "field 'mLRecyclerView'", MyLRecyclerView.class);
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.include_search_input, "field 'mSearchInput'", ClearEditText.class);
    // The empty view is bound as a plain View, so no type check applies.
    target.mEmptyView = Utils.findRequiredView(source, R.id.send_piece_empty_view, "field 'mEmptyView'");
    target.mScanCode = Utils.findRequiredViewAsType(source, R.id.include_search_scan, "field 'mScanCode'", ImageView.class);
  }

  /**
   * Clears every field; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SendPieceStateTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLRecyclerView = null;
    target.mSearchInput = null;
    target.mEmptyView = null;
    target.mScanCode = null;
  }
}
