/*
 * Callbacks for an implementing view, each carrying one result: trade order entries, a receipt,
 * order info, a valuation message, a carriage bean, a new order id and a number string;
 * orderStockInSucceed carries no data.
 */
package com.zaldelor.steward.view.valetRunners;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.MercCarriageBean;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.ReceiptBean;
import com.zaldelor.steward.bean.TradeOrderBean;

import java.util.List;

public interface CreateOrderView extends BaseView {

    void loadtradeOrder(List<TradeOrderBean.ListBean> listBeanList);

    void loadReceipt(ReceiptBean executionBean);

    void OrderInfoSucceed(OrderInfoBean infoBean);

    void orderStockInSucceed();

    void valuationSucceed(String message);

    void mercCarriageSucceed(MercCarriageBean carriageBean);

    void createOrderSucceed(String orderId);

    void addTransNoSucceed(String notNo);
}
