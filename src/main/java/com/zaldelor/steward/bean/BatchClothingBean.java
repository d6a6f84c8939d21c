/*
 * Describes one garment line in a batch, tying an order (orderId, orderNo, orderProId) to its
 * product, service, user, scan codes and separate store and factory statuses with their display
 * text. It extends BaseListBean of itself, so one parsed response carries msg, httpCode and a data
 * list of these entries in a single type. Reading getHttpCode therefore also raises the re-login
 * event on 401 or 403. The fields are plain mutable properties with no checks, and toString dumps
 * all of them on one line.
 */
package com.zaldelor.steward.bean;

public class BatchClothingBean extends BaseListBean<BatchClothingBean> {

    /**
     * factoryStatusText : 已到工厂
     * orderId : 12
     * orderProType : 1
     * pid : 1
     * storeStatus : 0
     * productName : 手织羊毛衫
     * storeStatusText :
     * outId : 0
     * storeLoseTime : null
     * storeName :
     * id : 4
     * factoryLoseTime : 1542941583709
     * orderNo : 8426126449432509
     * serviceName : 手洗
     * userId : 1
     * scanCode : 88************75
     * factoryStatus : 1
     * createTime : 1542873878129
     * pScanCode : 88************75
     * subtotal : 120
     * orderProId : 64
     * bindCode : null
     * proStatusText : null
     */

    private String factoryStatusText;
    private int orderId;
    private String userPhone;
    private int orderProType;
    private int pid;
    /**
     * Numeric status paired with storeStatusText for display, as factoryStatus is paired with
     * factoryStatusText; each is set on its own, and nothing here keeps a code and its text
     * consistent.
     */
    private int storeStatus;
    private String productName;
    private String storeStatusText;
    private int outId;
    /**
     * Typed Object, like bindCode and proStatusText, so any value the response holds is kept
     * without conversion; the sample above shows null, so callers must check or cast before use.
     */
    private Object storeLoseTime;
    private String storeName;
    private int id;
    /**
     * A long, not an int: the sample value 1542941583709 is above Integer.MAX_VALUE (2147483647)
     * and would not fit.
     */
    private long factoryLoseTime;
    /**
     * Kept as a String; the sample 8426126449432509 has 16 digits, too many for an int, and a
     * String keeps the digits exactly as received, leading zeros included.
     */
    private String orderNo;
    private String serviceName;
    private String userName;
    private int userId;
    private String scanCode;
    private int factoryStatus;
    /**
     * A long for the same reason as factoryLoseTime: the sample 1542873878129 exceeds the int
     * range.
     */
    private long createTime;
    /**
     * Its accessors are named getPScanCode and setPScanCode, capitalising the p after get and set.
     */
    private String pScanCode;
    /**
     * An int, so it cannot hold fractional amounts; the sample above shows 120.
     */
    private int subtotal;
    private int orderProId;
    private Object bindCode;
    private Object proStatusText;

    public String getFactoryStatusText() {
        return factoryStatusText;
    }

    public void setFactoryStatusText(String factoryStatusText) {
        this.factoryStatusText = factoryStatusText;
    }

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

    public int getOrderProType() {
        return orderProType;
    }

    public void setOrderProType(int orderProType) {
        this.orderProType = orderProType;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getStoreStatusText() {
        return storeStatusText;
    }

    public void setStoreStatusText(String storeStatusText) {
        this.storeStatusText = storeStatusText;
    }

    public int getOutId() {
        return outId;
    }

    public void setOutId(int outId) {
        this.outId = outId;
    }

    public Object getStoreLoseTime() {
        return storeLoseTime;
    }

    public void setStoreLoseTime(Object storeLoseTime) {
        this.storeLoseTime = storeLoseTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getFactoryLoseTime() {
        return factoryLoseTime;
    }

    public void setFactoryLoseTime(long factoryLoseTime) {
        this.factoryLoseTime = factoryLoseTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public int getFactoryStatus() {
        return factoryStatus;
    }

    public void setFactoryStatus(int factoryStatus) {
        this.factoryStatus = factoryStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPScanCode() {
        return pScanCode;
    }

    public void setPScanCode(String pScanCode) {
        this.pScanCode = pScanCode;
    }

    public int getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(int subtotal) {
        this.subtotal = subtotal;
    }

    public int getOrderProId() {
        return orderProId;
    }

    public void setOrderProId(int orderProId) {
        this.orderProId = orderProId;
    }

    public Object getBindCode() {
        return bindCode;
    }

    public void setBindCode(Object bindCode) {
        this.bindCode = bindCode;
    }

    public Object getProStatusText() {
        return proStatusText;
    }

    public void setProStatusText(Object proStatusText) {
        this.proStatusText = proStatusText;
    }

    @Override
    public String toString() {
        // Lists all 25 declared fields in declaration order on one line. String fields are wrapped
        // in single quotes, so a null one prints as 'null', while int, long and Object fields
        // print bare. The inherited msg, httpCode and data are not included.
        return "BatchClothingBean{" +
                "factoryStatusText='" + factoryStatusText + '\'' +
                ", orderId=" + orderId +
                ", userPhone='" + userPhone + '\'' +
                ", orderProType=" + orderProType +
                ", pid=" + pid +
                ", storeStatus=" + storeStatus +
                ", productName='" + productName + '\'' +
                ", storeStatusText='" + storeStatusText + '\'' +
                ", outId=" + outId +
                ", storeLoseTime=" + storeLoseTime +
                ", storeName='" + storeName + '\'' +
                ", id=" + id +
                ", factoryLoseTime=" + factoryLoseTime +
                ", orderNo='" + orderNo + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", userName='" + userName + '\'' +
                ", userId=" + userId +
                ", scanCode='" + scanCode + '\'' +
                ", factoryStatus=" + factoryStatus +
                ", createTime=" + createTime +
                ", pScanCode='" + pScanCode + '\'' +
                ", subtotal=" + subtotal +
                ", orderProId=" + orderProId +
                ", bindCode=" + bindCode +
                ", proStatusText=" + proStatusText +
                '}';
    }
}
