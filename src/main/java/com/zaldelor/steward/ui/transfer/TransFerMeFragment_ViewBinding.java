/*
 * Binds the views of a TransFerMeFragment layout to the fragment's fields and sends clicks on
 * three rows to its single onViewClicked method. The constructor looks up each id in the source
 * view, fills six fields and keeps the three clickable views so that unbind can later detach their
 * listeners. The fragment must stay alive while bound, and unbind may run only once per binding,
 * because a second call throws.
 */
package com.zaldelor.steward.ui.transfer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.ShapedImageView;

public class TransFerMeFragment_ViewBinding implements Unbinder {
  private TransFerMeFragment target;

  /**
   * Holds the me_top_info row only so that unbind can remove its click listener.
   */
  private View view2131297112;

  private View view2131296829;

  private View view2131296826;

  public TransFerMeFragment_ViewBinding(final TransFerMeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.meUserImg = Utils.findRequiredViewAsType(source, R.id.me_user_img, "field 'meUserImg'", ShapedImageView.class);
    target.meUserName = Utils.findRequiredViewAsType(source, R.id.me_user_name, "field 'meUserName'", TextView.class);
    target.meUserDian = Utils.findRequiredViewAsType(source, R.id.me_user_dian, "field 'meUserDian'", TextView.class);
    target.mePersonnel = Utils.findRequiredViewAsType(source, R.id.me_personnel, "field 'mePersonnel'", TextView.class);
    target.mNotification = Utils.findRequiredViewAsType(source, R.id.notification_count, "field 'mNotification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_top_info, "method 'onViewClicked'");
    view2131297112 = view;
    // All three rows share onViewClicked, which tells them apart by the view it is passed, and the
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_lishi_rl, "method 'onViewClicked'");
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_set_rl, "method 'onViewClicked'");
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransFerMeFragment target = this.target;
    // Clearing target first makes a repeated unbind fail with this exception instead of nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.meUserImg = null;
    target.meUserName = null;
    target.meUserDian = null;
    target.mePersonnel = null;
    target.mNotification = null;

    // Each listener captured the fragment, so it is removed before the view reference is dropped.
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
  }
}
