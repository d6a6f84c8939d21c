package com.zaldelor.steward.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;
import com.zaldelor.steward.widget.StateButton;

/**
 * Binds HomeJieDanFragment's view fields and its notification click. One instance serves one view
 * and can be unbound once.
 */
public class HomeJieDanFragment_ViewBinding implements Unbinder {
    private HomeJieDanFragment target;

    private View notificationView;

    public HomeJieDanFragment_ViewBinding(final HomeJieDanFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type makes these lookups throw at bind time, not later.
        target.waitOrderLayout = Utils.findRequiredViewAsType(source, R.id.wait_order_layout, "field 'waitOrderLayout'", FrameLayout.class);
        target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        target.search_ck = Utils.findRequiredView(source, R.id.search_ck, "field 'search_ck'");
        target.startWorkBtn = Utils.findRequiredViewAsType(source, R.id.start_work_btn, "field 'startWorkBtn'", StateButton.class);
        target.wokeLayout = Utils.findRequiredViewAsType(source, R.id.woke_layout, "field 'wokeLayout'", RelativeLayout.class);
        // The notification view is kept in notificationView as well as in the fragment field, so
        // unbind can still detach its listener.
        view = Utils.findRequiredView(source, R.id.notification, "field 'mNotification' and method 'onViewClicked'");
        target.mNotification = Utils.castView(view, R.id.notification, "field 'mNotification'", RelativeLayout.class);
        notificationView = view;
        // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat clicks
        // before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
        target.searchInput = Utils.findRequiredViewAsType(source, R.id.include_search_input, "field 'searchInput'", ClearEditText.class);
        target.mNotificationText = Utils.findRequiredViewAsType(source, R.id.notification_count, "field 'mNotificationText'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeJieDanFragment target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.waitOrderLayout = null;
        target.lrecyclerView = null;
        target.mEmptyView = null;
        target.search_ck = null;
        target.startWorkBtn = null;
        target.wokeLayout = null;
        target.mNotification = null;
        target.viewTitleBar = null;
        target.searchInput = null;
        target.mNotificationText = null;

        // Removing the listener stops the view from keeping a reference to this binding and the
        // fragment.
        notificationView.setOnClickListener(null);
        notificationView = null;
    }
}
