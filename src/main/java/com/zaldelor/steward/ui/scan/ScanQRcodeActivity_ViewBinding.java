/*
 * Looks up the scanner view and the title toolbar from the activity's view tree and assigns them
 * to its fields. unbind nulls both fields and throws if it is called a second time.
 */
package com.zaldelor.steward.ui.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanQRcodeActivity_ViewBinding implements Unbinder {
  private ScanQRcodeActivity target;

  /**
   * This resolves views from the window's decor view, so it only finds them after the activity's
   * content view has been set.
   */
  public ScanQRcodeActivity_ViewBinding(ScanQRcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanQRcodeActivity_ViewBinding(ScanQRcodeActivity target, View source) {
    this.target = target;

    // This throws if either id is missing or if the found view has a different type.
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.ZXingScannerView, "field 'mScannerView'", ZXingScannerView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
  }

  @Override
  public void unbind() {
    ScanQRcodeActivity target = this.target;
    // Clearing target before the fields makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;
    target.viewTitleBar = null;
  }
}
