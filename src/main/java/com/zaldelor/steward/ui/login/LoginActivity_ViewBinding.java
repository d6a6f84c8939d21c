/*
 * Binds LoginActivity's sign-in button and its phone and password fields, and forwards clicks on
 * sign-in and forget_btn to onViewClicked. forget_btn is held only in forgetBtnView, so unbind
 * relies on it to remove that listener after nulling the three fields.
 */
package com.zaldelor.steward.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

/**
 * Binds the LoginActivity views and routes their clicks to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View signinBtnView;

  private View forgetBtnView;

  /**
   * One-argument form for activities: searches from getDecorView(), which requires setContentView
   * to have run first.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.signin_btn, "field 'signinBtn' and method 'onViewClicked'");
    target.signinBtn = Utils.castView(view, R.id.signin_btn, "field 'signinBtn'", Button.class);
    signinBtnView = view;
    // Because DebouncingOnClickListener drops a click that comes before its re-enable is posted, a
    // double tap on sign-in reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // phone and password are bound as plain EditTexts with no listeners.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_btn, "method 'onViewClicked'");
    forgetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signinBtn = null;
    target.phone = null;
    target.password = null;

    signinBtnView.setOnClickListener(null);
    signinBtnView = null;
    forgetBtnView.setOnClickListener(null);
    forgetBtnView = null;
  }
}
