/*
 * ButterKnife binding for SelectNumDialogFragment. The constructor finds each required view by id,
 * stores it in the fragment's field and routes clicks on the cancel, submit and close views to
 * onViewClicked. unbind undoes all of this, and a second unbind throws IllegalStateException.
 */
package com.zaldelor.steward.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

public class SelectNumDialogFragment_ViewBinding implements Unbinder {
  private SelectNumDialogFragment target;

  /**
   * The three click views are kept so that unbind can remove their listeners; close_btn has no
   * field in the fragment, so closeView is the only reference to it.
   */
  private View cancelView;

  private View submitView;

  private View closeView;

  public SelectNumDialogFragment_ViewBinding(final SelectNumDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.edit_name_et, "field 'mNameEt'", EditText.class);
    target.mRemake = Utils.findRequiredViewAsType(source, R.id.edit_name_remake, "field 'mRemake'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_name_cancel, "field 'meCancel' and method 'onViewClicked'");
    target.meCancel = Utils.castView(view, R.id.edit_name_cancel, "field 'meCancel'", Button.class);
    cancelView = view;
    // DebouncingOnClickListener ignores a click that comes too quickly after a previous one, so a
    // double tap doesn't submit or dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_name_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.edit_name_submit, "field 'mSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.unitText = Utils.findRequiredViewAsType(source, R.id.unitText, "field 'unitText'", TextView.class);
    target.txtModification = Utils.findRequiredViewAsType(source, R.id.txt_modification, "field 'txtModification'", TextView.class);
    target.remakeLl = Utils.findRequiredViewAsType(source, R.id.remake_ll, "field 'remakeLl'", LinearLayout.class);
    // Looked up only to take a click listener, and routed to the same handler as cancel.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectNumDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEt = null;
    target.mRemake = null;
    target.meCancel = null;
    target.mSubmit = null;
    target.mtitle = null;
    target.price = null;
    target.unitText = null;
    target.txtModification = null;
    target.remakeLl = null;

    // Removing the listeners drops their references to the fragment, so a view still on screen
    // can't call onViewClicked on a target whose fields are now null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
