/*
 * Binds SetNewPassFrament's title bar, message text, code and password inputs and sign-in button,
 * and forwards clicks on back_btn and signin_btn to onViewClicked. Both clicked views are fields
 * in the fragment and are also kept here so unbind can remove their listeners after nulling all
 * seven fields.
 */
package com.zaldelor.steward.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

/**
 * Binds the SetNewPassFrament views and routes their clicks to onViewClicked.
 */
public class SetNewPassFrament_ViewBinding implements Unbinder {
  private SetNewPassFrament target;

  private View backBtnView;

  private View signinBtnView;

  public SetNewPassFrament_ViewBinding(final SetNewPassFrament target, View source) {
    this.target = target;

    View view;
    // back_btn is required and must be an ImageView; the description string names both the field
    // and the method, so a failed lookup says what needed it.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    // code is an EditText here, while TopUpAlipayWeChatFragment's binding reads R.id.code as an
    // ImageView; the same id name must resolve to the right class in each layout.
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signin_btn, "field 'signinBtn' and method 'onViewClicked'");
    target.signinBtn = Utils.castView(view, R.id.signin_btn, "field 'signinBtn'", Button.class);
    signinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetNewPassFrament target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.msg = null;
    target.code = null;
    target.password = null;
    target.signinBtn = null;

    // Listeners go last; each captured target, so clearing them stops these views from reaching
    // the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    signinBtnView.setOnClickListener(null);
    signinBtnView = null;
  }
}
