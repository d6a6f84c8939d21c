/*
 * Connects CupboardBackSuccessActivity to its layout. It fills every annotated view field, and it
 * sends clicks on the two count tiles and the confirm button to onViewClicked through debouncing
 * listeners. The three clickable views are kept so unbind can detach their listeners, and unbind
 * can run only once per binding.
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
import com.zaldelor.steward.widget.StateButton;

public class CupboardBackSuccessActivity_ViewBinding implements Unbinder {
    private CupboardBackSuccessActivity target;

    /**
     * These hold the clickable views, which are needed only to clear their listeners in unbind.
     */
    private View hengRlView;
    private View shuRlView;
    private View successSureView;

    /**
     * Binds against the decor view so ids anywhere in the activity's content are found.
     */
    public CupboardBackSuccessActivity_ViewBinding(CupboardBackSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CupboardBackSuccessActivity_ViewBinding(final CupboardBackSuccessActivity target, View source) {
        this.target = target;

        // This variable is reused for each clickable view. Each one is first looked up as a plain
        // view, then cast into its field.
        View view;
        target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
        target.cupboardSNub = Utils.findRequiredViewAsType(source, R.id.cupboard_s_nub, "field 'cupboardSNub'", TextView.class);
        target.cupboardSOrder = Utils.findRequiredViewAsType(source, R.id.cupboard_s_order, "field 'cupboardSOrder'", TextView.class);
        target.cupboardSHengTv = Utils.findRequiredViewAsType(source, R.id.cupboard_s_heng_tv, "field 'cupboardSHengTv'", TextView.class);
        target.cupboardSHengCount = Utils.findRequiredViewAsType(source, R.id.cupboard_s_heng_count, "field 'cupboardSHengCount'", TextView.class);
        target.cupboardSShuCount = Utils.findRequiredViewAsType(source, R.id.cupboard_s_shu_count, "field 'cupboardSShuCount'", TextView.class);
        // The lookup throws if the id is missing from the layout. The message names both the field
        // and the method so a failure points at what broke.
        view = Utils.findRequiredView(source, R.id.cupboard_s_heng_rl, "field 'cupboardSHengRl' and method 'onViewClicked'");
        // castView throws if the view is not a RelativeLayout, so changing the layout tag without
        // changing the field type fails at bind time.
        target.cupboardSHengRl = Utils.castView(view, R.id.cupboard_s_heng_rl, "field 'cupboardSHengRl'", RelativeLayout.class);
        hengRlView = view;
        // Debouncing drops a repeat tap that comes before clicks are re-enabled, which keeps a
        // double tap from sending two appendOpen calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cupboardSShuTv = Utils.findRequiredViewAsType(source, R.id.cupboard_s_shu_tv, "field 'cupboardSShuTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cupboard_shu_rl, "field 'cupboardShuRl' and method 'onViewClicked'");
        target.cupboardShuRl = Utils.castView(view, R.id.cupboard_shu_rl, "field 'cupboardShuRl'", RelativeLayout.class);
        shuRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button is bound the same way as the tiles, as a typed field plus a click
        // route to onViewClicked.
        view = Utils.findRequiredView(source, R.id.cupboard_s_success_sure, "field 'cupboardSSuccessSure' and method 'onViewClicked'");
        target.cupboardSSuccessSure = Utils.castView(view, R.id.cupboard_s_success_sure, "field 'cupboardSSuccessSure'", StateButton.class);
        successSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target is nulled first, so a second unbind throws instead of touching fields that are
     * already cleared.
     */
    @Override
    public void unbind() {
        CupboardBackSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTitleBar = null;
        target.cupboardSNub = null;
        target.cupboardSOrder = null;
        target.cupboardSHengTv = null;
        target.cupboardSHengCount = null;
        target.cupboardSShuCount = null;
        target.cupboardSHengRl = null;
        target.cupboardSShuTv = null;
        target.cupboardShuRl = null;
        target.cupboardSSuccessSure = null;

        // The listeners are removed so the views stop calling into the activity that was just
        // released.
        hengRlView.setOnClickListener(null);
        hengRlView = null;
        shuRlView.setOnClickListener(null);
        shuRlView = null;
        successSureView.setOnClickListener(null);
        successSureView = null;
    }

}
