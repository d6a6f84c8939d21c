/*
 * ButterKnife-style binding for DaoHangDialog. It assigns the five option TextViews from a given
 * root view into the dialog's fields and nulls them on unbind.
 */
package com.zaldelor.steward.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

public class DaoHangDialog_ViewBinding implements Unbinder {
  private DaoHangDialog target;

  @UiThread
  public DaoHangDialog_ViewBinding(DaoHangDialog target, View source) {
    this.target = target;

    target.daohangShow = Utils.findRequiredViewAsType(source, R.id.daohang_show, "field 'daohangShow'", TextView.class);
    target.daohangTengxun = Utils.findRequiredViewAsType(source, R.id.daohang_tengxun, "field 'daohangTengxun'", TextView.class);
    target.daohangGaode = Utils.findRequiredViewAsType(source, R.id.daohang_gaode, "field 'daohangGaode'", TextView.class);
    target.daohangBaidu = Utils.findRequiredViewAsType(source, R.id.daohang_baidu, "field 'daohangBaidu'", TextView.class);
    target.daohangCancel = Utils.findRequiredViewAsType(source, R.id.daohang_cancel, "field 'daohangCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    DaoHangDialog target = this.target;
    // Unbinding twice throws, since target is cleared on the first call and later calls find null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; the click listeners set in initView stay on the views
    // themselves.
    target.daohangShow = null;
    target.daohangTengxun = null;
    target.daohangGaode = null;
    target.daohangBaidu = null;
    target.daohangCancel = null;
  }
}
