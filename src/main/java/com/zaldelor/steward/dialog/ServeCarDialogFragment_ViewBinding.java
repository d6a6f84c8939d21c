/*
 * Connects the serve-car dialog fragment to its layout. The constructor finds each view by id,
 * assigns it to the fragment's field, and attaches debounced listeners to the close, subtract, add
 * and commit buttons, all calling onViewClicked(View). The four clickable views are also kept
 * here, because unbind needs them to detach those listeners after nulling the fragment's fields.
 * Construct once with the inflated root, then call unbind once when the view goes away; a second
 * call throws.
 */
package com.zaldelor.steward.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.TagFlowLayout;

/**
 * Binds the ServeCarDialogFragment views and routes their clicks to onViewClicked.
 */
public class ServeCarDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor; unbind reads it, then nulls it so any repeat call is rejected.
   */
  private ServeCarDialogFragment target;

  private View closeBtnView;

  private View subtractBtnView;

  private View addBtnView;

  private View commitBtnView;

  public ServeCarDialogFragment_ViewBinding(final ServeCarDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing close_btn reports
    // both bindings it breaks.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast; unbind just nulls their fields.
    target.idTagflowlayout = Utils.findRequiredViewAsType(source, R.id.id_tagflowlayout, "field 'idTagflowlayout'", TagFlowLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.imgPath = Utils.findRequiredViewAsType(source, R.id.imgPath, "field 'imgPath'", ImageView.class);
    // Subtract, add, close and commit all share onViewClicked, so the fragment has to branch on
    // the passed view to tell them apart.
    view = Utils.findRequiredView(source, R.id.subtract_btn, "field 'subtractBtn' and method 'onViewClicked'");
    target.subtractBtn = Utils.castView(view, R.id.subtract_btn, "field 'subtractBtn'", Button.class);
    subtractBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", Button.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServeCarDialogFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.idTagflowlayout = null;
    target.name = null;
    target.imgPath = null;
    target.subtractBtn = null;
    target.count = null;
    target.addBtn = null;
    target.price = null;
    target.commitBtn = null;

    // Removing the listeners drops the anonymous handlers that capture the fragment, so the
    // retained views stop referencing it.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    subtractBtnView.setOnClickListener(null);
    subtractBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
