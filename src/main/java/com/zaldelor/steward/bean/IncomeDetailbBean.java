/*
 * One page of income and expense records plus pages, the total page count.
 * PageWrapper.addDataSource takes rows and such a count to decide whether another page follows.
 */
package com.zaldelor.steward.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收支明细分页
 */
public class IncomeDetailbBean extends BaseBean<IncomeDetailbBean> {

    private List<ListBean> list;
    /**
     * With pages 3, after page 2 arrives getCurrPageIndex is 2, and 2 < 3, so more follow; after
     * page 3 none do.
     */
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    /**
     * 一条收支记录；金额单位为分
     */
    public static class ListBean implements Serializable {

        /**
         * Serializable, unlike the outer bean, so one record can travel alone through Java
         * serialization.
         */
        private String tradeTypeText;
        private String seq;
        private String orderNo;
        private String remark;
        private long orderCreateTime;
        private long createTime;
        private int expenditure;
        private int income;
        private int balance;

        public String getTradeTypeText() {
            return tradeTypeText;
        }

        public String getSeq() {
            return seq;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getRemark() {
            return remark;
        }

        public long getOrderCreateTime() {
            return orderCreateTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getExpenditure() {
            return expenditure;
        }

        public int getIncome() {
            return income;
        }

        public int getBalance() {
            return balance;
        }
    }
}
