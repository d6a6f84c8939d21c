/*
 * Binds PhotoFragment's title bar, list and buttons into the fragment's fields, and routes clicks
 * on the back, take-picture and storage buttons to onViewClicked. The constructor resolves every
 * id from the given root at once, so any missing or mistyped view fails construction. unbind must
 * be the last call and clears both the fragment's fields and the listeners.
 */
package com.zaldelor.steward.ui.storage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.MyLRecyclerView;
import com.zaldelor.steward.widget.StateButton;

/**
 * Binds the PhotoFragment views and routes their clicks to onViewClicked.
 */
public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  private View backBtnView;

  private View takePictureBtnView;

  private View storgeGoBtnView;

  /**
   * source is the root that is searched, and ids are looked up only beneath it.
   */
  public PhotoFragment_ViewBinding(final PhotoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title, lrecyclerView and titleLayout take no clicks, so the binding keeps no reference of
    // its own for them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.take_picture_btn, "field 'takePictureBtn' and method 'onViewClicked'");
    target.takePictureBtn = Utils.castView(view, R.id.take_picture_btn, "field 'takePictureBtn'", StateButton.class);
    takePictureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description string appears in the exception message when the storge_go_btn id is missing
    // or its view is not a Button.
    view = Utils.findRequiredView(source, R.id.storge_go_btn, "field 'storgeGoBtn' and method 'onViewClicked'");
    target.storgeGoBtn = Utils.castView(view, R.id.storge_go_btn, "field 'storgeGoBtn'", Button.class);
    storgeGoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhotoFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.lrecyclerView = null;
    target.takePictureBtn = null;
    target.storgeGoBtn = null;
    target.titleLayout = null;

    // Clearing each listener drops the anonymous class's hold on the fragment. The binding's own
    // reference is then released.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    takePictureBtnView.setOnClickListener(null);
    takePictureBtnView = null;
    storgeGoBtnView.setOnClickListener(null);
    storgeGoBtnView = null;
  }
}
