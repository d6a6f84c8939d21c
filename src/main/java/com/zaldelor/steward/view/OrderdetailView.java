/*
 * Extends BaseView with eleven callbacks, the most of any interface in this package, each giving
 * the implementing view one kind of order data: a detail bean, lists, a receipt, status entries, a
 * remark result or a code lookup.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.OrderDetailBean;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.OrderStateBean;
import com.zaldelor.steward.bean.ProductListBean;
import com.zaldelor.steward.bean.ReceiptBean;
import com.zaldelor.steward.bean.ServiceTimeListBean;
import com.zaldelor.steward.bean.StorageListBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.TradeOrderBean;

import java.util.List;

/**
 * OrderdetailView
 */

public interface OrderdetailView extends BaseView {
    void loadOrderDetail(OrderDetailBean orderDetailBean);
    void loadtradeOrder(List<TradeOrderBean.ListBean> listData);
    void loadReceipt(ReceiptBean receiptBean);
    void loadProductList(List<ProductListBean> productListBean);
    /**
     * Unlike the other callbacks here, this one passes an int page alongside the
     * ServiceTimeListBean list.
     */
    void queryServerTimeSuccessd(int page, List<ServiceTimeListBean> serviceTimeListBean);
    /**
     * Carries a code and a message as two separate strings rather than as a bean.
     */
    void waitOrderSucceed(String code,String msg);
    void receivingSucceed(String code);
    void addRemarkSucceed(StringBean stringBean);
    /**
     * Has the same name and parameter as the callback in OrderInfoView, so one class can implement
     * both interfaces with a single method.
     */
    void OrderInfoSucceed(OrderInfoBean orderInfoBean);
    void orderStatusData(List<OrderStateBean> orderStateBean);
    void queryCodeSuccess(StorageListBean storageListBean);
}
