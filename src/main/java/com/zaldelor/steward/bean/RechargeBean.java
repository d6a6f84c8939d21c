/*
 * Holds one recharge option: its name, amount, store and city ids, and a set of gift settings,
 * each exposed through a plain getter and setter with no checks. Every gift setting is a boolean
 * flag kept apart from its count or value field. Nothing in the class ties the two together, so a
 * gift amount or coupon count stays stored even when its flag is false. The class extends
 * BaseListBean typed to itself.
 */
package com.zaldelor.steward.bean;

/**
 * 充值bean
 */
public class RechargeBean extends BaseListBean<RechargeBean> {

    /**
     * "name": "100",
     * "rights":"",
     * "storeId": 5,
     * "cityId": 0,
     * "isSendAmt": true,
     * "amount": 10000,
     * "isSendCoupon": true,
     * "couponCnt": 2,
     * "isSendCard": true,
     * "cardName": "abc",
     * "isSendPoint": false,
     * "giftPoint": 100,
     * "id": 1,
     * "giftAmount": 100,
     * "mercId": 2
     */

    private int cityId;
    private int storeId;
    private int giftPoint;
    private String rights;
    /**
     * Not among the keys listed above, but read and written like the rest; it is 0 when never set.
     */
    private int cardId;
    private String name;
    /**
     * Boolean flags like this one read as false until set.
     */
    private boolean isSendCoupon;//销售 是否赠送优惠券
    private int id;
    private int amount;//销售实付
    private int couponCnt;
    private String cardName;
    private boolean isSendAmt;//是否赠送金额
    private boolean isSendCard;//是否赠送水洗卡
    /**
     * Kept even when isSendAmt is false, so check the flag before using the amount.
     */
    private int giftAmount;//赠送金额
    private int mercId;
    private boolean isSendPoint;//赠送积分

    public int getMercId() {
        return mercId;
    }

    public void setMercId(int mercId) {
        this.mercId = mercId;
    }

    public int getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(int giftAmount) {
        this.giftAmount = giftAmount;
    }

    /**
     * The boolean accessors drop the "is" prefix on the setter: isSendPoint reads and setSendPoint
     * writes. The same shape holds for isSendAmt, isSendCard and isSendCoupon.
     */
    public boolean isSendPoint() {
        return isSendPoint;
    }

    public void setSendPoint(boolean sendPoint) {
        isSendPoint = sendPoint;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCouponCnt() {
        return couponCnt;
    }

    public void setCouponCnt(int couponCnt) {
        this.couponCnt = couponCnt;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public boolean isSendAmt() {
        return isSendAmt;
    }

    public void setSendAmt(boolean sendAmt) {
        isSendAmt = sendAmt;
    }

    public boolean isSendCard() {
        return isSendCard;
    }

    public void setSendCard(boolean sendCard) {
        isSendCard = sendCard;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getGiftPoint() {
        return giftPoint;
    }

    public void setGiftPoint(int giftPoint) {
        this.giftPoint = giftPoint;
    }

    public String getRights() {
        return rights;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSendCoupon() {
        return isSendCoupon;
    }

    public void setSendCoupon(boolean sendCoupon) {
        isSendCoupon = sendCoupon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
