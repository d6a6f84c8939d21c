/*
 * Looks up CupboardBackFinshActivity's toolbar and two StateButtons in the source view and routes
 * clicks on both buttons to its onViewClicked, which tells them apart by view id. The button views
 * are kept separately so unbind can detach their listeners after clearing the activity's fields.
 * unbind may run once; a repeat throws IllegalStateException.
 */
package com.zaldelor.steward.ui.takeSend.cupboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.StateButton;

public class CupboardBackFinshActivity_ViewBinding implements Unbinder {
  private CupboardBackFinshActivity target;

  private View cupboardFJixuView;
  private View cupboardFBackHomeView;

  public CupboardBackFinshActivity_ViewBinding(CupboardBackFinshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CupboardBackFinshActivity_ViewBinding(final CupboardBackFinshActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    // If the view is missing, ButterKnife throws with this message, which names both the field and
    // the click method that need it.
    view = Utils.findRequiredView(source, R.id.cupboard_f_jixu, "field 'cupboardFJixu' and method 'onViewClicked'");
    target.cupboardFJixu = Utils.castView(view, R.id.cupboard_f_jixu, "field 'cupboardFJixu'", StateButton.class);
    cupboardFJixuView = view;
    // The debounced listener drops a second tap made before the main thread re-enables clicks, so
    // "continue" does not open the return screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cupboard_f_back_home, "field 'cupboardFBackHome' and method 'onViewClicked'");
    target.cupboardFBackHome = Utils.castView(view, R.id.cupboard_f_back_home, "field 'cupboardFBackHome'", StateButton.class);
    cupboardFBackHomeView = view;
    // The same debouncing applies to the back-home button, which starts the cupboard main screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CupboardBackFinshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.cupboardFJixu = null;
    target.cupboardFBackHome = null;

    // Detaching listeners before dropping the references stops the stale buttons from calling into
    // the unbound activity.
    cupboardFJixuView.setOnClickListener(null);
    cupboardFJixuView = null;
    cupboardFBackHomeView.setOnClickListener(null);
    cupboardFBackHomeView = null;
  }
}
