/*
 * Holds a payment record list; ListBean takes its method text and amount through its constructor,
 * so rows can be made in code as well as filled from data.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 订单的支付记录
 */
public class TradeOrderBean extends BaseBean<TradeOrderBean> {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一笔支付；金额单位为分
     */
    public static class ListBean {

        private String payMethodText;
        private int amount;

        /**
         * Stores both as given; e.g. amount 1999 is 19.99 yuan.
         */
        public ListBean(String payMethodText, int amount) {
            this.payMethodText = payMethodText;
            this.amount = amount;
        }

        public String getPayMethodText() {
            return payMethodText;
        }

        public int getAmount() {
            return amount;
        }
    }
}
