/*
 * Looks up each view the clothing detail fragment needs in its inflated layout, stores it in the
 * matching fragment field, and routes taps on the call-phone view to the fragment's onViewClicked.
 * The constructor must run on the layout before the fragment touches any of those fields. unbind
 * reverses it when the view goes away: it clears every field it set and detaches the click
 * listener, so the fragment keeps no references to a destroyed view hierarchy. The two steps are a
 * one-shot pair, and a second unbind on the same instance throws.
 */
package com.zaldelor.steward.ui.function.clothingManage;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.FGToolbar;

public class ClothingManagedetailFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; its null value is what marks the binding as
     * already cleared.
     */
    private ClothingManagedetailFragment target;

    /**
     * Kept apart from target.callPhone because unbind nulls that field, and this reference is
     * still needed afterwards to remove the click listener.
     */
    private View callPhoneView;

    public ClothingManagedetailFragment_ViewBinding(final ClothingManagedetailFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field if the id is missing from the
        // layout or the view is not of the given class. A layout change that drops or retypes one
        // of these views therefore fails here at bind time, not later as a null or a cast error.
        target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
        target.cManageOrder = Utils.findRequiredViewAsType(source, R.id.c_manage_order, "field 'cManageOrder'", TextView.class);
        target.cManageStatus = Utils.findRequiredViewAsType(source, R.id.c_manage_status, "field 'cManageStatus'", TextView.class);
        target.cManageMendian = Utils.findRequiredViewAsType(source, R.id.c_manage_mendian, "field 'cManageMendian'", TextView.class);
        target.cManageGongchang = Utils.findRequiredViewAsType(source, R.id.c_manage_gongchang, "field 'cManageGongchang'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // The call-phone view is found once and used for both the field and the click handler,
        // which is why it goes through findRequiredView plus castView instead of the typed lookup
        // used for the other views.
        view = Utils.findRequiredView(source, R.id.call_phone, "field 'callPhone' and method 'onViewClicked'");
        target.callPhone = Utils.castView(view, R.id.call_phone, "field 'callPhone'", TextView.class);
        callPhoneView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvUserBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_user_beizhu, "field 'tvUserBeizhu'", TextView.class);
        target.noTotal = Utils.findRequiredViewAsType(source, R.id.no_total, "field 'noTotal'", TextView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
        target.orderDetailAccessory = Utils.findRequiredViewAsType(source, R.id.order_detail_accessory, "field 'orderDetailAccessory'", ImageView.class);
        target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
        target.subtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'subtotal'", TextView.class);
        target.addServiceDesc = Utils.findRequiredViewAsType(source, R.id.addServiceDesc, "field 'addServiceDesc'", TextView.class);
        target.flawDesc = Utils.findRequiredViewAsType(source, R.id.flawDesc, "field 'flawDesc'", TextView.class);
        target.annexDesc = Utils.findRequiredViewAsType(source, R.id.annexDesc, "field 'annexDesc'", TextView.class);
        target.effectDesc = Utils.findRequiredViewAsType(source, R.id.effectDesc, "field 'effectDesc'", TextView.class);
        target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", TextView.class);
        target.tvTranTypeName = Utils.findRequiredViewAsType(source, R.id.tv_tranTypeName, "field 'tvTranTypeName'", TextView.class);
        target.tvStoreShelfNo = Utils.findRequiredViewAsType(source, R.id.tv_storeShelfNo, "field 'tvStoreShelfNo'", TextView.class);
        target.clothingCode = Utils.findRequiredViewAsType(source, R.id.clothing_code, "field 'clothingCode'", TextView.class);
        target.tranTypeText = Utils.findRequiredViewAsType(source, R.id.tranTypeText, "field 'tranTypeText'", TextView.class);
        // Both lists are bound as plain RecyclerView; giving them adapters is left to the
        // fragment.
        target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.operationStatusRecycler = Utils.findRequiredViewAsType(source, R.id.operation_status_recycler, "field 'operationStatusRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local and nulled before anything else, so any later call sees
        // null and throws instead of touching a half-cleared fragment.
        ClothingManagedetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here. A view added to the constructor
        // needs a matching line here, or the fragment keeps holding it after its view is
        // destroyed.
        target.viewTitleBar = null;
        target.cManageOrder = null;
        target.cManageStatus = null;
        target.cManageMendian = null;
        target.cManageGongchang = null;
        target.tvUserName = null;
        target.callPhone = null;
        target.tvUserPhone = null;
        target.tvUserBeizhu = null;
        target.noTotal = null;
        target.productName = null;
        target.orderDetailAccessory = null;
        target.serviceName = null;
        target.subtotal = null;
        target.addServiceDesc = null;
        target.flawDesc = null;
        target.annexDesc = null;
        target.effectDesc = null;
        target.color = null;
        target.tvTranTypeName = null;
        target.tvStoreShelfNo = null;
        target.clothingCode = null;
        target.tranTypeText = null;
        target.lrecyclerView = null;
        target.scrollView = null;
        target.operationStatusRecycler = null;

        // The listener is removed before the reference is dropped, so the detached view no longer
        // points back at the fragment through the anonymous listener.
        callPhoneView.setOnClickListener(null);
        callPhoneView = null;
    }
}
