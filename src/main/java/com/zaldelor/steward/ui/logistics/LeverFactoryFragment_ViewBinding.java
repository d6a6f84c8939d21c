package com.zaldelor.steward.ui.logistics;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class LeverFactoryFragment_ViewBinding implements Unbinder {
  private LeverFactoryFragment target;

  public LeverFactoryFragment_ViewBinding(LeverFactoryFragment target, View source) {
    this.target = target;

    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.f_factory_lrecycler, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    LeverFactoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrecyclerView = null;
    target.mEmptyView = null;
  }
}
