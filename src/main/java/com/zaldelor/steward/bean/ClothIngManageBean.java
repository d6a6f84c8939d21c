/*
 * Wraps one list of garment rows. Each ListBean holds seven read-only strings and an int type,
 * describing a garment by scan code, shelf, order and transfer fields.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 衣物管理列表
 */
public class ClothIngManageBean extends BaseBean<ClothIngManageBean> {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 列表中的一件衣物
     */
    public static class ListBean {

        private String scanCode;
        private String tranTypeName;
        private String storeShelfNo;
        private String tranTypeText;
        private String tranNum;
        private String productName;
        private String orderNo;
        /**
         * type is the only non-string field; if never assigned, it reads as 0.
         */
        private int type;

        public String getScanCode() {
            return scanCode;
        }

        public String getTranTypeName() {
            return tranTypeName;
        }

        public String getStoreShelfNo() {
            return storeShelfNo;
        }

        public String getTranTypeText() {
            return tranTypeText;
        }

        public String getTranNum() {
            return tranNum;
        }

        public String getProductName() {
            return productName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getType() {
            return type;
        }
    }
}
