/*
 * Plain data holder for an order's pickup or self-send details, customer identity, product list
 * and status texts, with one getter and one setter per field. Nothing is derived or validated:
 * every value is stored and returned exactly as given, and the list setter keeps the caller's list
 * reference rather than a copy.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * No setter here checks any other field, so paired values such as sendMode and sendModeText, or
 * payStatusText and statusText, can disagree when they are set separately.
 */
public class OrderInformationBean extends BaseBean<OrderInformationBean> {

    //线下/线上订单
    private int grade;
    //上门取件/自送
    private int sendMode;
    //取件人
    private String sendName;
    //取件人电话
    private String sendPhone;
    //用户ID
    private String userId;
    //取件地址
    private String sendAddress;
    //代取/自送单号
    private String takeExpressNo;
    //快递类型(普通快递等)
    private String takeExpressTypeText;
    //自送单号
    private String sendExpressNo;
    //自送快递类型
    private String sendExpressTypeText;
    //自送件数
    private String sendParcelCnt;
    //自送物品重量
    private String sendWeight;
    //创建时间
    private Long sendCreateTime;
    //订单号
    private String orderNo;
    //送达方式
    private String sendModeText;
    //产品件数
    private int proCnt;
    //订单ID
    private int orderId;
    //用户手机号
    private String userPhone;
    //联盟名称
    private String unionName;
    //用户名
    private String userName;
    //附件数量
    private int annexCnt;
    //支付分
    private int paymentPrice;
    //支付状态
    private String payStatusText;
    //录入方式
    private String takeModeText;
    //订单状态
    private String statusText;
    //用户余额
    private int userBalance;
    //用户身份
    private String userGroup;

    /**
     * Holds whatever list reference was passed to setProductList, or null if it was never set;
     * getProductList hands back that same reference, so a caller's later changes to the list show
     * up here.
     */
    private List<ProductListBean> productList;

    /**
     * Stored as a raw int with no range check; which numbers mean online or offline is not decided
     * here, and a value that was never set reads as 0.
     */
    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getSendMode() {
        return sendMode;
    }

    public void setSendMode(int sendMode) {
        this.sendMode = sendMode;
    }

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

    /**
     * Kept as a String here, while orderId below is an int, so the two identifiers need different
     * handling when they are compared or converted.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getTakeExpressNo() {
        return takeExpressNo;
    }

    public void setTakeExpressNo(String takeExpressNo) {
        this.takeExpressNo = takeExpressNo;
    }

    public String getTakeExpressTypeText() {
        return takeExpressTypeText;
    }

    public void setTakeExpressTypeText(String takeExpressTypeText) {
        this.takeExpressTypeText = takeExpressTypeText;
    }

    public String getSendExpressNo() {
        return sendExpressNo;
    }

    public void setSendExpressNo(String sendExpressNo) {
        this.sendExpressNo = sendExpressNo;
    }

    public String getSendExpressTypeText() {
        return sendExpressTypeText;
    }

    public void setSendExpressTypeText(String sendExpressTypeText) {
        this.sendExpressTypeText = sendExpressTypeText;
    }

    /**
     * Returns the count as stored text, not a number; callers that do arithmetic must parse it and
     * handle null or non-numeric text themselves.
     */
    public String getSendParcelCnt() {
        return sendParcelCnt;
    }

    public void setSendParcelCnt(String sendParcelCnt) {
        this.sendParcelCnt = sendParcelCnt;
    }

    /**
     * Weight is also text, with no unit or format imposed here, so the same parsing care applies
     * as for the parcel count.
     */
    public String getSendWeight() {
        return sendWeight;
    }

    public void setSendWeight(String sendWeight) {
        this.sendWeight = sendWeight;
    }

    /**
     * Returns the boxed Long as stored, which stays null when no time was set; unboxing that null
     * into a long throws NullPointerException.
     */
    public Long getSendCreateTime() {
        return sendCreateTime;
    }

    public void setSendCreateTime(Long sendCreateTime) {
        this.sendCreateTime = sendCreateTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSendModeText() {
        return sendModeText;
    }

    public void setSendModeText(String sendModeText) {
        this.sendModeText = sendModeText;
    }

    public int getProCnt() {
        return proCnt;
    }

    public void setProCnt(int proCnt) {
        this.proCnt = proCnt;
    }

    /**
     * Defaults to 0 when never set, and that default cannot be told apart from a real 0.
     */
    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUnionName() {
        return unionName;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getAnnexCnt() {
        return annexCnt;
    }

    public void setAnnexCnt(int annexCnt) {
        this.annexCnt = annexCnt;
    }

    /**
     * Raw int, not converted or formatted here; like userBalance it reads as 0 when the source
     * supplied no value.
     */
    public int getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(int paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public String getTakeModeText() {
        return takeModeText;
    }

    public void setTakeModeText(String takeModeText) {
        this.takeModeText = takeModeText;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(int userBalance) {
        this.userBalance = userBalance;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }
}
