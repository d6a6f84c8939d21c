/*
 * Binds a FillBlankFragment to its form. The back button, the account-name row and the next and
 * verify buttons are stored in the fragment and forward clicks to onViewClicked. The phone, name,
 * code and account-number inputs and the title and account-name labels are looked up by type. Each
 * clickable view is also kept here, so that unbind can remove its listener. unbind may run only
 * once, and it clears all eleven fragment fields.
 */
package com.zaldelor.steward.ui.me.myEarnings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;

/**
 * Binds the FillBlankFragment views and routes their clicks to onViewClicked.
 */
public class FillBlankFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null here as a second call.
   */
  private FillBlankFragment target;

  private View backBtnView;

  private View accountNameLayoutView;

  private View nextBtnView;

  private View btnVerifyView;

  public FillBlankFragment_ViewBinding(final FillBlankFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id or a wrong type reports
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // The whole account-name row takes the click; the accountName text inside it is bound
    // separately below as a plain TextView.
    view = Utils.findRequiredView(source, R.id.accountName_layout, "field 'accountNameLayout' and method 'onViewClicked'");
    target.accountNameLayout = Utils.castView(view, R.id.accountName_layout, "field 'accountNameLayout'", LinearLayout.class);
    accountNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    // The field name is bound to the product_name id, so renaming either side must keep this
    // pairing.
    target.name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'name'", ClearEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    // btn_verify is bound as a TextView and shares onViewClicked with the other three clickable
    // views.
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", TextView.class);
    btnVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
    // accountNo is an editable ClearEditText, unlike accountName, which only displays text.
    target.accountNo = Utils.findRequiredViewAsType(source, R.id.accountNo, "field 'accountNo'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    FillBlankFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding counts as used even if a later step
    // fails.
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.accountNameLayout = null;
    target.nextBtn = null;
    target.phone = null;
    target.name = null;
    target.code = null;
    target.btnVerify = null;
    target.accountName = null;
    target.accountNo = null;

    // All four listeners are removed so that no anonymous listener keeps the fragment reachable.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    accountNameLayoutView.setOnClickListener(null);
    accountNameLayoutView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
  }
}
