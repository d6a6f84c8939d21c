/*
 * Holds one cupboard order as a plain mutable record. It covers sender contact, send and take
 * cupboard names, doors and addresses, item count, paid amount and payment status. Each getter
 * returns its field as stored and each setter assigns without checks, so Strings stay null and
 * numbers 0 until filled.
 */
package com.zaldelor.steward.bean;

public class CupboardBackOrderBean extends BaseListBean<CupboardBackOrderBean> {

    private String sendName;
    private String sendPhone;
    private String takeAddress;
    /**
     * headimgPath is only a stored String; nothing here checks or loads it.
     */
    private String headimgPath;
    private String orderNo;
    private String sendCupboardName;
    private int createCnt;
    private String business;
    private String sendCupboardDoor;
    private String sendAddress;
    /**
     * paidPrice is an int, so it holds whole amounts only.
     */
    private int paidPrice;
    private String payStatusText;
    private long statusTime;
    private int id;
    private String takeCupboardName;
    /**
     * takeCupboardDoor is an int while sendCupboardDoor is a String, so the two door values cannot
     * be compared directly, and an unset take door reads as 0 rather than null.
     */
    private int takeCupboardDoor;
    /**
     * payStatus and payStatusText are set separately, and changing the code does not update the
     * text, so the two can disagree.
     */
    private int payStatus;

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getHeadimgPath() {
        return headimgPath;
    }

    public void setHeadimgPath(String headimgPath) {
        this.headimgPath = headimgPath;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSendCupboardName() {
        return sendCupboardName;
    }

    public void setSendCupboardName(String sendCupboardName) {
        this.sendCupboardName = sendCupboardName;
    }

    public int getCreateCnt() {
        return createCnt;
    }

    public void setCreateCnt(int createCnt) {
        this.createCnt = createCnt;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getSendCupboardDoor() {
        return sendCupboardDoor;
    }

    public void setSendCupboardDoor(String sendCupboardDoor) {
        this.sendCupboardDoor = sendCupboardDoor;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public int getPaidPrice() {
        return paidPrice;
    }

    public void setPaidPrice(int paidPrice) {
        this.paidPrice = paidPrice;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public long getStatusTime() {
        return statusTime;
    }

    public void setStatusTime(long statusTime) {
        this.statusTime = statusTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getTakeCupboardName() {
        return takeCupboardName;
    }

    public void setTakeCupboardName(String takeCupboardName) {
        this.takeCupboardName = takeCupboardName;
    }

    public int getTakeCupboardDoor() {
        return takeCupboardDoor;
    }

    public void setTakeCupboardDoor(int takeCupboardDoor) {
        this.takeCupboardDoor = takeCupboardDoor;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
