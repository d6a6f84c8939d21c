/*
 * Holds two counters, sendCnt and takeCnt, as plain getter and setter pairs on top of BaseBean,
 * with no logic of its own.
 */
package com.zaldelor.steward.bean;

public class TakeSendCountBean extends BaseBean<TakeSendCountBean> {

    private int sendCnt;
    private int takeCnt;

    public int getSendCnt() {
        return sendCnt;
    }

    public void setSendCnt(int sendCnt) {
        this.sendCnt = sendCnt;
    }

    public int getTakeCnt() {
        return takeCnt;
    }

    public void setTakeCnt(int takeCnt) {
        this.takeCnt = takeCnt;
    }
}
