/*
 * Holds day or month earnings where the three totals are strings but each IncomeListBean total is
 * an int, so checking item sums against a total needs the string side parsed first. Items are
 * split into incomeList and otherList, both using the same row type.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 日/月收益：合计与分项；金额单位为分
 */
public class TodayEarningBean extends BaseBean<TodayEarningBean> {

    private String total;
    private String income;
    private String other;
    private List<IncomeListBean> incomeList;
    private List<IncomeListBean> otherList;

    public String getTotal() {
        return total;
    }

    public String getIncome() {
        return income;
    }

    public String getOther() {
        return other;
    }

    public List<IncomeListBean> getIncomeList() {
        return incomeList;
    }

    public List<IncomeListBean> getOtherList() {
        return otherList;
    }

    /**
     * 一个收益分项
     */
    public static class IncomeListBean {

        private String type;
        private String name;
        private int total;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getTotal() {
            return total;
        }
    }
}
