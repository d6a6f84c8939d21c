/*
 * Holds the data of one receipt: order, price, payment, customer, store, cabinet, pickup and
 * delivery fields, plus a list of payment rows (TradeOrder) and a list of item rows
 * (OrderProductListBean). Most members are plain get/set pairs over private fields with no checks.
 * A few getters instead derive display values, turning counts into labelled text and integer codes
 * into booleans. The price fields typed Integer stay null until set, while the int fields start at
 * 0. Both nested classes are static, so their objects can be built and used without a receipt.
 */
package com.zaldelor.steward.bean;

import android.text.TextUtils;

import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

/**
 * 描述：小票信息
 */

public class ReceiptBean extends BaseBean<ReceiptBean> {
    /**
     * userBalance : 余额
     * userCardNo : 会员卡号
     * takeAddress : 取件地址
     * isVipPrice : 1
     * orderNo : 订单号
     * wxCode : 用户微信二维码
     * orderPrice : 原价（分）
     * paymentPrice : 实付（分）
     * userRemark : 备注
     * createTime : 支付时间
     * discount : 折扣（分）
     * orderProductList : []
     * tradeOrderList
     * payMethodText : 储值卡
     * amount : 1300
     * refundPrice : 退款总额
     * couponAmt : 优惠（折扣券，满减券，现金券）
     * discountDesc : 折扣券
     * storeMark : 门店标识
     * mercName : 商户名称
     * storeName : 门店名称
     * storeAddress : 门店地址
     * cabinetName : 柜子名称
     * cabinetOrderNo : 柜子订单号
     */

    private String recordTime;
    /**
     * Plain int, so an unset discount reads as 0 rather than null, unlike the Integer price fields
     * below.
     */
    private int discount;
    /**
     * Kept as a raw int code. Unlike isModifyPrice and payStatus it has no boolean getter, so
     * callers compare the number themselves.
     */
    private int isVipPrice;//是否会员计费
    private String qrcode;
    private String sendAddress;
    /**
     * Held as text, not a number, so any sum or comparison with the int price fields needs parsing
     * first.
     */
    private String refundPrice;//退款金额
    private String discountDesc;
    /**
     * Its getter sits further down the class, next to the other price getters.
     */
    private int couponAmt;
    private String mercName;//商户名
    private String storeName;
    private String userCardNo;
    private String cabinetName;
    private String userName;
    private String orderNo;
    private String takeAddress;
    private String takeWorkName;//取件员名称
    private String proPriceDesc;
    private String billTip;
    /**
     * Written as an int but read back only through getIsModifyPrice, which turns it into a
     * boolean, so the stored code itself cannot be read from outside.
     */
    private int isModifyPrice;
    private String userRemark;
    /**
     * Same pattern as isModifyPrice: set as an int, read only as a boolean through getPayStatus.
     */
    private int payStatus;
    /**
     * Integer rather than int, so it is null until set, and unboxing a null value into an int
     * throws NullPointerException. The same holds for modifyPrice, paidPrice, paymentPrice and
     * valuationPrice.
     */
    private Integer orderPrice;
    private Integer modifyPrice;
    private Integer paidPrice;
    private Integer paymentPrice;//实付金额
    private String serviceTel;
    private String userPhone;
    /**
     * Stored as a long; the class does no formatting or conversion of it.
     */
    private long createTime;
    private int sendCarriage;
    private int takeCarriage;
    private int productCnt;
    private String cabinetOrderNo;
    private String userBalance;//用户余额
    private String wxCode;
    private String payStatusText;
    private String storeAddress;
    /**
     * Like clothCnt, it is read back only as labelled text, so no getter returns the bare count.
     */
    private int annexCnt;
    private int clothCnt;
    private Integer valuationPrice;//评估价
    private int takeMode;//取件方式
    private String takeModeText;
    private int sendMode;//寄件件方式
    private String sendWorkName;
    private String sendName;
    private String sendPhone;
    private String rfidNo;
    private String sendExpressType;
    private String takeExpressType;
    private String sendModeText;
    /**
     * Null until set. The getter hands back this same list object, so changes made through it show
     * up in the receipt.
     */
    private List<TradeOrder> tradeOrderList;
    private String storeMark;
    /**
     * Its accessors drop the "is" from the setter name: isShowOrderQrCode reads it and
     * setShowOrderQrCode writes it.
     */
    private boolean isShowOrderQrCode;
    private String mercLogo;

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

