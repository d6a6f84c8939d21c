/*
 * Assigns eleven views of the user building fragment from the given root and sends clicks on six
 * views to one handler. Five click views, back_btn, sex, birthday, btn_verify and commit, are both
 * fields and click sources, each cast to its declared class after lookup; the sixth is found by a
 * literal number and has no field. Each click view is also kept privately so unbind, which may run
 * only once, can remove its listener after the fragment's fields are nulled.
 */
package com.zaldelor.steward.ui.function.valetRunners.bingCard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.StateButton;

/**
 * Binds the BuildUserFragment views and routes their clicks to onViewClicked.
 */
public class BuildUserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind clears it; the guard in unbind depends on that.
   */
  private BuildUserFragment target;

  private View backBtnView;

  private View sexView;

  private View birthdayView;

  private View btnVerifyView;

  private View commitView;

  /**
   * Holds the view looked up with the literal 2131297299 instead of an R.id constant; it serves
   * only click routing and listener removal.
   */
  private View view2131297299;

  public BuildUserFragment_ViewBinding(final BuildUserFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws IllegalStateException naming field and method if back_btn is
    // missing; castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.hite = Utils.findRequiredViewAsType(source, R.id.hite, "field 'hite'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    // name, phone and code are EditText fields and take no clicks.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // sex and birthday are TextView fields that also take clicks, so the handler receives these
    // text views as its argument.
    view = Utils.findRequiredView(source, R.id.sex, "field 'sex' and method 'onViewClicked'");
    target.sex = Utils.castView(view, R.id.sex, "field 'sex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onViewClicked'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", TextView.class);
    btnVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", StateButton.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If no view in the root has this id, the lookup throws IllegalStateException before the
    // constructor returns.
    view = Utils.findRequiredView(source, 2131297299, "method 'onViewClicked'");
    view2131297299 = view;
    // The debouncing listener drops a click that comes before its posted re-enable, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuildUserFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backBtn = null;
    target.titleLayout = null;
    target.hite = null;
    target.name = null;
    target.phone = null;
    target.code = null;
    target.sex = null;
    target.birthday = null;
    target.btnVerify = null;
    target.commit = null;

    // The six listeners capture target; removing each one ends that view's link to the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
  }
}
