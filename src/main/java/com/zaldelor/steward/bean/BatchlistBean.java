/*
 * Wraps one list of ListBean rows. Each row is read-only except check, which setCheck sets, so
 * selection is kept on the row objects themselves.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 袋子里（或可加入袋子）的衣物列表
 */
public class BatchlistBean extends BaseBean<BatchlistBean> {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 袋中一件衣物；type/orderProType 为 2 时是附件
     */
    public static class ListBean {

        private String id;
        private String productId;
        private String productName;
        private String orderNo;
        private String scanCode;
        private String statusText;
        private int type;
        private int orderProType;
        /**
         * Starts false for every row. No getter resets it, so a row keeps its mark until setCheck
         * changes it.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getScanCode() {
            return scanCode;
        }

        public String getStatusText() {
            return statusText;
        }

        public int getType() {
            return type;
        }

        public int getOrderProType() {
            return orderProType;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