    public List<TradeOrder> getTradeOrderList() {
        return tradeOrderList;
    }

    public void setTradeOrderList(List<TradeOrder> tradeOrderList) {
        this.tradeOrderList = tradeOrderList;
    }

    public String getStoreMark() {
        return storeMark;
    }

    public void setStoreMark(String storeMark) {
        this.storeMark = storeMark;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getSendModeText() {
        return sendModeText;
    }

    public void setSendModeText(String sendModeText) {
        this.sendModeText = sendModeText;
    }

    public int getSendMode() {
        return sendMode;
    }

    public void setSendMode(int sendMode) {
        this.sendMode = sendMode;
    }

    public String getSendWorkName() {
        return sendWorkName;
    }

    public void setSendWorkName(String sendWorkName) {
        this.sendWorkName = sendWorkName;
    }

    public String getTakeExpressType() {
        return takeExpressType;
    }

    public void setTakeExpressType(String takeExpressType) {
        this.takeExpressType = takeExpressType;
    }

    public String getSendExpressType() {
        return sendExpressType;
    }

    public void setSendExpressType(String sendExpressType) {
        this.sendExpressType = sendExpressType;
    }

    public int getTakeMode() {
        return takeMode;
    }

    public void setTakeMode(int takeMode) {
        this.takeMode = takeMode;
    }

    public String getTakeWorkName() {
        return takeWorkName;
    }

    public void setTakeWorkName(String takeWorkName) {
        this.takeWorkName = takeWorkName;
    }

    public String getTakeModeText() {
        return takeModeText;
    }

    public void setTakeModeText(String takeModeText) {
        this.takeModeText = takeModeText;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getMercLogo() {
        return mercLogo;
    }

    public void setMercLogo(String mercLogo) {
        this.mercLogo = mercLogo;
    }

    public String getBillTip() {
        return billTip;
    }

    public void setBillTip(String billTip) {
        this.billTip = billTip;
    }

    public boolean isShowOrderQrCode() {
        return isShowOrderQrCode;
    }

    /**
     * The parameter name differs from the field, so the plain assignment writes the field without
     * needing this.
     */
    public void setShowOrderQrCode(boolean showOrderQrCode) {
        isShowOrderQrCode = showOrderQrCode;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    /**
     * Returns the raw code as stored; no mapping to a boolean is done here.
     */
    public int getIsVipPrice() {
        return isVipPrice;
    }

    public void setIsVipPrice(int isVipPrice) {
        this.isVipPrice = isVipPrice;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public void setCouponAmt(int couponAmt) {
        this.couponAmt = couponAmt;
    }

    public String getMercName() {
        return mercName;
    }

    public void setMercName(String mercName) {
        this.mercName = mercName;
    }

    /**
     * One entry of tradeOrderList. Its int fields start at 0 when never set, and it holds no
     * reference back to the receipt.
     */
    public static class TradeOrder {
        /**
         * payMethodText : 储值卡
         * amount : 1300
         */

        private String payMethodText;
        /**
         * Plain int, so an unset amount reads as 0, not null.
         */
        private int amount;
        private int modifyPrice;

        public String getPayMethodText() {
            return payMethodText;
        }

        public void setPayMethodText(String payMethodText) {
            this.payMethodText = payMethodText;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getModifyPrice() {
            return modifyPrice;
        }

        public void setModifyPrice(int modifyPrice) {
            this.modifyPrice = modifyPrice;
        }
    }

    /**
     * Reads the same field as getRecoredTime but returns it unchanged, without the CheckUtils
     * call.
     */
    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getRfidNo() {
        return rfidNo;
    }

    public void setRfidNo(String rfidNo) {
        this.rfidNo = rfidNo;
    }

    /**
     * Takes an Integer, so passing null puts the price back in its unset state.
     */
    public void setOrderPrice(Integer orderPrice) {
        this.orderPrice = orderPrice;
    }


    /**
     * One of two setPaidPrice overloads writing the same field. An int argument picks the int
     * version, while null or an Integer picks this one.
     */
    public void setPaidPrice(Integer paidPrice) {
        this.paidPrice = paidPrice;
    }

    public void setModifyPrice(Integer modifyPrice) {
        this.modifyPrice = modifyPrice;
    }

    public void setTakeCarriage(int takeCarriage) {
        this.takeCarriage = takeCarriage;
    }

    public void setSendCarriage(int sendCarriage) {
        this.sendCarriage = sendCarriage;
    }

    public void setIsModifyPrice(int isModifyPrice) {
        this.isModifyPrice = isModifyPrice;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setProPriceDesc(String proPriceDesc) {
        this.proPriceDesc = proPriceDesc;
    }

    public void setClothCnt(int clothCnt) {
        this.clothCnt = clothCnt;
    }

    public void setAnnexCnt(int annexCnt) {
        this.annexCnt = annexCnt;
    }

    public void setValuationPrice(Integer valuationPrice) {
        this.valuationPrice = valuationPrice;
    }

    /**
     * The field this writes is declared just below; Java allows fields after the methods that use
     * them.
     */
    public void setOrderProductList(List<OrderProductListBean> orderProductList) {
        this.orderProductList = orderProductList;
    }

    private List<OrderProductListBean> orderProductList;

    /**
     * Returns text, not the count: a count of 3 gives "衣物3件,". The trailing comma is part of the
     * result, so appending getAnnexCnt() for a count of 2 yields "衣物3件,附件2件".
     */
    public String getClothCnt() {
        return "衣物" + clothCnt + "件" + ",";
    }

    /**
     * Returns labelled text with no trailing comma. A count of 0 still gives "附件0件" rather than an
     * empty string.
     */
    public String getAnnexCnt() {
        return "附件" + annexCnt + "件";
    }

    /**
     * Derives a flag from discountDesc alone: it is true exactly when
     * CheckUtils.isEmpty(discountDesc) is false. The discount field is not read, so a nonzero
     * discount with no description still gives false.
     */
    public boolean getDiscountType() {
        return !CheckUtils.isEmpty(discountDesc);
    }

    public String getProPriceDesc() {
        return proPriceDesc;
    }

    /**
     * May return null; see the note on the orderPrice field.
     */
    public Integer getOrderPrice() {
        return orderPrice;
    }

    public String getUserRemark() {
        return userRemark;
    }

    /**
     * Plain int getter that returns 0 when never set.
     */
    public int getCouponAmt() {
        return couponAmt;
    }

    public Integer getModifyPrice() {
        return modifyPrice;
    }

    public int getTakeCarriage() {
        return takeCarriage;
    }

    public int getSendCarriage() {
        return sendCarriage;
    }

    public Integer getValuationPrice() {
        return valuationPrice;
    }

    /**
     * Gives true only when the stored code is exactly 1. For example, 1 gives true while 0, 2 or
     * -1 give false. The getter returns boolean while the setter takes int, so the two do not form
     * a matching property pair.
     */
    public boolean getIsModifyPrice() {
        boolean isModifyPrices = false;
        if (!CheckUtils.isNull(isModifyPrice) && isModifyPrice == 1) {
            isModifyPrices = true;
        }
        return isModifyPrices;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCabinetOrderNo() {
        return cabinetOrderNo;
    }

    public void setCabinetOrderNo(String cabinetOrderNo) {
        this.cabinetOrderNo = cabinetOrderNo;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public void setProductCnt(int productCnt) {
        this.productCnt = productCnt;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }


    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Returns whatever CheckUtils.isEmptyString produces for recordTime, so its result can differ
     * from getRecordTime, which returns the raw value.
     */
    public String getRecoredTime() {
        return CheckUtils.isEmptyString(recordTime);
    }

    public String getUserCardNo() {
        return userCardNo;
    }

    public void setUserCardNo(String userCardNo) {
        this.userCardNo = userCardNo;
    }

    /**
     * Writes the same recordTime field as setRecordTime, so the two setters are interchangeable.
     */
    public void setRecoredTime(String recoredTime) {
        this.recordTime = recoredTime;
    }


    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(Integer paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    /**
     * Returns the boxed value, so it is null when neither setPaidPrice overload has run or when
     * null was passed.
     */
    public Integer getPaidPrice() {
        return paidPrice;
    }

    /**
     * Int overload of setPaidPrice. The value is boxed to Integer on assignment, so this path can
     * never store null.
     */
    public void setPaidPrice(int paidPrice) {
        this.paidPrice = paidPrice;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }


    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    /**
     * Maps the int status to a boolean: 1 gives true, and any other value, including the default
     * 0, gives false.
     */
    public boolean getPayStatus() {
        return payStatus == 1;
    }


    /**
     * Returns the stored list itself, or null if setOrderProductList was never called.
     */
    public List<OrderProductListBean> getOrderProductList() {
        return orderProductList;
    }



    /**
     * One entry of orderProductList. Every member is a plain get/set pair except getTranTypeStr,
     * which replaces a missing value.
     */
    public static class OrderProductListBean {
        /**
         * count : 1
         * vipServiceAmt : 1
         * storeShelfNo :
         * tranTypeStr :
         * serviceAmt : 1000
         * colorDesc : 深灰色
         * discount : 0
         * bindCode : 4444
         * addServiceDesc : 1000.00
         * bindAliasCode :
         * type : 1
         * no : 1
         * flawDesc : 轻微质损
         * subtotal : 1000
         * hasRefund : 0
         * productName : cs產品自定義
         * tranNum : 01A
         * effectDesc :
         * annexDesc :
         * scanCode :
         * chgRemark : 费用调整备注
         */

        private String count;
        private String vipServiceAmt;
        private String storeShelfNo;
        private String tranTypeStr;
        private int serviceAmt;
        private String colorDesc;
        private int discount;
        private String bindCode;
        private String addServiceDesc;
        private String bindAliasCode;
        private int type;
        private int no;
        private String flawDesc;
        private int subtotal;
        private int hasRefund;
        private String productName;
        private String tranNum;
        /**
         * Typed Object, so it holds whatever value it is given, and callers must check its type
         * before use.
         */
        private Object effectDesc;
        private String annexDesc;
        private String scanCode;
        private String serviceName;
        private String chgRemark;

        public String getChgRemark() {
            return chgRemark;
        }

        public void setChgRemark(String chgRemark) {
            this.chgRemark = chgRemark;
        }

        public String getBindCode() {
            return bindCode;
        }

        public void setBindCode(String bindCode) {
            this.bindCode = bindCode;
        }

        public String getBindAliasCode() {
            return bindAliasCode;
        }

        public void setBindAliasCode(String bindAliasCode) {
            this.bindAliasCode = bindAliasCode;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getVipServiceAmt() {
            return vipServiceAmt;
        }

        public void setVipServiceAmt(String vipServiceAmt) {
            this.vipServiceAmt = vipServiceAmt;
        }

        public String getStoreShelfNo() {
            return storeShelfNo;
        }

        public void setStoreShelfNo(String storeShelfNo) {
            this.storeShelfNo = storeShelfNo;
        }

        /**
         * Treats null and "" alike through TextUtils.isEmpty and returns "". When the field was
         * null it also writes "" into it, so later reads within the class see "" rather than null.
         */
        public String getTranTypeStr() {
            if (TextUtils.isEmpty(tranTypeStr)) {
                tranTypeStr = "";
                return "";
            }
            return tranTypeStr;
        }

        public void setTranTypeStr(String tranTypeStr) {
            this.tranTypeStr = tranTypeStr;
        }

        public int getHasRefund() {
            return hasRefund;
        }

        public void setHasRefund(int hasRefund) {
            this.hasRefund = hasRefund;
        }

        public int getServiceAmt() {
            return serviceAmt;
        }

        public void setServiceAmt(int serviceAmt) {
            this.serviceAmt = serviceAmt;
        }

        /**
         * Plain int that is 0 when never set.
         */
        public int getNo() {
            return no;
        }


        public void setNo(int no) {
            this.no = no;
        }

        public String getColorDesc() {
            return colorDesc;
        }

        public void setColorDesc(String colorDesc) {
            this.colorDesc = colorDesc;
        }


        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public String getAddServiceDesc() {
            return addServiceDesc;
        }

        public void setAddServiceDesc(String addServiceDesc) {
            this.addServiceDesc = addServiceDesc;
        }


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(int subtotal) {
            this.subtotal = subtotal;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getFlawDesc() {
            return flawDesc;
        }

        public void setFlawDesc(String flawDesc) {
            this.flawDesc = flawDesc;
        }

        public String getTranNum() {
            return tranNum;
        }

        public void setTranNum(String tranNum) {
            this.tranNum = tranNum;
        }

        public Object getEffectDesc() {
            return effectDesc;
        }

        public void setEffectDesc(Object effectDesc) {
            this.effectDesc = effectDesc;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getAnnexDesc() {
            return annexDesc;
        }

        public void setAnnexDesc(String annexDesc) {
            this.annexDesc = annexDesc;
        }

        public String getScanCode() {
            return scanCode;
        }

        public void setScanCode(String scanCode) {
            this.scanCode = scanCode;
        }
    }


}
