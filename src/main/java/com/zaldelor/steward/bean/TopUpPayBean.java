/*
 * Read-only top-up result: a trade sequence, a code URL string and an int status that defaults to
 * 0.
 */
package com.zaldelor.steward.bean;

/**
 * 充值下单/支付结果
 */
public class TopUpPayBean extends BaseBean<TopUpPayBean> {

    private String tradeSeq;
    private String codeUrl;
    private int status;

    public String getTradeSeq() {
        return tradeSeq;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public int getStatus() {
        return status;
    }
}
