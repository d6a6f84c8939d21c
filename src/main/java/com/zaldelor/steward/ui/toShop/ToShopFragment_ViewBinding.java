/*
 * Binds the fragment's views from an inflated layout. Each required view is found by id and cast
 * to the type of the fragment's field. Four of them get a debouncing click listener that forwards
 * to the fragment's onViewClicked. Those four are also kept here so unbind can detach their
 * listeners. The constructor needs a source view whose layout has every id used here. unbind then
 * clears the fragment's fields and may run only once.
 */
package com.zaldelor.steward.ui.toShop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;

public class ToShopFragment_ViewBinding implements Unbinder {
    private ToShopFragment target;

    /**
     * Held only so unbind can remove the confirm button's click listener.
     */
    private View view7f0900df;

    private View view7f090413;

    private View view7f090067;

    private View view7f09034a;

    public ToShopFragment_ViewBinding(final ToShopFragment target, View source) {
        this.target = target;

        View view;
        target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
        // The confirm button is both a field and a click target, so it is looked up once as a
        // plain View, cast for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        view7f0900df = view;
        // Every listener captures the final target, so the view keeps a reference to the fragment
        // until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.title, "field 'tvTitle'", TextView.class);
        view7f090413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'ivBackBtn' and method 'onViewClicked'");
        target.ivBackBtn = Utils.castView(view, R.id.back_btn, "field 'ivBackBtn'", ImageView.class);
        view7f090067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.et_code_input, "field 'etCodeInput'", ClearEditText.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.shop_storeName, "field 'storeName'", TextView.class);
        // The scanning button has no field on the fragment, only a click handler, so it is never
        // cast.
        view = Utils.findRequiredView(source, R.id.scanning_btn, "method 'onViewClicked'");
        view7f09034a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ToShopFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headRl = null;
        target.confirmBtn = null;
        target.tvTitle = null;
        target.ivBackBtn = null;
        target.etCodeInput = null;
        target.storeName = null;

        // Clearing each listener drops the captured fragment reference from its view; nulling the
        // field lets the view go.
        view7f0900df.setOnClickListener(null);
        view7f0900df = null;
        view7f090413.setOnClickListener(null);
        view7f090413 = null;
        view7f090067.setOnClickListener(null);
        view7f090067 = null;
        view7f09034a.setOnClickListener(null);
        view7f09034a = null;
    }
}
