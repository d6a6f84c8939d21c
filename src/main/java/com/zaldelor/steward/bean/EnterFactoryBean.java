/*
 * Wraps one list of rows that can stand for a bag, an order or a garment. A row carries fields for
 * all three kinds, and a given row need not fill them all.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 物流进出厂列表（袋子、订单或衣物）
 */
public class EnterFactoryBean extends BaseBean<EnterFactoryBean> {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 列表中的一项；时间为毫秒
     */
    public static class ListBean {

        /**
         * Identifiers and names: bag code, order number, scan code, goods, factory and store
         * names, and the store's phone.
         */
        private String code;
        private String orderNo;
        private String productName;
        private String scanCode;
        private String factoryName;
        private String storeName;
        private String storeTel;
        private int type;
        private int productCnt;
        private int annexCnt;
        /**
         * Seven long timestamps: take, reach, logistics, factory and store work, creation and
         * status creation. One that is never set reads as 0.
         */
        private long takeTime;
        private long reachTime;
        private long logisticsWorkTime;
        private long factoryWorkTime;
        private long storeWorkTime;
        private long createTime;
        private long statusCreateTime;

        public String getCode() {
            return code;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getScanCode() {
            return scanCode;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreTel() {
            return storeTel;
        }

        public int getType() {
            return type;
        }

        public int getProductCnt() {
            return productCnt;
        }

        public int getAnnexCnt() {
            return annexCnt;
        }

        public long getTakeTime() {
            return takeTime;
        }

        public long getReachTime() {
            return reachTime;
        }

        public long getLogisticsWorkTime() {
            return logisticsWorkTime;
        }

        public long getFactoryWorkTime() {
            return factoryWorkTime;
        }

        public long getStoreWorkTime() {
            return storeWorkTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getStatusCreateTime() {
            return statusCreateTime;
        }
    }
}
