/*
 * Holds transfer history rows; each ListBean is read-only and records a business and order number,
 * product name and type, status text, a contact, the transfer point and store names, and two
 * times.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 中转历史
 */
public class TransFerHistoryBean extends BaseBean<TransFerHistoryBean> {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy; null when no list was filled.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一条中转记录；updateTime 为文本
     */
    public static class ListBean {

        private String bizNo;
        private String orderNo;
        private String productName;
        private int productType;
        private String statusText;
        private String name;
        private String phone;
        /**
         * Keeps its underscore name, with getter getHeadimg_path to match.
         */
        private String headimg_path;
        private String transferName;
        private String storeName;
        /**
         * createTime is a long while updateTime is text, so comparing or sorting by the two needs
         * the text parsed first.
         */
        private long createTime;
        private String updateTime;

        public String getBizNo() {
            return bizNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductType() {
            return productType;
        }

        public String getStatusText() {
            return statusText;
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

        public String getTransferName() {
            return transferName;
        }

        public String getStoreName() {
            return storeName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
