/*
 * Read-only earnings snapshot of a balance, today's income, the month's income and
 * minExtractMoney, each an int in fen that reads 0 unless filled from outside.
 */
package com.zaldelor.steward.bean;

/**
 * 我的收益；金额单位为分
 */
public class MyEarningBean extends BaseBean<MyEarningBean> {

    private int balance;
    private int toDayIncome;
    private int monthIncome;
    private int minExtractMoney;

    public int getBalance() {
        return balance;
    }

    public int getToDayIncome() {
        return toDayIncome;
    }

    public int getMonthIncome() {
        return monthIncome;
    }

    public int getMinExtractMoney() {
        return minExtractMoney;
    }
}
