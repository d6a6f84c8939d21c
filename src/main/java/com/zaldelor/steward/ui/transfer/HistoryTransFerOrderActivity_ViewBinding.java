/*
 * Binds the history activity's views, either from its window's decor view or from a given root.
 * Views that are only stored are found and cast to their field types. The title, back button, both
 * tab rows and the scan button each get a debouncing listener that calls the activity's
 * onViewClicked. Those five clickable views are kept here so unbind can detach their listeners.
 * unbind clears the activity's fields and throws if called a second time.
 */
package com.zaldelor.steward.ui.transfer;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.NoScrollerViewpage;

public class HistoryTransFerOrderActivity_ViewBinding implements Unbinder {
    private HistoryTransFerOrderActivity target;

    /**
     * Each field holds one clicked view only until unbind removes its listener and nulls it.
     */
    private View view7f090413;
    private View view7f090067;
    private View view7f090191;
    private View view7f090195;
    private View view7f0901c5;

    public HistoryTransFerOrderActivity_ViewBinding(HistoryTransFerOrderActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public HistoryTransFerOrderActivity_ViewBinding(final HistoryTransFerOrderActivity target, View source) {
        this.target = target;

        View view;
        // The title is both a field and a click target, so the view found once serves both.
        view = Utils.findRequiredView(source, R.id.title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.title, "field 'tvTitle'", TextView.class);
        view7f090413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
        target.hOrderYijiaoTv = Utils.findRequiredViewAsType(source, R.id.h_order_yijiao_tv, "field 'hOrderYijiaoTv'", TextView.class);
        // Declared as a plain View on the activity, so no cast is needed.
        target.hOrderYijiaoView = Utils.findRequiredView(source, R.id.h_order_yijiao_view, "field 'hOrderYijiaoView'");
        target.hOrderYisongTv = Utils.findRequiredViewAsType(source, R.id.h_order_yisong_tv, "field 'hOrderYisongTv'", TextView.class);
        target.hOrderYisongView = Utils.findRequiredView(source, R.id.h_order_yisong_view, "field 'hOrderYisongView'");
        target.includeSearchInput = Utils.findRequiredViewAsType(source, R.id.include_search_input, "field 'includeSearchInput'", EditText.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.h_order_viewpager, "field 'viewPager'", NoScrollerViewpage.class);
        // The back button, both tab rows and the scan button are click targets only; they are
        // found as plain Views and not stored on the activity.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view7f090067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.h_order_yijiao_rl, "method 'onViewClicked'");
        view7f090191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.h_order_yisong_rl, "method 'onViewClicked'");
        view7f090195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_search_scan, "method 'onViewClicked'");
        view7f0901c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HistoryTransFerOrderActivity target = this.target;
        // target is nulled first, so any later unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.headRl = null;
        target.hOrderYijiaoTv = null;
        target.hOrderYijiaoView = null;
        target.hOrderYisongTv = null;
        target.hOrderYisongView = null;
        target.includeSearchInput = null;
        target.viewPager = null;

        // Listeners hold the final activity, so removing them drops that reference from the views.
        view7f090413.setOnClickListener(null);
        view7f090413 = null;
        view7f090067.setOnClickListener(null);
        view7f090067 = null;
        view7f090191.setOnClickListener(null);
        view7f090191 = null;
        view7f090195.setOnClickListener(null);
        view7f090195 = null;
        view7f0901c5.setOnClickListener(null);
        view7f0901c5 = null;
    }
}
