/*
 * Holds transfer-station in/out rows; each ListBean is read-only and may describe a bag, an order
 * or a garment, carrying business and order numbers, store and contact details, product data with
 * piece and attachment counts, and a creation time. Unfilled ints read 0, which is not the
 * attachment value 2.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 中转站进出站列表
 */
public class TransFerEnterFactoryBean extends BaseBean<TransFerEnterFactoryBean> {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy; null when no list was filled.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一项（袋子、订单或衣物）；productType 为 2 是附件
     */
    public static class ListBean {

        private String bizNo;
        private String orderNo;
        private String storeName;
        private String storeTel;
        private String name;
        private String phone;
        /**
         * Keeps its underscore name, with getter getHeadimg_path to match.
         */
        private String headimg_path;
        private String productName;
        private int productType;
        private int productCnt;
        private int annexCnt;
        private long createTime;

        public String getBizNo() {
            return bizNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreTel() {
            return storeTel;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadimg_path() {
            return headimg_path;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductType() {
            return productType;
        }

        public int getProductCnt() {
            return productCnt;
        }

        public int getAnnexCnt() {
            return annexCnt;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
