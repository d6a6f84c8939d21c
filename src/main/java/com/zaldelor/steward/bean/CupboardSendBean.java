/*
 * Holds one cupboard send order as a plain mutable record, matching CupboardBackOrderBean in shape
 * except for two differences: both door fields are Strings, and the payment code uses a snake_case
 * name. Getters return fields as stored and setters assign without checks.
 */
package com.zaldelor.steward.bean;

public class CupboardSendBean extends BaseListBean<CupboardSendBean> {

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
    /**
     * payStatusText is independent of pay_status; setting one does not change the other.
     */
    private String payStatusText;
    private long statusTime;
    private int id;

    private String takeCupboardName;
    /**
     * takeCupboardDoor is a String here, unlike the int in CupboardBackOrderBean, so copying
     * between the two beans needs a conversion.
     */
    private String takeCupboardDoor;
    private String takeAddress;
    /**
     * pay_status keeps its underscore in the field and in getPay_status and setPay_status, so code
     * written against getPayStatus on the other bean will not find a match here.
     */
    private int pay_status;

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

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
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

    public String getTakeCupboardDoor() {
        return takeCupboardDoor;
    }

    public void setTakeCupboardDoor(String takeCupboardDoor) {
        this.takeCupboardDoor = takeCupboardDoor;
    }

}
