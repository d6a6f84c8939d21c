package com.zaldelor.steward.ui.logistics;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.NoScrollerViewpage;

public class LeverFactoryTabFragment_ViewBinding implements Unbinder {
  private LeverFactoryTabFragment target;

  private View fDaihaoRlView;

  private View fDingdanRlView;

  private View fYiwuRlView;

  public LeverFactoryTabFragment_ViewBinding(final LeverFactoryTabFragment target, View source) {
    this.target = target;

    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
    target.fDaihaoTv = Utils.findRequiredViewAsType(source, R.id.f_lever_daihao_tv, "field 'fDaihaoTv'", TextView.class);
    target.fDaihaoView = Utils.findRequiredView(source, R.id.f_lever_daihao_view, "field 'fDaihaoView'");
    View view;
    view = Utils.findRequiredView(source, R.id.f_lever_daihao_rl, "field 'fDaihaoRl' and method 'onViewClicked'");
    target.fDaihaoRl = Utils.castView(view, R.id.f_lever_daihao_rl, "field 'fDaihaoRl'", RelativeLayout.class);
    fDaihaoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fDingdanTv = Utils.findRequiredViewAsType(source, R.id.f_lever_dingdan_tv, "field 'fDingdanTv'", TextView.class);
    target.fDingdanView = Utils.findRequiredView(source, R.id.f_lever_dingdan_view, "field 'fDingdanView'");
    view = Utils.findRequiredView(source, R.id.f_lever_dingdan_rl, "field 'fDingdanRl' and method 'onViewClicked'");
    target.fDingdanRl = Utils.castView(view, R.id.f_lever_dingdan_rl, "field 'fDingdanRl'", RelativeLayout.class);
    fDingdanRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fYiwuTv = Utils.findRequiredViewAsType(source, R.id.f_lever_yiwu_tv, "field 'fYiwuTv'", TextView.class);
    target.fYiwuView = Utils.findRequiredView(source, R.id.f_lever_yiwu_view, "field 'fYiwuView'");
    view = Utils.findRequiredView(source, R.id.f_lever_yiwu_rl, "field 'fYiwuRl' and method 'onViewClicked'");
    target.fYiwuRl = Utils.castView(view, R.id.f_lever_yiwu_rl, "field 'fYiwuRl'", RelativeLayout.class);
    fYiwuRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.f_lever_viewpager, "field 'viewPager'", NoScrollerViewpage.class);
  }

  @Override
  public void unbind() {
    LeverFactoryTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBar = null;
    target.fDaihaoTv = null;
    target.fDaihaoView = null;
    target.fDaihaoRl = null;
    target.fDingdanTv = null;
    target.fDingdanView = null;
    target.fDingdanRl = null;
    target.fYiwuTv = null;
    target.fYiwuView = null;
    target.fYiwuRl = null;
    target.viewPager = null;

    fDaihaoRlView.setOnClickListener(null);
    fDaihaoRlView = null;
    fDingdanRlView.setOnClickListener(null);
    fDingdanRlView = null;
    fYiwuRlView.setOnClickListener(null);
    fYiwuRlView = null;
  }
}
