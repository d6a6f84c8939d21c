/*
 * Read-only lookup result pairing a numeric orderId with its orderNo text; unfilled, they read 0
 * and null.
 */
package com.zaldelor.steward.bean;

/**
 * 按订单号扫码到店的查询结果
 */
public class OrderToShopBean extends BaseBean<OrderToShopBean> {

    private int orderId;
    private String orderNo;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
