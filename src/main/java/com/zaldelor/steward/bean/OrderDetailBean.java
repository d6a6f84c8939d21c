/*
 * Holds the detail of one order as a mutable bean and carries it between Android components
 * through a Parcel. Values arrive through setters or through the protected Parcel constructor.
 * writeToParcel and that constructor walk the same fields in one fixed sequence, and they must
 * stay in step for an object to be rebuilt correctly. Two nested Parcelable types, UserInfoBean
 * and StatusListBean, hold the customer record and the status history. Each is flattened inside
 * the outer parcel by its own writeToParcel and rebuilt by its own CREATOR. Some getters pass raw
 * strings through CheckUtils.isEmptyString, and getIsFeeCarriage turns a stored int flag into a
 * boolean, so a getter does not always return the stored value.
 */
package com.zaldelor.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldelor.steward.util.CheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed BaseBean combined with Parcelable. The Parcelable contract is met entirely here by
 * describeContents, writeToParcel, the protected Parcel constructor and the public CREATOR.
 */
public class OrderDetailBean extends BaseBean<OrderDetailBean> implements Parcelable {
    /**
     * Declared first, but written to the parcel near the very end, after factoryTransNo; field
     * declaration order has no effect on parcel order. Only a getter exists, and within this class
     * only the Parcel constructor assigns it.
     */
    private boolean isEnableBindCode;
    private boolean isEnableStockIn;
    /**
     * Held as Integer rather than int, so an absent value can stay null. writeValue and readValue
     * carry that null across a parcel, whereas the int fields always come back as a number, 0 by
     * default.
     */
    private Integer discount;
    private int mercId;
    /**
     * Nested customer record. It may be null; writeParcelable and readParcelable keep a null as
     * null, and a non-null value is flattened by UserInfoBean's own writeToParcel.
     */
    private UserInfoBean userInfo;
    private String payLockTime;
    private int couponAmt;
    private String actualSendTime;
    private boolean isCanceled;
    private String sendDate;
    private String takeTimeEnd;
    private int cityId;
    private boolean isEnablePay;
    /**
     * Integer field, but setModifyPrice takes an int and autoboxes it. Once that setter has run
     * the value can no longer be null; only the Parcel constructor can still leave it null.
     */
    private Integer modifyPrice;
    private int mode;
    private boolean isEnableCancel;
    private boolean isEnablePrint;
    private boolean isEnableUpdateTransNo;
    private int id;
    private int sendMode;
    private int refundPrice;
    private String takeWorkId;
    private String takeWorkName;
    private boolean isEnableDestroy;
    private String orderNo;
    /**
     * Written with writeTypedList and rebuilt with StringBean.CREATOR. Element classes are not
     * recorded in the parcel, so every element must be a StringBean for the read side to match.
     */
    private ArrayList<StringBean> mClothlist;
    private String sendModeText;
    private boolean isEnableRefund;
    private String takePhone;
    /**
     * Unlike the other price fields, which are int or Integer, this one is a String. It travels
     * with writeString, and any arithmetic on it must first parse it.
     */
    private String payablePrice;
    private int priority;
    private int paidPrice;
    private String sendAddress;
    private String sendTimeStart;
    /**
     * Int flag kept apart from the modifyPrice amount. This class attaches no meaning to its
     * values; it stores and parcels it as a plain int.
     */
    private int isModifyPrice;
    private String sendWorkPhone;
    private String takeName;
    /**
     * Primitive int, while setTakeCarriage accepts an Integer. The setter unboxes on assignment,
     * so passing null throws NullPointerException instead of storing an empty value.
     */
    private int takeCarriage;
    private int sendCarriage;
    private String sendWorkId;
    private String originText;
    private int takeMode;
    private String remark;
    private String takeWorkPhone;
    private String payStatusText;
    private String proPriceDesc;
    private String remarkJson;//备注json
    private int statusVal;
    private String takeModeText;
    private boolean isEnableComplete;
    private String sendWorkName;
    private String storeName;
    private Integer orderPrice;
    private String takeAddress;
    private String sendTimeEnd;
    private String takeDate;
    private String business;
    private String sendName;
    private String expTime;
    private boolean isEnableSign;
    private String storeId;
    private String transNo;
    private String userId;
    private String takeWorkImg;
    private Integer paymentPrice;
    private String userRemark;
    /**
     * Kept as a long, like actualTakeTime, while the other time fields are Strings. It is written
     * with writeLong, so the read side must use readLong at the same position.
     */
    private long createTime;
    private String statusText;
    private String sendPhone;
    private String takeTimeStart;
    private String sendWorkImg;
    private int createCnt;
    private String takeWorkCode;
    private long actualTakeTime;
    private int payStatus;
    private String sendWorkCode;
    private String modeText;
    /**
     * Declared as a List, but the Parcel constructor always rebuilds it as an ArrayList through
     * createTypedArrayList, or as null when a null list was written.
     */
    private List<StatusListBean> statusList;
    private int valuationType;//计价类型
    private int isFeeCarriage;//是否收运费:[1:'否'] ,[0:'是']
    /**
     * Nullable Integer with only a getter. It is parcelled through writeValue, so null survives a
     * round trip.
     */
    private Integer valuationPrice;
    private int isVipPrice;//是否设置公斤计价差异价格
    private String factoryTransNo;//工厂平台的流水号
    private boolean isEnableUpdateFactoryTransNo;//是否允许添加或修改流水

