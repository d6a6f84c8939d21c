/*
 * Stores one order's pricing, payment-channel flags, coupon and balance settings, an optional
 * UPayCardBean and a list of PaySignListBean entries, and moves them between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor handle the top-level fields in one fixed
 * sequence, so a field added, removed or reordered must change in both, or every later value is
 * read from the wrong slot. The two nested types are written inside that sequence by their own
 * writeToParcel code and rebuilt through their CREATOR fields. A few getters reshape stored values
 * on read instead of returning them raw.
 */
package com.zaldelor.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldelor.steward.util.CheckUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：订单详情Bean
 */

public class OrderInfoBean extends BaseBean<OrderInfoBean> implements Parcelable {

    /**
     * String fields here may be null; writeString and readString carry a null through the parcel
     * as null.
     */
    private String cpnRelId;
    private String id;
    private String orderId;
    //优惠券金额
    private int couponAmt;
    private String orderNo;
    private String business;
    //运费金额
    private int carriage;
    private long expTime;
    /**
     * Each boolean flag, including this one, travels through the parcel as a single byte: 1 for
     * true and 0 for false, and any non-zero byte reads back as true.
     */
    private boolean isEnableAli;
    //待付款
    private int payablePrice;
    //优惠
    private int discount;
    private int userId;
    //改价
    private int modifyPrice;
    private String payStatusText;
    private String proPriceDesc;
    private int balance;
    private String phone;
    private boolean isEnableWx;
    private String name;
    private boolean isEnableUnion;
    //订单总金额
    private int orderPrice;
    private boolean isEnableCash;
    //订单支付状态
    private int payStatus;
    private String clototalAmount;
    private boolean isEnableBalance;
    private int useBalance;
    private int shouldPrice;
    /**
     * Boxed so that null can mean no value was given, and getCpnUseBalance substitutes 1 for null.
     * writeToParcel does not write it, so an instance rebuilt from a parcel starts with null here
     * and reports 1.
     */
    private Integer cpnUseBalance;
    //是否是打包的套餐
    private boolean isbundle;
    private boolean isPayFinisEnterOrderDetails;
    private boolean isUseUPay = false;
    /**
     * May be null; writeParcelable and readParcelable carry a null card through the parcel as
     * null.
     */
    private UPayCardBean uPayCard;
    private boolean isEnableOther;
    /**
     * Written with writeTypedList, so every element must be a PaySignListBean and is stored
     * without its class name; a null list reads back as null, not as an empty list.
     */
    private List<PaySignListBean> paySignList;
    private boolean isPayFinish;

    public String getId() {
        return id;
    }

    /**
     * Fills in the default lazily: the first call on a null value stores 1 in the field, so later
     * reads see 1 even though no setter supplied it. Example: on a fresh bean this returns 1 and
     * the field now holds 1; after setCpnUseBalance(0) it returns 0.
     */
    public Integer getCpnUseBalance() {
        if (cpnUseBalance == null) {
            cpnUseBalance = 1;
        }
        return cpnUseBalance;
    }

    /**
     * Passing null is allowed; the value then reverts to the default 1 at the next read.
     */
    public void setCpnUseBalance(Integer cpnUseBalance) {
        this.cpnUseBalance = cpnUseBalance;
    }

    public void setUseUPay(boolean useUPay) {
        isUseUPay = useUPay;
    }

    public boolean isUseUPay() {
        return isUseUPay;
    }

    public UPayCardBean getUPayCard() {
        return uPayCard;
    }

    public boolean isEnableOther() {
        return isEnableOther;
    }

    public List<PaySignListBean> getPaySignList() {
        return paySignList;
    }

    public boolean isPayFinish() {
        return isPayFinish;
    }

    public void setPayFinish(boolean payFinish) {
        isPayFinish = payFinish;
    }

    public boolean isPayFinisEnterOrderDetails() {
        return isPayFinisEnterOrderDetails;
    }

    public void setPayFinisEnterOrderDetails(boolean payFinisEnterOrderDetails) {
        isPayFinisEnterOrderDetails = payFinisEnterOrderDetails;
    }

    public boolean isbundle() {
        return isbundle;
    }

    public void setIsbundle(boolean isbundle) {
        this.isbundle = isbundle;
    }

    public void setCpnRelId(String cpnRelId) {
        this.cpnRelId = cpnRelId;
    }

    public String getCpnRelId() {
        return cpnRelId;
    }

    public int getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(int useBalance) {
        this.useBalance = useBalance;
    }

    /**
     * Floors the stored value at zero and writes the floored value back, so the read itself
     * changes state. Example: after setShouldPrice(-30) this returns 0 and the field becomes 0,
     * while 120 is returned unchanged. writeToParcel reads the field directly, so a negative value
     * that was never read through this getter is parcelled as negative.
     */
    public int getShouldPrice() {
        shouldPrice = shouldPrice < 0 ? 0 : shouldPrice;
        return shouldPrice;
    }

    public void setShouldPrice(int shouldPrice) {
        this.shouldPrice = shouldPrice;
    }

    public boolean isEnableBalance() {
        return isEnableBalance;
    }

