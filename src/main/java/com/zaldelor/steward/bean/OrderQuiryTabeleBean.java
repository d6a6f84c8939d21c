/*
 * Holds one page of order rows for order management. Each ListBean is a read-only record of one
 * order with customer details, grade, status text, creation time and pay state; no field in either
 * class is assigned here, so values come only from outside.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 订单管理列表
 */
public class OrderQuiryTabeleBean extends BaseBean<OrderQuiryTabeleBean> {

    private List<ListBean> list;

    /**
     * Returns the stored list reference, not a copy, so a caller that adds or removes rows changes
     * this bean; null when no list was filled.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * 列表中的一个订单
     */
    public static class ListBean {

        private String id;
        private String orderNo;
        private String userName;
        private String userPhone;
        private String headimgPath;
        private int grade;
        private String statusText;
        private long createTime;
        private int payStatus;
        private String payStatusText;
        private int payablePrice;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getHeadimgPath() {
            return headimgPath;
        }

        public int getGrade() {
            return grade;
        }

        public String getStatusText() {
            return statusText;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getPayStatusText() {
            return payStatusText;
        }

        public int getPayablePrice() {
            return payablePrice;
        }
    }
}