    public String getRemarkJson() {
        return remarkJson;
    }

    public int getIsVipPrice() {
        return isVipPrice;
    }

    public void setIsVipPrice(int isVipPrice) {
        this.isVipPrice = isVipPrice;
    }

    /**
     * Reads the same field as isIsEnableSign; the two accessor pairs are interchangeable views of
     * one flag.
     */
    public boolean isEnableSign() {
        return isEnableSign;
    }

    /**
     * Writes the same field as setIsEnableSign, so the last call of either setter wins.
     */
    public void setEnableSign(boolean enableSign) {
        isEnableSign = enableSign;
    }

    public String getFactoryTransNo() {
        return factoryTransNo;
    }

    public void setFactoryTransNo(String factoryTransNo) {
        this.factoryTransNo = factoryTransNo;
    }

    public boolean isEnableUpdateFactoryTransNo() {
        return isEnableUpdateFactoryTransNo;
    }

    public void setEnableUpdateFactoryTransNo(boolean enableUpdateFactoryTransNo) {
        isEnableUpdateFactoryTransNo = enableUpdateFactoryTransNo;
    }

    public boolean isEnableBindCode() {
        return isEnableBindCode;
    }

    public boolean isEnableStockIn() {
        return isEnableStockIn;
    }

    public boolean isEnableUpdateTransNo() {
        return isEnableUpdateTransNo;
    }

    public Integer getValuationPrice() {
        return valuationPrice;
    }

    public int getValuationType() {
        return valuationType;
    }

    public void setValuationType(int valuationType) {
        this.valuationType = valuationType;
    }

    /**
     * Returns true only when the stored int equals 0. For example, 0 gives true, 1 gives false,
     * and an unexpected 2 also gives false. A bean made with the no-argument constructor holds 0
     * and so reports true until setIsFeeCarriage is called with something else.
     */
    public boolean getIsFeeCarriage() {
        boolean isOpenCarriage = false;
        if (isFeeCarriage == 0) {
            isOpenCarriage = true;
        }
        return isOpenCarriage;
    }

    /**
     * Stores the raw int with no range check. writeToParcel also sends this raw int, not the
     * boolean that getIsFeeCarriage derives from it.
     */
    public void setIsFeeCarriage(int isFeeCarriage) {
        this.isFeeCarriage = isFeeCarriage;
    }

    /**
     * Returns the field reference itself, not a copy. Changes a caller makes to the list show up
     * in this bean and in any later writeToParcel.
     */
    public ArrayList<StringBean> getmClothlist() {
        return mClothlist;
    }

    /**
     * Keeps the caller's list by reference. A null list is allowed and is parcelled as null.
     */
    public void setmClothlist(ArrayList<StringBean> mClothlist) {
        this.mClothlist = mClothlist;
    }

    public int getCreateCnt() {
        return createCnt;
    }

    /**
     * Nullable, since it comes from an Integer field. Callers that unbox the result into an int
     * throw NullPointerException when nothing was set.
     */
    public Integer getDiscount() {
        return discount;
    }

    public int getMercId() {
        return mercId;
    }

