/*
 * Connects CupboardBackActivity's seven annotated fields to views found under the source view and
 * wires both row containers to its onViewClicked, then undoes all of it in unbind. The two
 * clickable views are also kept in private fields so unbind can remove their listeners after the
 * activity's fields are nulled. unbind may run once; a repeat throws IllegalStateException because
 * target is already null.
 */
package com.zaldelor.steward.ui.takeSend.cupboard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;

public class CupboardBackActivity_ViewBinding implements Unbinder {
  private CupboardBackActivity target;

  private View cupboardHengRlView;
  private View cupboardShuRlView;

  public CupboardBackActivity_ViewBinding(CupboardBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CupboardBackActivity_ViewBinding(final CupboardBackActivity target, View source) {
    this.target = target;

    View view;
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.cupboardHengTv = Utils.findRequiredViewAsType(source, R.id.cupboard_heng_tv, "field 'cupboardHengTv'", TextView.class);
    target.cupboardHengCount = Utils.findRequiredViewAsType(source, R.id.cupboard_heng_count, "field 'cupboardHengCount'", TextView.class);
    // One lookup serves both the field and the click handler, so the error message names both;
    // castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.cupboard_heng_rl, "field 'cupboardHengRl' and method 'onViewClicked'");
    target.cupboardHengRl = Utils.castView(view, R.id.cupboard_heng_rl, "field 'cupboardHengRl'", RelativeLayout.class);
    cupboardHengRlView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable task runs
    // on the main thread, so a fast double tap on a row forwards one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cupboardShuTv = Utils.findRequiredViewAsType(source, R.id.cupboard_shu_tv, "field 'cupboardShuTv'", TextView.class);
    target.cupboardShuCount = Utils.findRequiredViewAsType(source, R.id.cupboard_shu_count, "field 'cupboardShuCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cupboard_shu_rl, "field 'cupboardShuRl' and method 'onViewClicked'");
    target.cupboardShuRl = Utils.castView(view, R.id.cupboard_shu_rl, "field 'cupboardShuRl'", RelativeLayout.class);
    cupboardShuRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CupboardBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.cupboardHengTv = null;
    target.cupboardHengCount = null;
    target.cupboardHengRl = null;
    target.cupboardShuTv = null;
    target.cupboardShuCount = null;
    target.cupboardShuRl = null;

    // Listeners are detached through the kept references because the activity's fields were just
    // nulled; this also releases the anonymous listeners' hold on the activity.
    cupboardHengRlView.setOnClickListener(null);
    cupboardHengRlView = null;
    cupboardShuRlView.setOnClickListener(null);
    cupboardShuRlView = null;
  }
}
