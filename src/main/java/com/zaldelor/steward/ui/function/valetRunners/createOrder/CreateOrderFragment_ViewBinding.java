/*
 * Connects each view of a CreateOrderFragment's layout to the matching fragment field, and sends
 * clicks on six of those views to the fragment's onViewClicked. The constructor does all the
 * lookups and listener setup against the given source view. unbind undoes that work, and it may
 * run only once per binding. The `target` field is shared between the two and marks whether the
 * bindings are still live. The six clickable views are kept separately so their listeners can be
 * removed after the fragment's own fields have been cleared.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

public class CreateOrderFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being filled in. It is set to null by unbind, and that null is how a second unbind
     * call is detected.
     */
    private CreateOrderFragment target;

    /**
     * References to the six views that received click listeners. unbind needs them to detach those
     * listeners.
     */
    private View backBtnView;
    private View titleView;
    private View checkBalanceLayoutView;
    private View gatheringBtnView;
    private View receiptBtnView;
    private View commitBtnView;

    public CreateOrderFragment_ViewBinding(final CreateOrderFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the layout has no view with this id, so
        // a missing id is reported when binding happens rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView, and fails with the field
        // description if it is not.
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        // DebouncingOnClickListener ignores a second click that arrives before it re-enables
        // itself on the main thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener set up here calls the same fragment method, which has to tell the
                // buttons apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
        target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the required lookup
        // and the type check in one call.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
        target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
        target.carriage = Utils.findRequiredViewAsType(source, R.id.carriage, "field 'carriage'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", AppCompatCheckBox.class);
        // The balance row is a LinearLayout but is clickable as a whole. It gets the same listener
        // as the buttons, and its view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.check_balance_layout, "field 'checkBalanceLayout' and method 'onViewClicked'");
        target.checkBalanceLayout = Utils.castView(view, R.id.check_balance_layout, "field 'checkBalanceLayout'", LinearLayout.class);
        checkBalanceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.payStateHite = Utils.findRequiredViewAsType(source, R.id.pay_state_hite, "field 'payStateHite'", TextView.class);
        target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
        target.PaymentPrice = Utils.findRequiredViewAsType(source, R.id.PaymentPrice, "field 'PaymentPrice'", TextView.class);
        target.userRemark = Utils.findRequiredViewAsType(source, R.id.userRemark, "field 'userRemark'", EditText.class);
        target.carriageMsg = Utils.findRequiredViewAsType(source, R.id.carriage_msg, "field 'carriageMsg'", TextView.class);
        target.clothCnt = Utils.findRequiredViewAsType(source, R.id.clothCnt, "field 'clothCnt'", TextView.class);
        target.transNo = Utils.findRequiredViewAsType(source, R.id.trans_no, "field 'transNo'", TextView.class);
        target.payRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_recycler_view, "field 'payRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.gathering_btn, "field 'gatheringBtn' and method 'onViewClicked'");
        target.gatheringBtn = Utils.castView(view, R.id.gathering_btn, "field 'gatheringBtn'", Button.class);
        gatheringBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.businessLayout = Utils.findRequiredViewAsType(source, R.id.business_layout, "field 'businessLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.receipt_btn, "field 'receiptBtn' and method 'onViewClicked'");
        target.receiptBtn = Utils.castView(view, R.id.receipt_btn, "field 'receiptBtn'", TextView.class);
        receiptBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
        // The commit button is both stored in a field and given a listener, like the other five
        // clickable views.
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
        target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
        commitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commitLayout = Utils.findRequiredViewAsType(source, R.id.commit_layout, "field 'commitLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and then set to null before any clearing, so a repeated
        // call hits the IllegalStateException instead of clearing twice.
        CreateOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fragment's view fields to null means the fragment no longer holds the old
        // view hierarchy once its views are destroyed.
        target.backBtn = null;
        target.title = null;
        target.titleLayout = null;
        target.orderNo = null;
        target.business = null;
        target.recyclerView = null;
        target.orderPrice = null;
        target.carriage = null;
        target.checkBox = null;
        target.checkBalanceLayout = null;
        target.payStateHite = null;
        target.payState = null;
        target.PaymentPrice = null;
        target.userRemark = null;
        target.carriageMsg = null;
        target.clothCnt = null;
        target.transNo = null;
        target.payRecyclerView = null;
        target.gatheringBtn = null;
        target.businessLayout = null;
        target.receiptBtn = null;
        target.namePhone = null;
        target.commitBtn = null;
        target.commitLayout = null;

        // Each anonymous listener holds a reference to the fragment. Removing the listeners breaks
        // the link from the views back to the fragment.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        checkBalanceLayoutView.setOnClickListener(null);
        checkBalanceLayoutView = null;
        gatheringBtnView.setOnClickListener(null);
        gatheringBtnView = null;
        receiptBtnView.setOnClickListener(null);
        receiptBtnView = null;
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;
    }
}
