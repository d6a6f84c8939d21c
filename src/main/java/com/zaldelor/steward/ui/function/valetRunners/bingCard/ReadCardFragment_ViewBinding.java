/*
 * Assigns six views of the card reading fragment from the given root and sends clicks on back_btn
 * and bing_card to one handler, keeping those two views privately for unbind. unbind may run once;
 * it nulls the six fields and then removes both listeners.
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
 * Binds the ReadCardFragment views and routes their clicks to onViewClicked.
 */
public class ReadCardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the guard there depends on it.
   */
  private ReadCardFragment target;

  private View backBtnView;

  private View bingCardView;

  public ReadCardFragment_ViewBinding(final ReadCardFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // back_btn must be an ImageView and bing_card a Button; a missing id or another class throws
    // IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops a repeat click before its posted re-enable, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // cardNum and readCardText are fields only and take no clicks.
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bing_card, "field 'bingCard' and method 'onViewClicked'");
    target.bingCard = Utils.castView(view, R.id.bing_card, "field 'bingCard'", Button.class);
    bingCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.readCardText = Utils.findRequiredViewAsType(source, R.id.read_card_text, "field 'readCardText'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadCardFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backBtn = null;
    target.titleLayout = null;
    target.cardNum = null;
    target.bingCard = null;
    target.readCardText = null;

    // The listeners capture target; removing them ends the views' link to the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    bingCardView.setOnClickListener(null);
    bingCardView = null;
  }
}
