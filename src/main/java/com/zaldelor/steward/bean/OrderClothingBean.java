/*
 * Read-only garment row; nothing here assigns its five fields, so an unfilled row has id 0, null
 * texts and isStoreStatus 0, which is not the arrived value 1.
 */
package com.zaldelor.steward.bean;

/**
 * 按订单到店时的一件衣物；isStoreStatus 为 1 表示已到店
 */
public class OrderClothingBean extends BaseListBean<OrderClothingBean> {

    private int id;
    private String scanCode;
    private String productName;
    private int type;
    private int isStoreStatus;

    public int getId() {
        return id;
    }

    public String getScanCode() {
        return scanCode;
    }

    public String getProductName() {
        return productName;
    }

    public int getType() {
        return type;
    }

    public int getIsStoreStatus() {
        return isStoreStatus;
    }
}
