/*
 * Wires CupboardMainActivity to its layout with Butterknife. The constructor finds each id under
 * source and stores the view in an activity field. On six views it installs a
 * DebouncingOnClickListener that forwards to the activity's single onViewClicked(View), which must
 * tell the views apart by the view it is passed. Three of those views are click-only and have no
 * field in the activity, so only this binding keeps them. unbind reverses all of this. It must
 * follow construction exactly once.
 */
package com.zaldelor.steward.ui.takeSend.cupboard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

/**
 * Binds the CupboardMainActivity views and routes their clicks to onViewClicked.
 */
public class CupboardMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Null here is how unbind detects that the
   * bindings were already released.
   */
  private CupboardMainActivity target;

  /**
   * Each of these View fields holds a clicked view only so that unbind can remove its listener.
   * For cupboard_send_rl, cupboard_back_rl and cupboard_zhineng_rl, the same object is also cast
   * into an activity field.
   */
  private View cupboardSendRlView;

  private View cupboardBackRlView;

  private View cupboardZhinengRlView;

  private View backBtnView;

  private View rightScanView;

  private View cupboardScanView;

  public CupboardMainActivity_ViewBinding(CupboardMainActivity target) {
    // Binds against the whole window hierarchy, so every id below must exist in the content
    // already set on that window.
    this(target, target.getWindow().getDecorView());
  }

  public CupboardMainActivity_ViewBinding(final CupboardMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description when the id
    // is absent, and fails on a view of another type. A layout change therefore shows up here at
    // bind time, not later as a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cupboardName = Utils.findRequiredViewAsType(source, R.id.cupboard_name, "field 'cupboardName'", TextView.class);
    target.cupboardEmpty = Utils.findRequiredViewAsType(source, R.id.cupboard_empty, "field 'cupboardEmpty'", RelativeLayout.class);
    target.cupboardSendCount = Utils.findRequiredViewAsType(source, R.id.cupboard_send_count, "field 'cupboardSendCount'", TextView.class);
    target.cupboardBackCount = Utils.findRequiredViewAsType(source, R.id.cupboard_back_count, "field 'cupboardBackCount'", TextView.class);
    // For views that are both a field and a click target, the plain lookup comes first and
    // castView follows. The listener then sits on the same instance that the activity holds.
    view = Utils.findRequiredView(source, R.id.cupboard_send_rl, "field 'cupboardSendRl' and method 'onViewClicked'");
    target.cupboardSendRl = Utils.castView(view, R.id.cupboard_send_rl, "field 'cupboardSendRl'", RelativeLayout.class);
    cupboardSendRlView = view;
    // The debouncing listener drops clicks that arrive too soon after an earlier one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cupboard_back_rl, "field 'cupboardBackRl' and method 'onViewClicked'");
    target.cupboardBackRl = Utils.castView(view, R.id.cupboard_back_rl, "field 'cupboardBackRl'", RelativeLayout.class);
    cupboardBackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cupboardAddress = Utils.findRequiredViewAsType(source, R.id.cupboard_address, "field 'cupboardAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cupboard_zhineng_rl, "field 'cupboardZhinengRl' and method 'onViewClicked'");
    target.cupboardZhinengRl = Utils.castView(view, R.id.cupboard_zhineng_rl, "field 'cupboardZhinengRl'", RelativeLayout.class);
    cupboardZhinengRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_btn, right_scan and cupboard_scan get no activity field; only their click handlers need
    // them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_scan, "method 'onViewClicked'");
    rightScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cupboard_scan, "method 'onViewClicked'");
    cupboardScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CupboardMainActivity target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cupboardName = null;
    target.cupboardEmpty = null;
    target.cupboardSendCount = null;
    target.cupboardBackCount = null;
    target.cupboardSendRl = null;
    target.cupboardBackRl = null;
    target.cupboardAddress = null;
    target.cupboardZhinengRl = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // the activity, so a listener left on a view would keep the activity reachable.
    cupboardSendRlView.setOnClickListener(null);
    cupboardSendRlView = null;
    cupboardBackRlView.setOnClickListener(null);
    cupboardBackRlView = null;
    cupboardZhinengRlView.setOnClickListener(null);
    cupboardZhinengRlView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rightScanView.setOnClickListener(null);
    rightScanView = null;
    cupboardScanView.setOnClickListener(null);
    cupboardScanView = null;
  }
}
