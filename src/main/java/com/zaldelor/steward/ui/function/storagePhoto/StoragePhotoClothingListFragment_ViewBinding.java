/*
 * Assigns four views of the storage photo list fragment from the given root and sends clicks on
 * back_btn and right_scan to one handler, keeping those two views so unbind can detach them.
 * unbind, allowed once after construction, nulls the four fields and then removes both listeners.
 */
package com.zaldelor.steward.ui.function.storagePhoto;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.MyLRecyclerView;

/**
 * Binds the StoragePhotoClothingListFragment views and routes their clicks to onViewClicked.
 */
public class StoragePhotoClothingListFragment_ViewBinding implements Unbinder {
  private StoragePhotoClothingListFragment target;

  /**
   * Neither click view has a fragment field, so these are unbind's only references to them.
   */
  private View backBtnView;

  private View rightScanView;

  public StoragePhotoClothingListFragment_ViewBinding(final StoragePhotoClothingListFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.empty_tv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'empty_tv'", TextView.class);
    // mEmptyView is looked up as a plain View with no class check.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    // The debouncing listener drops a repeat click that comes before its posted re-enable, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_scan, "method 'onViewClicked'");
    rightScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoragePhotoClothingListFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lrecyclerView = null;
    target.empty_tv = null;
    target.mEmptyView = null;

    // The listeners capture target; removing them ends the views' hold on the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rightScanView.setOnClickListener(null);
    rightScanView = null;
  }
}
