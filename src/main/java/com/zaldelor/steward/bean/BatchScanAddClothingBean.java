/*
 * Three read-only values for one scanned garment: product name, scanned code and an int type.
 */
package com.zaldelor.steward.bean;

/**
 * 扫码加入袋子的一件衣物
 */
public class BatchScanAddClothingBean extends BaseBean<BatchScanAddClothingBean> {

    private String productName;
    private String scanCode;
    private int type;

    public String getProductName() {
        return productName;
    }

    public String getScanCode() {
        return scanCode;
    }

    public int getType() {
        return type;
    }
}
