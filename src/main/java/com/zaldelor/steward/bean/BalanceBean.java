/*
 * Read-only holder for a balance, a code URL, a status and a sequence string; nothing declared
 * here assigns them.
 */
package com.zaldelor.steward.bean;

/**
 * 余额与支付结果：可用余额、收款码地址、支付状态和交易流水号
 */
public class BalanceBean extends BaseBean<BalanceBean> {

    private int balance;
    private String codeUrl;
    private int status;
    private String seq;

    public int getBalance() {
        return balance;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getSeq() {
        return seq;
    }
}