    public void setEnableBalance(boolean enableBalance) {
        isEnableBalance = enableBalance;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setClototalAmount(String clototalAmount) {
        this.clototalAmount = clototalAmount;
    }

    public String getClototalAmount() {
        return clototalAmount;
    }

    public int getCouponAmt() {
        return couponAmt;
    }

    public void setCouponAmt(int couponAmt) {
        this.couponAmt = couponAmt;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public int getCarriage() {
        return carriage;
    }

    public void setCarriage(int carriage) {
        this.carriage = carriage;
    }

    public long getExpTime() {
        return expTime;
    }

    public void setExpTime(long expTime) {
        this.expTime = expTime;
    }

    public boolean isIsEnableAli() {
        return isEnableAli;
    }

    public void setIsEnableAli(boolean isEnableAli) {
        this.isEnableAli = isEnableAli;
    }

    public int getPayablePrice() {
        return payablePrice;
    }

    public void setPayablePrice(int payablePrice) {
        this.payablePrice = payablePrice;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getModifyPrice() {
        return modifyPrice;
    }

    public void setModifyPrice(int modifyPrice) {
        this.modifyPrice = modifyPrice;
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

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isIsEnableWx() {
        return isEnableWx;
    }

    public void setIsEnableWx(boolean isEnableWx) {
        this.isEnableWx = isEnableWx;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIsEnableUnion() {
        return isEnableUnion;
    }

    public void setIsEnableUnion(boolean isEnableUnion) {
        this.isEnableUnion = isEnableUnion;
    }

    /**
     * Returns a String produced by CheckUtils.isEmptyNumber from the stored int, although the
     * setter takes an int; writeToParcel writes the raw int, not this String.
     */
    public String getOrderPrice() {
        return CheckUtils.isEmptyNumber(orderPrice);
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public boolean isIsEnableCash() {
        return isEnableCash;
    }

    public void setIsEnableCash(boolean isEnableCash) {
        this.isEnableCash = isEnableCash;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * No-argument constructor for code that fills the bean through setters; the Parcel constructor
     * below is the only other way to build one.
     */
    public OrderInfoBean() {
    }

    /**
     * One entry of paySignList, holding three strings; it is both Serializable and Parcelable, and
     * inside OrderInfoBean it travels through writeTypedList.
     */
    public static class PaySignListBean implements Serializable, Parcelable {

        private String val;
        private String showName;
        private String name;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.val);
            dest.writeString(this.showName);
            dest.writeString(this.name);
        }

        public PaySignListBean() {
        }

        protected PaySignListBean(Parcel in) {
            this.val = in.readString();
            this.showName = in.readString();
            this.name = in.readString();
        }

        /**
         * OrderInfoBean's Parcel constructor passes this to createTypedArrayList to rebuild each
         * list element; newArray only allocates an array of the requested size filled with nulls.
         */
        public static final Parcelable.Creator<PaySignListBean> CREATOR = new Parcelable.Creator<PaySignListBean>() {
            @Override
            public PaySignListBean createFromParcel(Parcel source) {
                return new PaySignListBean(source);
            }

            @Override
            public PaySignListBean[] newArray(int size) {
                return new PaySignListBean[size];
            }
        };
    }

    /**
     * Optional card details attached to an order; two of its int flags are exposed as booleans by
     * their getters, while the matching setters store the raw int.
     */
    public static class UPayCardBean implements Parcelable {

        private int timeEnable;
        private int balance;
        private int userCardRelId;
        private int payRatio;
        private int useCoupon;
        private int rfidId;
        private int isEnable;
        private String name;

        public int getTimeEnable() {
            return timeEnable;
        }

        public void setTimeEnable(int timeEnable) {
            this.timeEnable = timeEnable;
        }

        public int getBalance() {
            return balance;
        }

        public int getUserCardRelId() {
            return userCardRelId;
        }

        public void setUserCardRelId(int userCardRelId) {
            this.userCardRelId = userCardRelId;
        }

        public int getPayRatio() {
            return payRatio;
        }

        public void setPayRatio(int payRatio) {
            this.payRatio = payRatio;
        }

        /**
         * True only when the stored flag is exactly 1; 0, 2 or -1 all give false.
         */
        public boolean getUseCoupon() {
            return useCoupon == 1;
        }

        public void setUseCoupon(int useCoupon) {
            this.useCoupon = useCoupon;
        }

        public int getRfidId() {
            return rfidId;
        }

        public void setRfidId(int rfidId) {
            this.rfidId = rfidId;
        }

        /**
         * Same rule as getUseCoupon: only a stored 1 counts as enabled, any other int reads as
         * false.
         */
        public boolean getIsEnable() {
            return isEnable == 1;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.timeEnable);
            dest.writeInt(this.balance);
            dest.writeInt(this.userCardRelId);
            dest.writeInt(this.payRatio);
            dest.writeInt(this.useCoupon);
            dest.writeInt(this.rfidId);
            dest.writeInt(this.isEnable);
            dest.writeString(this.name);
        }

        public UPayCardBean() {
        }

        protected UPayCardBean(Parcel in) {
            this.timeEnable = in.readInt();
            this.balance = in.readInt();
            this.userCardRelId = in.readInt();
            this.payRatio = in.readInt();
            this.useCoupon = in.readInt();
            this.rfidId = in.readInt();
            this.isEnable = in.readInt();
            this.name = in.readString();
        }

        /**
         * readParcelable finds this field by its name through reflection, so it has to stay
         * public, static and named CREATOR.
         */
        public static final Parcelable.Creator<UPayCardBean> CREATOR = new Parcelable.Creator<UPayCardBean>() {
            @Override
            public UPayCardBean createFromParcel(Parcel source) {
                return new UPayCardBean(source);
            }

            @Override
            public UPayCardBean[] newArray(int size) {
                return new UPayCardBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cpnRelId);
        dest.writeString(this.id);
        dest.writeString(this.orderId);
        dest.writeInt(this.couponAmt);
        dest.writeString(this.orderNo);
        dest.writeString(this.business);
        dest.writeInt(this.carriage);
        dest.writeLong(this.expTime);
        dest.writeByte(this.isEnableAli ? (byte) 1 : (byte) 0);
        dest.writeInt(this.payablePrice);
        dest.writeInt(this.discount);
        dest.writeInt(this.userId);
        dest.writeInt(this.modifyPrice);
        dest.writeString(this.payStatusText);
        dest.writeString(this.proPriceDesc);
        dest.writeInt(this.balance);
        dest.writeString(this.phone);
        dest.writeByte(this.isbundle ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeByte(this.isEnableUnion ? (byte) 1 : (byte) 0);
        dest.writeInt(this.orderPrice);
        dest.writeByte(this.isEnableCash ? (byte) 1 : (byte) 0);
        dest.writeInt(this.payStatus);
        dest.writeByte(this.isEnableWx ? (byte) 1 : (byte) 0);
        dest.writeString(this.clototalAmount);
        dest.writeByte(this.isEnableBalance ? (byte) 1 : (byte) 0);
        dest.writeInt(this.useBalance);
        dest.writeInt(this.shouldPrice);
        dest.writeByte(this.isPayFinisEnterOrderDetails ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUseUPay ? (byte) 1 : (byte) 0);
        // writeParcelable records the card's class name before its contents, which is why reading
        // it back needs a class loader; a null card is written as a null marker.
        dest.writeParcelable(this.uPayCard, flags);
        dest.writeByte(this.isEnableOther ? (byte) 1 : (byte) 0);
        // writeTypedList writes the element count followed by each element's own fields, or -1
        // when the list is null.
        dest.writeTypedList(this.paySignList);
        dest.writeByte(this.isPayFinish ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds the bean by reading fields in exactly the order writeToParcel wrote them;
     * cpnUseBalance is left null and later defaults to 1 through its getter.
     */
    protected OrderInfoBean(Parcel in) {
        this.cpnRelId = in.readString();
        this.id = in.readString();
        this.orderId = in.readString();
        this.couponAmt = in.readInt();
        this.orderNo = in.readString();
        this.business = in.readString();
        this.carriage = in.readInt();
        this.expTime = in.readLong();
        this.isEnableAli = in.readByte() != 0;
        this.payablePrice = in.readInt();
        this.discount = in.readInt();
        this.userId = in.readInt();
        this.modifyPrice = in.readInt();
        this.payStatusText = in.readString();
        this.proPriceDesc = in.readString();
        this.balance = in.readInt();
        this.phone = in.readString();
        this.isbundle = in.readByte() != 0;
        this.name = in.readString();
        this.isEnableUnion = in.readByte() != 0;
        this.orderPrice = in.readInt();
        this.isEnableCash = in.readByte() != 0;
        this.payStatus = in.readInt();
        this.isEnableWx = in.readByte() != 0;
        this.clototalAmount = in.readString();
        this.isEnableBalance = in.readByte() != 0;
        this.useBalance = in.readInt();
        this.shouldPrice = in.readInt();
        this.isPayFinisEnterOrderDetails = in.readByte() != 0;
        this.isUseUPay = in.readByte() != 0;
        // The class loader lets the recorded class name resolve to UPayCardBean when the parcel is
        // read back.
        this.uPayCard = in.readParcelable(UPayCardBean.class.getClassLoader());
        this.isEnableOther = in.readByte() != 0;
        // Builds each element through PaySignListBean.CREATOR; a stored count of -1 yields null
        // instead of an empty list.
        this.paySignList = in.createTypedArrayList(PaySignListBean.CREATOR);
        this.isPayFinish = in.readByte() != 0;
    }

    /**
     * Android looks up this field by name to rebuild an OrderInfoBean from a parcel;
     * createFromParcel delegates to the Parcel constructor and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<OrderInfoBean> CREATOR = new Parcelable.Creator<OrderInfoBean>() {
        @Override
        public OrderInfoBean createFromParcel(Parcel source) {
            return new OrderInfoBean(source);
        }

        @Override
        public OrderInfoBean[] newArray(int size) {
            return new OrderInfoBean[size];
        }
    };
}
