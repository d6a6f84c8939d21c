/*
 * Read-only count card data except check and enableUse, which callers may change after the card is
 * filled.
 */
package com.zaldelor.steward.bean;

/**
 * 顾客的一张次卡；enableUse 为 "1" 表示本单可用，check 为已选用
 */
public class SubCardBean extends BaseListBean<SubCardBean> {

    private int id;
    private String cardName;
    private String code;
    private long timeStart;
    private long timeEnd;
    private int useCnt;
    private int coverType;
    private String imgPath;
    private String enableUse;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCode() {
        return code;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public int getUseCnt() {
        return useCnt;
    }

    public int getCoverType() {
        return coverType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Turns the string into a boolean: only exactly "1" gives true, so null, "0", "true" or " 1"
     * all give false.
     */
    public boolean getEnableUse() {
        return "1".equals(enableUse);
    }

    /**
     * Takes the raw string, so getEnableUse reflects it at once, e.g. setEnableUse("1") makes it
     * true.
     */
    public void setEnableUse(String enableUse) {
        this.enableUse = enableUse;
    }
}
