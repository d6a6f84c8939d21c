/*
 * Binds the camera screen's views into CameraActivity fields and sends clicks on the capture
 * image, the thumbnail, the back button and the finish button to onViewClicked. The surface view
 * and the photo count label are bound without listeners. Construction finds and wires everything
 * at once, and unbind clears the activity fields, detaches the listeners and may run only once.
 */
package com.zaldelor.steward.ui.storage;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.StateButton;
import com.zaldelor.steward.widget.StateImageView;

/**
 * Binds the CameraActivity views and routes their clicks to onViewClicked.
 */
public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to reject a second call.
   */
  private CameraActivity target;

  private View imgCameraView;

  private View photoView;

  private View backBtnView;

  private View finishBtnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set or the required lookups throw.
   */
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched untyped first. That lets the same reference be stored both as
    // the typed activity field and as the binding's own field for unbind.
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'imgCamera' and method 'onViewClicked'");
    target.imgCamera = Utils.castView(view, R.id.img_camera, "field 'imgCamera'", StateImageView.class);
    imgCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // photoCount is a typed lookup with no listener, so unbind only nulls it.
    target.photoCount = Utils.findRequiredViewAsType(source, R.id.photo_count, "field 'photoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", StateButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", StateImageView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCamera = null;
    target.photo = null;
    target.photoCount = null;
    target.backBtn = null;
    target.surfaceView = null;
    target.finishBtn = null;

    // Listeners are detached after the activity fields are cleared, which is why the binding's
    // separate view references are needed here.
    imgCameraView.setOnClickListener(null);
    imgCameraView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
