/*
 * ButterKnife binding for RemarkDialog. The constructor looks up the confirm button and the text
 * field by id, writes them into the dialog's fields and fails if either is missing. unbind nulls
 * the fields and throws when called a second time.
 */
package com.zaldelor.steward.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.StateButton;

public class RemarkDialog_ViewBinding implements Unbinder {
  private RemarkDialog target;

  public RemarkDialog_ViewBinding(RemarkDialog target, View source) {
    this.target = target;

    target.qrBtn = Utils.findRequiredViewAsType(source, R.id.qrBtn, "field 'qrBtn'", StateButton.class);
    target.remarkName = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'remarkName'", EditText.class);
  }

  @Override
  public void unbind() {
    RemarkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrBtn = null;
    target.remarkName = null;
  }
}
