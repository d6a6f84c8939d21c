/*
 * Holds send and take counts as Strings, so callers parse them before arithmetic and get null
 * while a count is unset.
 */
package com.zaldelor.steward.bean;

public class CupboardTakeSendCntBean  extends BaseBean<CupboardTakeSendCntBean> {


    /**
     * sendCnt : 87
     * takeCnt : 67
     */

    private String sendCnt;
    private String takeCnt;

    public String getSendCnt() {
        return sendCnt;
    }

    public void setSendCnt(String sendCnt) {
        this.sendCnt = sendCnt;
    }

    public String getTakeCnt() {
        return takeCnt;
    }

    public void setTakeCnt(String takeCnt) {
        this.takeCnt = takeCnt;
    }
}
