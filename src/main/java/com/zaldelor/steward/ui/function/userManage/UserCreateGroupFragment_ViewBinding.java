/*
 * Assigns the title bar, group name input and save button of the group creation fragment from the
 * given root and sends save button clicks to its handler. unbind, allowed once, nulls the three
 * fields and then removes the listener.
 */
package com.zaldelor.steward.ui.function.userManage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.StateButton;

/**
 * Binds the UserCreateGroupFragment views and routes their clicks to onViewClicked.
 */
public class UserCreateGroupFragment_ViewBinding implements Unbinder {
  private UserCreateGroupFragment target;

  private View saveBtnView;

  public UserCreateGroupFragment_ViewBinding(final UserCreateGroupFragment target, View source) {
    this.target = target;

    View view;
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", ClearEditText.class);
    // save_btn is both a StateButton field and the click source; a missing id or another class
    // throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", StateButton.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCreateGroupFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.groupName = null;
    target.saveBtn = null;

    // saveBtnView is still set after target.saveBtn is nulled, and removing the listener drops its
    // captured reference to the fragment.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
