/*
 * Holds four read-only tallies from a scan-to-factory count; nothing in the class assigns them, so
 * any count not filled from outside reads 0.
 */
package com.zaldelor.steward.bean;

/**
 * 扫码过厂计数
 */
public class LogisticsSacnCountBean extends BaseBean<LogisticsSacnCountBean> {

    private int batchCnt;
    private int orderCnt;
    private int proCnt;
    private int annexCnt;

    public int getBatchCnt() {
        return batchCnt;
    }

    public int getOrderCnt() {
        return orderCnt;
    }

    public int getProCnt() {
        return proCnt;
    }

    public int getAnnexCnt() {
        return annexCnt;
    }
}
