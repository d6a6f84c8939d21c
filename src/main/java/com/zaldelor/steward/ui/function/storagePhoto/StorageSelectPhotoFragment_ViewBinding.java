/*
 * Binds a StorageSelectPhotoFragment's views and click handlers to an inflated view hierarchy, and
 * releases them again. The constructor copies the title bar, list and empty view into the
 * fragment's fields and sends clicks on both photo buttons to the fragment's one onViewClicked
 * handler. unbind can run only once; it nulls those fields and removes both button listeners.
 */
package com.zaldelor.steward.ui.function.storagePhoto;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class StorageSelectPhotoFragment_ViewBinding implements Unbinder {
  private StorageSelectPhotoFragment target;

  /**
   * The two button views are kept only so that unbind can detach their listeners.
   */
  private View selectPhotoBtnView;

  private View takePictureBtnView;

  public StorageSelectPhotoFragment_ViewBinding(final StorageSelectPhotoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the layout lacks the id, and the typed form also throws
    // if the view has another class.
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    // Both buttons share onViewClicked, so the fragment must tell them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.select_photo_btn, "method 'onViewClicked'");
    selectPhotoBtnView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_picture_btn, "method 'onViewClicked'");
    takePictureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StorageSelectPhotoFragment target = this.target;
    // A second unbind call throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.lrecyclerView = null;
    target.mEmptyView = null;

    selectPhotoBtnView.setOnClickListener(null);
    selectPhotoBtnView = null;
    takePictureBtnView.setOnClickListener(null);
    takePictureBtnView = null;
  }
}
