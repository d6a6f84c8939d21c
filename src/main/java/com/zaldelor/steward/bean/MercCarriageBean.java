/*
 * Read-only merchant fee settings; the three int fields hold whole fen, so a stored 500 means 5.00
 * yuan, and each reads 0 unless filled.
 */
package com.zaldelor.steward.bean;

/**
 * 商户取送费设置；金额单位为分
 */
public class MercCarriageBean extends BaseBean<MercCarriageBean> {

    private int takeCarriage;
    private int sendCarriage;
    private int freeCarriageAmt;

    public int getTakeCarriage() {
        return takeCarriage;
    }

    public int getSendCarriage() {
        return sendCarriage;
    }

    public int getFreeCarriageAmt() {
        return freeCarriageAmt;
    }
}