    public void setMercId(int mercId) {
        this.mercId = mercId;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getPayLockTime() {
        return payLockTime;
    }

    public void setPayLockTime(String payLockTime) {
        this.payLockTime = payLockTime;
    }

    public int getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(int couponAmt) {
        this.couponAmt = couponAmt;
    }

    public String getActualSendTime() {
        return actualSendTime;
    }

    public void setActualSendTime(String actualSendTime) {
        this.actualSendTime = actualSendTime;
    }

    public boolean isIsCanceled() {
        return isCanceled;
    }

    public void setIsCanceled(boolean isCanceled) {
        this.isCanceled = isCanceled;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getTakeTimeEnd() {
        return takeTimeEnd;
    }

    public void setTakeTimeEnd(String takeTimeEnd) {
        this.takeTimeEnd = takeTimeEnd;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public boolean isIsEnablePay() {
        return isEnablePay;
    }

    public void setIsEnablePay(boolean isEnablePay) {
        this.isEnablePay = isEnablePay;
    }

    /**
     * May return null only when the value came from a parcel or was never set. After
     * setModifyPrice it is always non-null.
     */
    public Integer getModifyPrice() {
        return modifyPrice;
    }

    /**
     * Autoboxes the int into the Integer field, so null cannot be stored through this setter.
     */
    public void setModifyPrice(int modifyPrice) {
        this.modifyPrice = modifyPrice;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isIsEnableCancel() {
        return isEnableCancel;
    }

    public void setIsEnableCancel(boolean isEnableCancel) {
        this.isEnableCancel = isEnableCancel;
    }

    public boolean isIsEnablePrint() {
        return isEnablePrint;
    }

    public void setIsEnablePrint(boolean isEnablePrint) {
        this.isEnablePrint = isEnablePrint;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSendMode() {
        return sendMode;
    }

    public void setSendMode(int sendMode) {
        this.sendMode = sendMode;
    }

    public int getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(int refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getTakeWorkId() {
        return takeWorkId;
    }

    public void setTakeWorkId(String takeWorkId) {
        this.takeWorkId = takeWorkId;
    }

    public String getTakeWorkName() {
        return takeWorkName;
    }

    public void setTakeWorkName(String takeWorkName) {
        this.takeWorkName = takeWorkName;
    }

    public boolean isIsEnableDestroy() {
        return isEnableDestroy;
    }

    public void setIsEnableDestroy(boolean isEnableDestroy) {
        this.isEnableDestroy = isEnableDestroy;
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

    public boolean isIsEnableRefund() {
        return isEnableRefund;
    }

    public void setIsEnableRefund(boolean isEnableRefund) {
        this.isEnableRefund = isEnableRefund;
    }

    /**
     * Returns CheckUtils.isEmptyString(takePhone), not the raw field. writeToParcel sends the raw
     * field, so a parcel round trip keeps the raw value, and the helper is applied again on each
     * call after rebuilding.
     */
    public String getTakePhone() {
        return CheckUtils.isEmptyString(takePhone);
    }

    public void setTakePhone(String takePhone) {
        this.takePhone = takePhone;
    }

    public String getPayablePrice() {
        return payablePrice;
    }

    public void setPayablePrice(String payablePrice) {
        this.payablePrice = payablePrice;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPaidPrice() {
        return paidPrice;
    }

    public void setPaidPrice(int paidPrice) {
        this.paidPrice = paidPrice;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getSendTimeStart() {
        return sendTimeStart;
    }

    public void setSendTimeStart(String sendTimeStart) {
        this.sendTimeStart = sendTimeStart;
    }

    public int getIsModifyPrice() {
        return isModifyPrice;
    }

    public void setIsModifyPrice(int isModifyPrice) {
        this.isModifyPrice = isModifyPrice;
    }

    public String getSendWorkPhone() {
        return sendWorkPhone;
    }

    public void setSendWorkPhone(String sendWorkPhone) {
        this.sendWorkPhone = sendWorkPhone;
    }

    /**
     * Passes the raw takeName through CheckUtils.isEmptyString in the same way as getTakePhone;
     * the parcel still carries the unprocessed field.
     */
    public String getTakeName() {
        return CheckUtils.isEmptyString(takeName);
    }

    public void setTakeName(String takeName) {
        this.takeName = takeName;
    }

    public int getTakeCarriage() {
        return takeCarriage;
    }

    /**
     * The Integer parameter is unboxed into the int field, so null throws NullPointerException
     * here.
     */
    public void setTakeCarriage(Integer takeCarriage) {
        this.takeCarriage = takeCarriage;
    }

    public int getSendCarriage() {
        return sendCarriage;
    }

    /**
     * Same unboxing as setTakeCarriage: a null argument throws instead of storing anything.
     */
    public void setSendCarriage(Integer sendCarriage) {
        this.sendCarriage = sendCarriage;
    }

    public String getSendWorkId() {
        return sendWorkId;
    }

    public void setSendWorkId(String sendWorkId) {
        this.sendWorkId = sendWorkId;
    }

    public String getOriginText() {
        return originText;
    }

    public void setOriginText(String originText) {
        this.originText = originText;
    }

    public int getTakeMode() {
        return takeMode;
    }

    public void setTakeMode(int takeMode) {
        this.takeMode = takeMode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTakeWorkPhone() {
        return takeWorkPhone;
    }

    public void setTakeWorkPhone(String takeWorkPhone) {
        this.takeWorkPhone = takeWorkPhone;
    }

    public String getPayStatusText() {
        return payStatusText;
    }

    public void setPayStatusText(String payStatusText) {
        this.payStatusText = payStatusText;
    }

    public String getProPriceDesc() {
        return proPriceDesc;
    }

    public void setProPriceDesc(String proPriceDesc) {
        this.proPriceDesc = proPriceDesc;
    }

    public int getStatusVal() {
        return statusVal;
    }

    public void setStatusVal(int statusVal) {
        this.statusVal = statusVal;
    }

    public String getTakeModeText() {
        return takeModeText;
    }

    public void setTakeModeText(String takeModeText) {
        this.takeModeText = takeModeText;
    }

    public boolean isIsEnableComplete() {
        return isEnableComplete;
    }

    public void setIsEnableComplete(boolean isEnableComplete) {
        this.isEnableComplete = isEnableComplete;
    }

    public String getSendWorkName() {
        return sendWorkName;
    }

    public void setSendWorkName(String sendWorkName) {
        this.sendWorkName = sendWorkName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Nullable result. Only the Parcel constructor, or never setting it, can leave the field null,
     * because setOrderPrice takes an int.
     */
    public Integer getOrderPrice() {
        return orderPrice;
    }

    /**
     * The int argument is autoboxed, so after this call getOrderPrice never returns null.
     */
    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getSendTimeEnd() {
        return sendTimeEnd;
    }

    public void setSendTimeEnd(String sendTimeEnd) {
        this.sendTimeEnd = sendTimeEnd;
    }

    public String getTakeDate() {
        return takeDate;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getExpTime() {
        return expTime;
    }

    public void setExpTime(String expTime) {
        this.expTime = expTime;
    }

    /**
     * Second accessor for the isEnableSign field, equivalent to isEnableSign().
     */
    public boolean isIsEnableSign() {
        return isEnableSign;
    }

    /**
     * Second setter for the isEnableSign field, equivalent to setEnableSign.
     */
    public void setIsEnableSign(boolean isEnableSign) {
        this.isEnableSign = isEnableSign;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Routes the raw transNo through CheckUtils.isEmptyString on every read, while the parcel
     * keeps the raw string.
     */
    public String getTransNo() {
        return CheckUtils.isEmptyString(transNo);
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTakeWorkImg() {
        return takeWorkImg;
    }

    public void setTakeWorkImg(String takeWorkImg) {
        this.takeWorkImg = takeWorkImg;
    }

    /**
     * Returns the Integer as stored; null passes straight through to the caller.
     */
    public Integer getPaymentPrice() {
        return paymentPrice;
    }

    /**
     * Unlike setOrderPrice and setModifyPrice, this setter takes an Integer, so it can store null.
     */
    public void setPaymentPrice(Integer paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getTakeTimeStart() {
        return takeTimeStart;
    }

    public void setTakeTimeStart(String takeTimeStart) {
        this.takeTimeStart = takeTimeStart;
    }

    public String getSendWorkImg() {
        return sendWorkImg;
    }

    public void setSendWorkImg(String sendWorkImg) {
        this.sendWorkImg = sendWorkImg;
    }

    public String getTakeWorkCode() {
        return takeWorkCode;
    }

    public void setTakeWorkCode(String takeWorkCode) {
        this.takeWorkCode = takeWorkCode;
    }

    public long getActualTakeTime() {
        return actualTakeTime;
    }

    public void setActualTakeTime(long actualTakeTime) {
        this.actualTakeTime = actualTakeTime;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getSendWorkCode() {
        return sendWorkCode;
    }

    public void setSendWorkCode(String sendWorkCode) {
        this.sendWorkCode = sendWorkCode;
    }

    public String getModeText() {
        return modeText;
    }

    public void setModeText(String modeText) {
        this.modeText = modeText;
    }

    /**
     * Returns the live list, so edits by the caller change this bean's state and what the next
     * writeToParcel writes.
     */
    public List<StatusListBean> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<StatusListBean> statusList) {
        this.statusList = statusList;
    }

    /**
     * Leaves every field at its Java default: ints and longs 0, booleans false, references null.
     * Because isFeeCarriage starts at 0, getIsFeeCarriage reports true on a fresh bean.
     */
    public OrderDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as one byte, 1 for true and 0 for false; the read side treats any
        // non-zero byte as true.
        dest.writeByte(this.isEnableStockIn ? (byte) 1 : (byte) 0);
        // writeValue records a type tag before the Integer, or a null tag when the field is null.
        // This is what lets a nullable Integer round-trip, unlike writeInt.
        dest.writeValue(this.discount);
        dest.writeInt(this.mercId);
        // Writes the nested class name and then UserInfoBean's own fields, passing flags through.
        // A null userInfo is recorded as null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.payLockTime);
        dest.writeInt(this.couponAmt);
        dest.writeString(this.actualSendTime);
        dest.writeByte(this.isCanceled ? (byte) 1 : (byte) 0);
        dest.writeString(this.sendDate);
        dest.writeString(this.takeTimeEnd);
        dest.writeInt(this.cityId);
        dest.writeByte(this.isEnablePay ? (byte) 1 : (byte) 0);
        dest.writeValue(this.modifyPrice);
        dest.writeInt(this.mode);
        dest.writeByte(this.isEnableCancel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnablePrint ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnableUpdateTransNo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
        dest.writeInt(this.sendMode);
        dest.writeInt(this.refundPrice);
        dest.writeString(this.takeWorkId);
        dest.writeString(this.takeWorkName);
        dest.writeByte(this.isEnableDestroy ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderNo);
        // writeTypedList writes the element count followed by each element's fields, without class
        // names, or -1 when the list is null. The read side must therefore supply
        // StringBean.CREATOR explicitly.
        dest.writeTypedList(this.mClothlist);
        dest.writeString(this.sendModeText);
        dest.writeByte(this.isEnableRefund ? (byte) 1 : (byte) 0);
        // Writes the raw field, not getTakePhone(), so the CheckUtils processing never ends up in
        // the parcel.
        dest.writeString(this.takePhone);
        dest.writeString(this.payablePrice);
        dest.writeInt(this.priority);
        dest.writeInt(this.paidPrice);
        dest.writeString(this.sendAddress);
        dest.writeString(this.sendTimeStart);
        dest.writeInt(this.isModifyPrice);
        dest.writeString(this.sendWorkPhone);
        dest.writeString(this.takeName);
        dest.writeInt(this.takeCarriage);
        dest.writeInt(this.sendCarriage);
        dest.writeString(this.sendWorkId);
        dest.writeString(this.originText);
        dest.writeInt(this.takeMode);
        dest.writeString(this.remark);
        dest.writeString(this.takeWorkPhone);
        dest.writeString(this.payStatusText);
        dest.writeString(this.proPriceDesc);
        dest.writeInt(this.statusVal);
        dest.writeString(this.takeModeText);
        dest.writeByte(this.isEnableComplete ? (byte) 1 : (byte) 0);
        dest.writeString(this.sendWorkName);
        dest.writeString(this.storeName);
        dest.writeValue(this.orderPrice);
        dest.writeString(this.takeAddress);
        dest.writeString(this.sendTimeEnd);
        dest.writeString(this.takeDate);
        dest.writeString(this.business);
        dest.writeString(this.sendName);
        dest.writeString(this.expTime);
        dest.writeByte(this.isEnableSign ? (byte) 1 : (byte) 0);
        dest.writeString(this.storeId);
        dest.writeString(this.transNo);
        dest.writeString(this.userId);
        dest.writeString(this.takeWorkImg);
        dest.writeValue(this.paymentPrice);
        dest.writeString(this.userRemark);
        // createTime is a long and must be read back with readLong. Reading it as an int would
        // consume only part of it and shift every later field.
        dest.writeLong(this.createTime);
        dest.writeString(this.statusText);
        dest.writeString(this.sendPhone);
        dest.writeString(this.takeTimeStart);
        dest.writeString(this.sendWorkImg);
        dest.writeInt(this.createCnt);
        dest.writeString(this.takeWorkCode);
        dest.writeLong(this.actualTakeTime);
        dest.writeInt(this.payStatus);
        dest.writeString(this.sendWorkCode);
        dest.writeString(this.modeText);
        // Uses the same typed-list scheme as mClothlist; each StatusListBean writes its own eight
        // fields in its own order.
        dest.writeTypedList(this.statusList);
        dest.writeInt(this.valuationType);
        // Sends the raw int flag, so values other than 0 and 1 survive the round trip unchanged.
        dest.writeInt(this.isFeeCarriage);
        dest.writeValue(this.valuationPrice);
        dest.writeString(this.factoryTransNo);
        // The fields from factoryTransNo onward sit at the end of the sequence. The constructor
        // reads them last in exactly this order, ending with isVipPrice.
        dest.writeByte(this.isEnableBindCode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnableUpdateFactoryTransNo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isVipPrice);
    }

    /**
     * Called only through CREATOR. It consumes the parcel strictly in writeToParcel's order, since
     * Parcel reads are positional and carry no field names.
     */
    protected OrderDetailBean(Parcel in) {
        this.isEnableStockIn = in.readByte() != 0;
        // readValue returns Object, and the cast assumes that an Integer or null was written at
        // this position, as writeValue(discount) guarantees.
        this.discount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mercId = in.readInt();
        // The UserInfoBean class loader is supplied so the class name written by writeParcelable
        // can be resolved to its CREATOR.
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.payLockTime = in.readString();
        this.couponAmt = in.readInt();
        this.actualSendTime = in.readString();
        this.isCanceled = in.readByte() != 0;
        this.sendDate = in.readString();
        this.takeTimeEnd = in.readString();
        this.cityId = in.readInt();
        this.isEnablePay = in.readByte() != 0;
        this.modifyPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mode = in.readInt();
        this.isEnableCancel = in.readByte() != 0;
        this.isEnablePrint = in.readByte() != 0;
        this.isEnableUpdateTransNo = in.readByte() != 0;
        this.id = in.readInt();
        this.sendMode = in.readInt();
        this.refundPrice = in.readInt();
        this.takeWorkId = in.readString();
        this.takeWorkName = in.readString();
        this.isEnableDestroy = in.readByte() != 0;
        this.orderNo = in.readString();
        // Rebuilds a new ArrayList by calling StringBean.CREATOR once per element. It returns null
        // when writeTypedList recorded a null list as -1.
        this.mClothlist = in.createTypedArrayList(StringBean.CREATOR);
        this.sendModeText = in.readString();
        this.isEnableRefund = in.readByte() != 0;
        this.takePhone = in.readString();
        this.payablePrice = in.readString();
        this.priority = in.readInt();
        this.paidPrice = in.readInt();
        this.sendAddress = in.readString();
        this.sendTimeStart = in.readString();
        this.isModifyPrice = in.readInt();
        this.sendWorkPhone = in.readString();
        this.takeName = in.readString();
        this.takeCarriage = in.readInt();
        this.sendCarriage = in.readInt();
        this.sendWorkId = in.readString();
        this.originText = in.readString();
        this.takeMode = in.readInt();
        this.remark = in.readString();
        this.takeWorkPhone = in.readString();
        this.payStatusText = in.readString();
        this.proPriceDesc = in.readString();
        this.statusVal = in.readInt();
        this.takeModeText = in.readString();
        this.isEnableComplete = in.readByte() != 0;
        this.sendWorkName = in.readString();
        this.storeName = in.readString();
        // Can come back null here even though setOrderPrice can never store null.
        this.orderPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.takeAddress = in.readString();
        this.sendTimeEnd = in.readString();
        this.takeDate = in.readString();
        this.business = in.readString();
        this.sendName = in.readString();
        this.expTime = in.readString();
        this.isEnableSign = in.readByte() != 0;
        this.storeId = in.readString();
        this.transNo = in.readString();
        this.userId = in.readString();
        this.takeWorkImg = in.readString();
        this.paymentPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userRemark = in.readString();
        this.createTime = in.readLong();
        this.statusText = in.readString();
        this.sendPhone = in.readString();
        this.takeTimeStart = in.readString();
        this.sendWorkImg = in.readString();
        this.createCnt = in.readInt();
        this.takeWorkCode = in.readString();
        this.actualTakeTime = in.readLong();
        this.payStatus = in.readInt();
        this.sendWorkCode = in.readString();
        this.modeText = in.readString();
        // The rebuilt list is always an ArrayList, or null, whatever List type was in place before
        // writing.
        this.statusList = in.createTypedArrayList(StatusListBean.CREATOR);
        this.valuationType = in.readInt();
        this.isFeeCarriage = in.readInt();
        this.valuationPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.factoryTransNo = in.readString();
        this.isEnableBindCode = in.readByte() != 0;
        this.isEnableUpdateFactoryTransNo = in.readByte() != 0;
        // Must stay the final read, mirroring the final writeInt in writeToParcel.
        this.isVipPrice = in.readInt();
    }

    /**
     * Android looks up a field with exactly this name and public static final modifiers when
     * unparcelling, so it must not be renamed.
     */
    public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel source) {
            // Hands the parcel to the protected constructor, which reads the fields in
            // writeToParcel's order.
            return new OrderDetailBean(source);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when an array of these beans
            // is read from a parcel.
            return new OrderDetailBean[size];
        }
    };

    /**
     * Customer record nested in an order, with its own parcel layout that is independent of the
     * outer bean. The outer writeToParcel embeds it through writeParcelable, so its fields sit as
     * a block inside the order's byte stream.
     */
    public static class UserInfoBean implements Parcelable {
        /**
         * Declared first, but written second to last, just before isVip. Parcel order follows
         * writeToParcel, not field declaration.
         */
        private int grade;
        private int mercId;
        private int cardRelId;
        private String cardName;
        private int subscribe;
        private int isBinding;
        private int cardLevel;
        private int sex;
        private String wxNickname;
        private int origin;
        private String cardRights;
        private String wxId;
        private String headimgPath;
        private String cardNo;
        private int point;
        private int verifyAndriod;
        private int verifyPhone;
        /**
         * Plain int with no null state; a missing value reads as 0.
         */
        private int balance;
        private String phone;
        private int cardId;
        private String name;
        private int id;
        private int cardDiscount;
        private int verifyIos;
        private int status;

        /**
         * Written and read last in this nested layout, after grade.
         */
        private int isVip;

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getMercId() {
            return mercId;
        }

        public void setMercId(int mercId) {
            this.mercId = mercId;
        }

        public int getCardRelId() {
            return cardRelId;
        }

        public void setCardRelId(int cardRelId) {
            this.cardRelId = cardRelId;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public int getSubscribe() {
            return subscribe;
        }

        public void setSubscribe(int subscribe) {
            this.subscribe = subscribe;
        }

        public int getIsBinding() {
            return isBinding;
        }

        public void setIsBinding(int isBinding) {
            this.isBinding = isBinding;
        }

        public int getCardLevel() {
            return cardLevel;
        }

        public void setCardLevel(int cardLevel) {
            this.cardLevel = cardLevel;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getWxNickname() {
            return wxNickname;
        }

        public void setWxNickname(String wxNickname) {
            this.wxNickname = wxNickname;
        }

        public int getOrigin() {
            return origin;
        }

        public void setOrigin(int origin) {
            this.origin = origin;
        }

        public String getCardRights() {
            return cardRights;
        }

        public void setCardRights(String cardRights) {
            this.cardRights = cardRights;
        }

        public String getWxId() {
            return wxId;
        }

        public void setWxId(String wxId) {
            this.wxId = wxId;
        }

        public String getHeadimgPath() {
            return headimgPath;
        }

        public void setHeadimgPath(String headimgPath) {
            this.headimgPath = headimgPath;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getVerifyAndriod() {
            return verifyAndriod;
        }

        public void setVerifyAndriod(int verifyAndriod) {
            this.verifyAndriod = verifyAndriod;
        }

        public int getVerifyPhone() {
            return verifyPhone;
        }

        public void setVerifyPhone(int verifyPhone) {
            this.verifyPhone = verifyPhone;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        /**
         * Returns the phone through CheckUtils.isEmptyString, while writeToParcel sends the raw
         * phone field.
         */
        public String getPhone() {
            return CheckUtils.isEmptyString(phone);
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getCardId() {
            return cardId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        /**
         * Processed through CheckUtils.isEmptyString like getPhone; the stored and parcelled value
         * is the raw name.
         */
        public String getName() {
            return CheckUtils.isEmptyString(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCardDiscount() {
            return cardDiscount;
        }

        public void setCardDiscount(int cardDiscount) {
            this.cardDiscount = cardDiscount;
        }

        public int getVerifyIos() {
            return verifyIos;
        }

        public void setVerifyIos(int verifyIos) {
            this.verifyIos = verifyIos;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mercId);
            dest.writeInt(this.cardRelId);
            dest.writeString(this.cardName);
            dest.writeInt(this.subscribe);
            dest.writeInt(this.isBinding);
            dest.writeInt(this.cardLevel);
            dest.writeInt(this.sex);
            dest.writeString(this.wxNickname);
            dest.writeInt(this.origin);
            dest.writeString(this.cardRights);
            dest.writeString(this.wxId);
            dest.writeString(this.headimgPath);
            dest.writeString(this.cardNo);
            dest.writeInt(this.point);
            dest.writeInt(this.verifyAndriod);
            dest.writeInt(this.verifyPhone);
            dest.writeInt(this.balance);
            dest.writeString(this.phone);
            dest.writeInt(this.cardId);
            dest.writeString(this.name);
            dest.writeInt(this.id);
            dest.writeInt(this.cardDiscount);
            dest.writeInt(this.verifyIos);
            dest.writeInt(this.status);
            dest.writeInt(this.grade);
            dest.writeInt(this.isVip);
        }

        /**
         * Leaves every int at 0 and every String at null until setters run.
         */
        public UserInfoBean() {
        }

        /**
         * Reads the fields in the same order as writeToParcel; a single mismatch would misalign
         * every value after it, including the outer order's fields that follow this block.
         */
        protected UserInfoBean(Parcel in) {
            this.mercId = in.readInt();
            this.cardRelId = in.readInt();
            this.cardName = in.readString();
            this.subscribe = in.readInt();
            this.isBinding = in.readInt();
            this.cardLevel = in.readInt();
            this.sex = in.readInt();
            this.wxNickname = in.readString();
            this.origin = in.readInt();
            this.cardRights = in.readString();
            this.wxId = in.readString();
            this.headimgPath = in.readString();
            this.cardNo = in.readString();
            this.point = in.readInt();
            this.verifyAndriod = in.readInt();
            this.verifyPhone = in.readInt();
            this.balance = in.readInt();
            this.phone = in.readString();
            this.cardId = in.readInt();
            this.name = in.readString();
            this.id = in.readInt();
            this.cardDiscount = in.readInt();
            this.verifyIos = in.readInt();
            this.status = in.readInt();
            this.grade = in.readInt();
            this.isVip = in.readInt();
        }

        /**
         * Found by name when the outer readParcelable resolves the class name written for
         * userInfo.
         */
        public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
            @Override
            public UserInfoBean createFromParcel(Parcel source) {
                return new UserInfoBean(source);
            }

            @Override
            public UserInfoBean[] newArray(int size) {
                return new UserInfoBean[size];
            }
        };
    }

    /**
     * One entry of an order's status history, stored in the outer statusList. Elements are written
     * with writeTypedList, which records no class names, so the outer constructor passes this
     * class's CREATOR explicitly.
     */
    public static class StatusListBean implements Parcelable {
        private int createBy;
        private String statusDesc;
        private int statusVal;
        private int orderId;
        /**
         * A long timestamp field; it uses writeLong and readLong at the fifth position of this
         * layout.
         */
        private long createTime;
        private String statusText;
        private int id;
        private String workName;

        public int getCreateBy() {
            return createBy;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public int getStatusVal() {
            return statusVal;
        }

        public void setStatusVal(int statusVal) {
            this.statusVal = statusVal;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.createBy);
            dest.writeString(this.statusDesc);
            dest.writeInt(this.statusVal);
            dest.writeInt(this.orderId);
            dest.writeLong(this.createTime);
            dest.writeString(this.statusText);
            dest.writeInt(this.id);
            dest.writeString(this.workName);
        }

        public StatusListBean() {
        }

        /**
         * Reads in writeToParcel's order; the outer createTypedArrayList calls it once per element
         * through CREATOR.
         */
        protected StatusListBean(Parcel in) {
            this.createBy = in.readInt();
            this.statusDesc = in.readString();
            this.statusVal = in.readInt();
            this.orderId = in.readInt();
            this.createTime = in.readLong();
            this.statusText = in.readString();
            this.id = in.readInt();
            this.workName = in.readString();
        }

        /**
         * Passed directly to createTypedArrayList by the outer Parcel constructor to rebuild each
         * status entry.
         */
        public static final Creator<StatusListBean> CREATOR = new Creator<StatusListBean>() {
            @Override
            public StatusListBean createFromParcel(Parcel source) {
                return new StatusListBean(source);
            }

            @Override
            public StatusListBean[] newArray(int size) {
                return new StatusListBean[size];
            }
        };
    }
}
