/*
 * Holds two cupboard counts as Strings, so callers must parse them before any arithmetic and
 * handle null while they are unset.
 */
package com.zaldelor.steward.bean;

public class CupboardBoxCntBean extends BaseBean<CupboardBoxCntBean> {

    private String transverseCnt;
    private String verticalCnt;

    public String getTransverseCnt() {
        return transverseCnt;
    }

    public void setTransverseCnt(String transverseCnt) {
        this.transverseCnt = transverseCnt;
    }

    public String getVerticalCnt() {
        return verticalCnt;
    }

    public void setVerticalCnt(String verticalCnt) {
        this.verticalCnt = verticalCnt;
    }
}
