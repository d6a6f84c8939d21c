/*
 * Wires a LogisticsMeFragment to its layout. The constructor looks up six views by id into the
 * fragment's fields and gives four rows a click listener that forwards to the fragment's
 * onViewClicked. Each clickable row is also kept in a field here, so that unbind can detach its
 * listener. unbind then nulls the fragment's fields and its own, and it may run only once.
 */
package com.zaldelor.steward.ui.logistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.ShapedImageView;

/**
 * Binds the LogisticsMeFragment views and routes their clicks to onViewClicked.
 */
public class LogisticsMeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null here as a second call.
   */
  private LogisticsMeFragment target;

  private View meTopInfoView;

  private View meChatRlView;

  private View meSetRlView;

  private View meLishiRlView;

  public LogisticsMeFragment_ViewBinding(final LogisticsMeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type, so the layout and the fragment fields must stay in step.
    target.meUserImg = Utils.findRequiredViewAsType(source, R.id.me_user_img, "field 'meUserImg'", ShapedImageView.class);
    target.meUserName = Utils.findRequiredViewAsType(source, R.id.me_user_name, "field 'meUserName'", TextView.class);
    target.mePersonnel = Utils.findRequiredViewAsType(source, R.id.me_personnel, "field 'mePersonnel'", TextView.class);
    target.meUserDian = Utils.findRequiredViewAsType(source, R.id.me_user_dian, "field 'meUserDian'", TextView.class);
    // The field mNotification receives the notification_count text view, not a container.
    target.mNotification = Utils.findRequiredViewAsType(source, R.id.notification_count, "field 'mNotification'", TextView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    // These four rows have no fragment field; only this binding holds them, for unbind.
    view = Utils.findRequiredView(source, R.id.me_top_info, "method 'onViewClicked'");
    meTopInfoView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_chat_rl, "method 'onViewClicked'");
    meChatRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_set_rl, "method 'onViewClicked'");
    meSetRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_lishi_rl, "method 'onViewClicked'");
    meLishiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsMeFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the binding counts as used even if a later step
    // fails.
    this.target = null;

    target.meUserImg = null;
    target.meUserName = null;
    target.mePersonnel = null;
    target.meUserDian = null;
    target.mNotification = null;
    target.viewTitleBar = null;

    // Removing each listener drops the anonymous listener's reference to the fragment.
    meTopInfoView.setOnClickListener(null);
    meTopInfoView = null;
    meChatRlView.setOnClickListener(null);
    meChatRlView = null;
    meSetRlView.setOnClickListener(null);
    meSetRlView = null;
    meLishiRlView.setOnClickListener(null);
    meLishiRlView = null;
  }
}
