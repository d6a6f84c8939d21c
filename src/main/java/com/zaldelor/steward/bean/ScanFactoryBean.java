/*
 * Holds scan-to-factory records; each ListBean row is read-only and combines a business number and
 * type, store and status text, product details with piece and attachment counts, and one contact.
 * proType and productType are separate fields, so a row filled with only one of them leaves the
 * other at 0.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 扫码过厂记录
 */
public class ScanFactoryBean extends BaseBean<ScanFactoryBean> {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy; null when no list was filled.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一条记录；bizType 为业务类型，proType/productType 为 2 是附件
     */
    public static class ListBean {

        private String bizNo;
        private int bizType;
        private String storeName;
        private String statusText;
        private int proType;
        private int productType;
        private String productName;
        private int proCnt;
        private int annexCnt;
        private String name;
        private String phone;
        /**
         * Keeps its underscore name, unlike the camel-case fields around it, and its getter is
         * getHeadimg_path to match.
         */
        private String headimg_path;

        public String getBizNo() {
            return bizNo;
        }

        public int getBizType() {
            return bizType;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStatusText() {
            return statusText;
        }

        public int getProType() {
            return proType;
        }

        public int getProductType() {
            return productType;
        }

        public String getProductName() {
            return productName;
        }

        public int getProCnt() {
            return proCnt;
        }

        public int getAnnexCnt() {
            return annexCnt;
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
    }
}
