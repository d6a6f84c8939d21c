/*
 * Looks up the search screen's views in a root view once, stores them in the fragment's fields,
 * and sends taps on the back and search buttons to the fragment's single onViewClicked handler.
 * The constructor must run before the fragment reads any bound field. Once unbind clears those
 * fields and the two click listeners, the fragment's view fields are null again.
 */
package com.zaldelor.steward.ui.function.valetRunners.bingCard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;

/**
 * Binds the SearchUserFragment views and routes their clicks to onViewClicked.
 */
public class SearchUserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as the only record of whether
   * clearing has already happened.
   */
  private SearchUserFragment target;

  /**
   * Kept here, apart from target.backBtn, so unbind can still detach the listener after it has
   * nulled the fragment's fields.
   */
  private View backBtnView;

  private View searchBtnView;

  public SearchUserFragment_ViewBinding(final SearchUserFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description text only feeds the error raised when the id is missing from source or the
    // view has another type, so the layout must contain every id this constructor asks for.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share this handler, so the fragment must tell them apart by the id of the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", Button.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.attr = Utils.findRequiredViewAsType(source, R.id.attr, "field 'attr'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.cardDiscountName = Utils.findRequiredViewAsType(source, R.id.cardDiscountName, "field 'cardDiscountName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchUserFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backBtn = null;
    target.phone = null;
    target.searchBtn = null;
    target.cardName = null;
    target.cardNo = null;
    target.attr = null;
    target.balance = null;
    target.titleLayout = null;
    target.cardDiscountName = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
