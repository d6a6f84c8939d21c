/*
 * Holds pickup lookup results two levels deep: rows sit in pageInfo, then in its list. Callers
 * reach them through getPageInfo().getList(), and either step is null when that part was not
 * filled, so both need a check. Each row is a read-only order summary with a product count, status
 * text, creation time and pay state.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 取衣查询结果（分页）
 */
public class OrdersListBean extends BaseBean<OrdersListBean> {

    private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    /**
     * 分页信息
     */
    public static class PageInfoBean {

        private List<ListBean> list;

        /**
         * Returns the live list reference, so edits through it change this page object.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一个订单
         */
        public static class ListBean {

            private String id;
            private String orderNo;
            private int productCnt;
            private String statusText;
            private long createTime;
            private int payablePrice;
            private int payStatus;
            private String payStatusText;

            public String getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getProductCnt() {
                return productCnt;
            }

            public String getStatusText() {
                return statusText;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getPayablePrice() {
                return payablePrice;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public String getPayStatusText() {
                return payStatusText;
            }
        }
    }
}
