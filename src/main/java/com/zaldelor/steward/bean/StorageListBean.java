/*
 * Holds one stock-in order: the order header in OrderInfoBean, the customer card data in
 * UserInfoBean nested inside it, the item lines as a list of ProListBean, and a set of boolean
 * flags that say which actions apply to the order. The outer class is a plain holder that extends
 * BaseBean with itself as the type argument and does not implement Parcelable. The three nested
 * classes do implement Parcelable, so an order header or a single item line can be written into a
 * Parcel and rebuilt from it. Each nested class writes the fields it parcels in writeToParcel and
 * reads them back in a protected Parcel constructor in the same order and with the same types, and
 * its static CREATOR calls that constructor. Several getters do not return the stored value as it
 * is: some pass it through CheckUtils, one turns an int into a boolean, one builds display text
 * from a count, and one derives a boolean from another field.
 */
package com.zaldelor.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

/**
 * Top-level holder for one order: its header, its item list, counts and action flags. storeId,
 * isStore and isEnableBatchIn have getters but no setters in this class, so nothing in this class
 * assigns them after construction.
 */
public class StorageListBean extends BaseBean<StorageListBean> {
    /**
     * Order header. No constructor here assigns it, so it stays null until setOrderInfo is called,
     * and callers of getOrderInfo must allow for null.
     */
    private OrderInfoBean orderInfo;
    private String storeId;
    /**
     * Kept as an int and returned as is by getIsStore, unlike OrderInfoBean.getIsModifyPrice,
     * which compares its int with 1 and returns a boolean.
     */
    private int isStore;
    /**
     * Item count stored apart from proList. Nothing here ties it to proList.size(), so the two can
     * differ when only one of them is set.
     */
    private int proTotal;
    private boolean isPaid;
    /**
     * Every isEnable... flag in this class is returned unchanged by its getter, and none is
     * derived from another flag or from the order header.
     */
    private boolean isEnableModifyPrice;
    private boolean isEnablePrint;
    /**
     * Stored as a number but read back only as display text through getAnnexTotal, so the getter
     * and setter use different types.
     */
    private int annexTotal;
    private boolean isEnableFinishStockIn;
    private boolean isEnableUpdateFactoryTransNo;
    private boolean isEnableBatchIn;
    private boolean isEnablePay;
    /**
     * Kept separately from isPaid. The two booleans have their own setters, and the class never
     * updates one from the other.
     */
    private boolean paymentCompleted;

    public boolean isPaymentCompleted() {
        return paymentCompleted;
    }

    public void setPaymentCompleted(boolean paymentCompleted) {
        this.paymentCompleted = paymentCompleted;
    }

    /**
     * Item lines of the order. It is declared after the first accessors but is an ordinary field,
     * and it stays null until setProList is called.
     */
    private List<ProListBean> proList;

    public String getStoreId() {
        return storeId;
    }

    public int getIsStore() {
        return isStore;
    }

    public int getProTotal() {
        return proTotal;
    }

    public void setProTotal(int proTotal) {
        this.proTotal = proTotal;
    }

    public boolean isIsPaid() {
        return isPaid;
    }

    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public boolean isIsEnableModifyPrice() {
        return isEnableModifyPrice;
    }

    /**
     * Read-only in this class: there is no matching setter, so the value stays at its default
     * false unless the field is assigned without going through a setter here.
     */
    public boolean isEnableBatchIn() {
        return isEnableBatchIn;
    }

    public void setIsEnableModifyPrice(boolean isEnableModifyPrice) {
        this.isEnableModifyPrice = isEnableModifyPrice;
    }

    public boolean isIsEnablePrint() {
        return isEnablePrint;
    }

    public void setIsEnablePrint(boolean isEnablePrint) {
        this.isEnablePrint = isEnablePrint;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Builds display text instead of returning the int. The count sits between a fixed prefix and
     * suffix, so an annexTotal of 3 gives "附件3件" and a count of 0 gives "附件0件". Callers cannot
     * read the number back as an int from this method.
     */
    public String getAnnexTotal() {
        return "附件" + annexTotal + "件";
    }

    public void setAnnexTotal(int annexTotal) {
        this.annexTotal = annexTotal;
    }

    public boolean isIsEnableFinishStockIn() {
        return isEnableFinishStockIn;
    }

    public void setIsEnableFinishStockIn(boolean isEnableFinishStockIn) {
        this.isEnableFinishStockIn = isEnableFinishStockIn;
    }

    public boolean isIsEnableUpdateFactoryTransNo() {
        return isEnableUpdateFactoryTransNo;
    }

    public void setIsEnableUpdateFactoryTransNo(boolean isEnableUpdateFactoryTransNo) {
        this.isEnableUpdateFactoryTransNo = isEnableUpdateFactoryTransNo;
    }

    public boolean isIsEnablePay() {
        return isEnablePay;
    }

    public void setIsEnablePay(boolean isEnablePay) {
        this.isEnablePay = isEnablePay;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes a caller makes to the
     * returned list are seen by this bean.
     */
    public List<ProListBean> getProList() {
        return proList;
    }

    /**
     * Stores the given reference as it is. A later change to the caller's list shows through
     * getProList, and passing null makes getProList return null.
     */
    public void setProList(List<ProListBean> proList) {
        this.proList = proList;
    }

    /**
     * Order header data that implements Parcelable. It can be built empty with the public
     * constructor and setters, or rebuilt from a Parcel through CREATOR, which reads the fields
     * back in the same order that writeToParcel writes them.
     */
    public static class OrderInfoBean implements Parcelable {
        private int mercId;
        private int sendCarriage;
        /**
         * Nested customer data. It is parceled as its own Parcelable inside this header, so a null
         * value is written and read back as null.
         */
        private UserInfoBean userInfo;
        private int hasBig;
        private String sendDate;
        private String discountDesc;
        private int discount;
        private int cityId;
        /**
         * A plain int with its own getter and setter, separate from isModifyPrice, which
         * getIsModifyPrice exposes as a boolean.
         */
        private int modifyPrice;
        private int mode;
        private String pricingMode;
        private int orderPrice;
        private String storeName;
        private String id;
        private String orderNo;
        private int createCnt;
        private String factoryTransNo;
        private int storeId;
        private int priority;
        private String transNo;
        private int userId;
        /**
         * Stored as an int but exposed only as a String through getPaymentPrice.
         */
        private int paymentPrice;
        private int isModifyPrice;
        /**
         * Parceled with writeLong and readLong, so it must stay a long on both sides to keep the
         * fields after it aligned.
         */
        private long createTime;
        private String statusText;
        private int takeCarriage;

        public int getMercId() {
            return mercId;
        }

        public void setMercId(int mercId) {
            this.mercId = mercId;
        }

        public int getSendCarriage() {
            return sendCarriage;
        }

        public void setSendCarriage(int sendCarriage) {
            this.sendCarriage = sendCarriage;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public int getHasBig() {
            return hasBig;
        }

        public void setHasBig(int hasBig) {
            this.hasBig = hasBig;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        /**
         * Returns the String field typed as Object, so callers need a cast or toString() to use it
         * as text. A null field gives null.
         */
        public Object getDiscountDesc() {
            return discountDesc;
        }

        public void setDiscountDesc(String discountDesc) {
            this.discountDesc = discountDesc;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getModifyPrice() {
            return modifyPrice;
        }

        public void setModifyPrice(int modifyPrice) {
            this.modifyPrice = modifyPrice;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getPricingMode() {
            return pricingMode;
        }

        public void setPricingMode(String pricingMode) {
            this.pricingMode = pricingMode;
        }

        public int getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(int orderPrice) {
            this.orderPrice = orderPrice;
        }

        /**
         * Does not return the raw field: storeName goes through CheckUtils.isEmptyString, and the
         * method returns what that helper returns, including when storeName is null.
         */
        public String getStoreName() {
            return CheckUtils.isEmptyString(storeName);
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getCreateCnt() {
            return createCnt;
        }

        public void setCreateCnt(int createCnt) {
            this.createCnt = createCnt;
        }

        /**
         * Returns the String field typed as Object, so a caller that needs text must cast it or
         * call toString().
         */
        public Object getFactoryTransNo() {
            return factoryTransNo;
        }

        public void setFactoryTransNo(String factoryTransNo) {
            this.factoryTransNo = factoryTransNo;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        /**
         * Returns the String field typed as Object, like getFactoryTransNo, so a caller that needs
         * text must cast it.
         */
        public Object getTransNo() {
            return transNo;
        }

        public void setTransNo(String transNo) {
            this.transNo = transNo;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Turns the int paymentPrice into a String by passing it through CheckUtils.isEmptyNumber.
         * The setter takes an int and this getter returns a String, so a value cannot be copied
         * straight from one to the other.
         */
        public String getPaymentPrice() {
            return CheckUtils.isEmptyNumber(paymentPrice);
        }

        public void setPaymentPrice(int paymentPrice) {
            this.paymentPrice = paymentPrice;
        }

        /**
         * Turns the stored int into a boolean by comparing it with 1. A value of 1 gives true, and
         * 0, 2 or -1 all give false.
         */
        public boolean getIsModifyPrice() {
            return isModifyPrice == 1;
        }

        public void setIsModifyPrice(int isModifyPrice) {
            this.isModifyPrice = isModifyPrice;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns the result of CheckUtils.isEmptyString for statusText rather than the field
         * itself, so a null field is handled by that helper and not passed straight through.
         */
        public String getStatusText() {
            return CheckUtils.isEmptyString(statusText);
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public int getTakeCarriage() {
            return takeCarriage;
        }

        public void setTakeCarriage(int takeCarriage) {
            this.takeCarriage = takeCarriage;
        }

        /**
         * Creates an empty header with every field at its Java default: 0 for the numbers, null
         * for the Strings and for userInfo.
         */
        public OrderInfoBean() {
        }

        /**
         * Customer and card data attached to an order header. It is Parcelable so that
         * OrderInfoBean can write it with writeParcelable and read it back with readParcelable.
         */
        public static class UserInfoBean implements Parcelable {
            private int mercId;
            private String birthday;
            private int cardRelId;
            private String cardName;
            private int isBinding;
            private int cardLevel;
            private int origin;
            private String discountDesc;
            private String cardNo;
            private int point;
            /**
             * Stored as a raw int. This class applies no scaling or formatting to it.
             */
            private int balance;
            private int discountType;
            private int id;
            private int cardDiscount;
            private String rfidId;
            private int pointRatio;
            private int subscribe;
            private int sex;
            private String wxNickname;
            private String rfidNo;
            private String cardRights;
            private int wxId;
            private String headimgPath;
            private int verifyAndriod;
            private int verifyPhone;
            private String phone;
            private int cardId;
            private String name;
            private int verifyIos;
            private int status;

            public int getMercId() {
                return mercId;
            }

            public void setMercId(int mercId) {
                this.mercId = mercId;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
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

            public int getOrigin() {
                return origin;
            }

            public void setOrigin(int origin) {
                this.origin = origin;
            }

            public String getDiscountDesc() {
                return discountDesc;
            }

            public void setDiscountDesc(String discountDesc) {
                this.discountDesc = discountDesc;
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

            public int getBalance() {
                return balance;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public int getDiscountType() {
                return discountType;
            }

            public void setDiscountType(int discountType) {
                this.discountType = discountType;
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

            /**
             * Returns the String field typed as Object, so callers need a cast to use it as text.
             */
            public Object getRfidId() {
                return rfidId;
            }

            public void setRfidId(String rfidId) {
                this.rfidId = rfidId;
            }

            public int getPointRatio() {
                return pointRatio;
            }

            public void setPointRatio(int pointRatio) {
                this.pointRatio = pointRatio;
            }

            public int getSubscribe() {
                return subscribe;
            }

            public void setSubscribe(int subscribe) {
                this.subscribe = subscribe;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            /**
             * Returns the String field typed as Object, so callers need a cast or toString() to
             * use it as text.
             */
            public Object getWxNickname() {
                return wxNickname;
            }

            public void setWxNickname(String wxNickname) {
                this.wxNickname = wxNickname;
            }

            public String getRfidNo() {
                return rfidNo;
            }

            public void setRfidNo(String rfidNo) {
                this.rfidNo = rfidNo;
            }

            public String getCardRights() {
                return cardRights;
            }

            public void setCardRights(String cardRights) {
                this.cardRights = cardRights;
            }

            public int getWxId() {
                return wxId;
            }

            public void setWxId(int wxId) {
                this.wxId = wxId;
            }

            public String getHeadimgPath() {
                return headimgPath;
            }

            public void setHeadimgPath(String headimgPath) {
                this.headimgPath = headimgPath;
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

            public String getPhone() {
                return phone;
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
             * Returns the result of CheckUtils.isEmptyString for name instead of the raw field, so
             * null and empty names are handled by that helper.
             */
            public String getName() {
                return CheckUtils.isEmptyString(name);
            }

            public void setName(String name) {
                this.name = name;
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

            /**
             * Creates empty customer data with every field at its default, for use without a
             * Parcel.
             */
            public UserInfoBean() {
            }

            /**
             * Returns 0 because the fields are only ints and Strings, with no special objects such
             * as file descriptors that the flag would need to report.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes every field of the class, ints with writeInt and Strings with writeString.
             * The Parcel keeps no field names, only this sequence, so any field added, removed or
             * moved here must change the same way in the Parcel constructor. writeString also
             * accepts null, and readString returns it as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.mercId);
                dest.writeString(this.birthday);
                dest.writeInt(this.cardRelId);
                dest.writeString(this.cardName);
                dest.writeInt(this.isBinding);
                dest.writeInt(this.cardLevel);
                dest.writeInt(this.origin);
                dest.writeString(this.discountDesc);
                dest.writeString(this.cardNo);
                dest.writeInt(this.point);
                dest.writeInt(this.balance);
                dest.writeInt(this.discountType);
                dest.writeInt(this.id);
                dest.writeInt(this.cardDiscount);
                dest.writeString(this.rfidId);
                dest.writeInt(this.pointRatio);
                dest.writeInt(this.subscribe);
                dest.writeInt(this.sex);
                dest.writeString(this.wxNickname);
                dest.writeString(this.rfidNo);
                dest.writeString(this.cardRights);
                dest.writeInt(this.wxId);
                dest.writeString(this.headimgPath);
                dest.writeInt(this.verifyAndriod);
                dest.writeInt(this.verifyPhone);
                dest.writeString(this.phone);
                dest.writeInt(this.cardId);
                dest.writeString(this.name);
                dest.writeInt(this.verifyIos);
                dest.writeInt(this.status);
            }

            /**
             * Reads the fields in the same order writeToParcel wrote them. If the order drifts,
             * for example an int read where a String was written, every field after it gets wrong
             * data without any error.
             */
            protected UserInfoBean(Parcel in) {
                this.mercId = in.readInt();
                this.birthday = in.readString();
                this.cardRelId = in.readInt();
                this.cardName = in.readString();
                this.isBinding = in.readInt();
                this.cardLevel = in.readInt();
                this.origin = in.readInt();
                this.discountDesc = in.readString();
                this.cardNo = in.readString();
                this.point = in.readInt();
                this.balance = in.readInt();
                this.discountType = in.readInt();
                this.id = in.readInt();
                this.cardDiscount = in.readInt();
                this.rfidId = in.readString();
                this.pointRatio = in.readInt();
                this.subscribe = in.readInt();
                this.sex = in.readInt();
                this.wxNickname = in.readString();
                this.rfidNo = in.readString();
                this.cardRights = in.readString();
                this.wxId = in.readInt();
                this.headimgPath = in.readString();
                this.verifyAndriod = in.readInt();
                this.verifyPhone = in.readInt();
                this.phone = in.readString();
                this.cardId = in.readInt();
                this.name = in.readString();
                this.verifyIos = in.readInt();
                this.status = in.readInt();
            }

            /**
             * Required by Parcelable. createFromParcel rebuilds one instance through the protected
             * constructor, and newArray gives a typed array of the requested size with every slot
             * null.
             */
            public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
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
         * Returns 0 because the parceled contents, including the nested userInfo, hold no special
         * objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the header fields in a fixed sequence that the Parcel constructor must mirror
         * exactly. userInfo is written as a nested Parcelable in its fixed place, between
         * sendCarriage and hasBig.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mercId);
            dest.writeInt(this.sendCarriage);
            // writeParcelable records the nested object's class and then calls its writeToParcel,
            // passing flags on unchanged. A null userInfo is written as a null marker, not as an
            // object.
            dest.writeParcelable(this.userInfo, flags);
            dest.writeInt(this.hasBig);
            dest.writeString(this.sendDate);
            dest.writeString(this.discountDesc);
            dest.writeInt(this.discount);
            dest.writeInt(this.cityId);
            dest.writeInt(this.modifyPrice);
            dest.writeInt(this.mode);
            dest.writeString(this.pricingMode);
            dest.writeInt(this.orderPrice);
            dest.writeString(this.storeName);
            dest.writeString(this.id);
            dest.writeString(this.orderNo);
            dest.writeInt(this.createCnt);
            dest.writeString(this.factoryTransNo);
            dest.writeInt(this.storeId);
            dest.writeInt(this.priority);
            dest.writeString(this.transNo);
            dest.writeInt(this.userId);
            dest.writeInt(this.paymentPrice);
            dest.writeInt(this.isModifyPrice);
            // createTime is the only long in the header. Writing it with writeInt instead would
            // misalign every field read after it.
            dest.writeLong(this.createTime);
            dest.writeString(this.statusText);
            dest.writeInt(this.takeCarriage);
        }

        /**
         * Rebuilds a header from a Parcel in the same order writeToParcel uses. It is protected,
         * so outside code creates instances from a Parcel through CREATOR.
         */
        protected OrderInfoBean(Parcel in) {
            this.mercId = in.readInt();
            this.sendCarriage = in.readInt();
            // The UserInfoBean class loader is needed so readParcelable can find and create the
            // nested class from the class name stored in the Parcel. A null written for userInfo
            // comes back as null.
            this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
            this.hasBig = in.readInt();
            this.sendDate = in.readString();
            this.discountDesc = in.readString();
            this.discount = in.readInt();
            this.cityId = in.readInt();
            this.modifyPrice = in.readInt();
            this.mode = in.readInt();
            this.pricingMode = in.readString();
            this.orderPrice = in.readInt();
            this.storeName = in.readString();
            this.id = in.readString();
            this.orderNo = in.readString();
            this.createCnt = in.readInt();
            this.factoryTransNo = in.readString();
            this.storeId = in.readInt();
            this.priority = in.readInt();
            this.transNo = in.readString();
            this.userId = in.readInt();
            this.paymentPrice = in.readInt();
            this.isModifyPrice = in.readInt();
            this.createTime = in.readLong();
            this.statusText = in.readString();
            this.takeCarriage = in.readInt();
        }

        /**
         * Required by Parcelable. createFromParcel delegates to the protected Parcel constructor,
         * and newArray gives a typed array with every slot null.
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

    /**
     * One item line of the order, with its product, service, pricing, brand and scan-code data. It
     * is Parcelable on its own, so a single line can be passed through a Parcel without the rest
     * of the order.
     */
    public static class ProListBean implements Parcelable {
        private boolean isEnableBindCode;
        private int isCustomNum;
        private String chgRemark;
        private int no;
        private int proServiceId;
        private int orderId;
        private int saleType;
        private String businessName;
        private int businessId;
        private int discount;
        private String remark;
        private int hasRefund;
        private String addServiceDesc;
        private int type;
        private String productName;
        private String tranTypeText;
        private int tranType;
        private int saleAmt;
        private String saleTypeText;
        private String mercBusinessId;
        private String chgSubtotal;
        private String id;
        private String colorDesc;
        private String flawDesc;
        private int serviceAmt;
        private String brandName;
        private int productId;
        private String hasRefundText;
        private int count;
        private int picCnt;
        private String bindCode;
        private String serviceName;
        private int userId;
        private String scanCode;
        private String productUnitText;
        /**
         * The only double in the class. It is parceled with writeDouble and readDouble, so its
         * type must match on both sides.
         */
        private double sortNo;
        private int createBy;
        private String annexDesc;
        private long createTime;
        private int subtotal;
        private String brandId;
        private String statusText;
        private int proTypeId;
        private String tranNum;
        private int addsrvAmt;
        private String effectDesc;
        /**
         * Set to false explicitly, which is also the Java default. It is read through isUnfold()
         * and changed through setUnfold.
         */
        private boolean isUnfold = false;
        private int cardUserId;
        private boolean isClothing;


        public int getCardUserId() {
            return cardUserId;
        }

        public void setCardUserId(int cardUserId) {
            this.cardUserId = cardUserId;
        }

        /**
         * Derived from type, not from the isClothing field: it returns true only when getType() is
         * 1. A type of 1 gives true, and a type of 0 or 2 gives false.
         */
        public boolean isClothing() {
            return getType() == 1;
        }

        public boolean isUnfold() {
            return isUnfold;
        }

        public void setUnfold(boolean unfold) {
            isUnfold = unfold;
        }

        /**
         * Has no setter in this class. writeToParcel writes it as a single byte after every other
         * field, and the Parcel constructor reads that byte back.
         */
        public boolean isEnableBindCode() {
            return isEnableBindCode;
        }

        /**
         * Returns the result of CheckUtils.isEmptyString for bindCode instead of the raw field.
         * Its setter, setBindCode, appears further down in the class.
         */
        public String getBindCode() {
            return CheckUtils.isEmptyString(bindCode);
        }

        public int getIsCustomNum() {
            return isCustomNum;
        }

        public void setIsCustomNum(int isCustomNum) {
            this.isCustomNum = isCustomNum;
        }

        public String getChgRemark() {
            return chgRemark;
        }

        public void setChgRemark(String chgRemark) {
            this.chgRemark = chgRemark;
        }

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public int getProServiceId() {
            return proServiceId;
        }

        public void setProServiceId(int proServiceId) {
            this.proServiceId = proServiceId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        /**
         * Passes businessName through CheckUtils.isEmptyString, so the caller gets that helper's
         * result instead of a possible null field.
         */
        public String getBusinessName() {
            return CheckUtils.isEmptyString(businessName);
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public int getBusinessId() {
            return businessId;
        }

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        /**
         * Returns the String field typed as Object, so callers need a cast or toString() to use it
         * as text.
         */
        public Object getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getHasRefund() {
            return hasRefund;
        }

        public void setHasRefund(int hasRefund) {
            this.hasRefund = hasRefund;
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

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getTranTypeText() {
            return tranTypeText;
        }

        public void setTranTypeText(String tranTypeText) {
            this.tranTypeText = tranTypeText;
        }

        public int getTranType() {
            return tranType;
        }

        public void setTranType(int tranType) {
            this.tranType = tranType;
        }

        public int getSaleAmt() {
            return saleAmt;
        }

        public void setSaleAmt(int saleAmt) {
            this.saleAmt = saleAmt;
        }

        public String getSaleTypeText() {
            return saleTypeText;
        }

        public void setSaleTypeText(String saleTypeText) {
            this.saleTypeText = saleTypeText;
        }

        public String getMercBusinessId() {
            return mercBusinessId;
        }

        public void setMercBusinessId(String mercBusinessId) {
            this.mercBusinessId = mercBusinessId;
        }

        /**
         * chgSubtotal is kept as a String, while subtotal is an int. This getter returns the
         * result of CheckUtils.isEmptyString for it instead of the field itself.
         */
        public String getChgSubtotal() {
            return CheckUtils.isEmptyString(chgSubtotal);
        }

        public void setChgSubtotal(String chgSubtotal) {
            this.chgSubtotal = chgSubtotal;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getColorDesc() {
            return colorDesc;
        }

        public void setColorDesc(String colorDesc) {
            this.colorDesc = colorDesc;
        }

        public String getFlawDesc() {
            return flawDesc;
        }

        public void setFlawDesc(String flawDesc) {
            this.flawDesc = flawDesc;
        }

        public int getServiceAmt() {
            return serviceAmt;
        }

        public void setServiceAmt(int serviceAmt) {
            this.serviceAmt = serviceAmt;
        }

        /**
         * Returns the result of CheckUtils.isEmptyString for brandName, so a null or empty brand
         * is handled by that helper and not returned as is.
         */
        public String getBrandName() {
            return CheckUtils.isEmptyString(brandName);
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        /**
         * Returns the String field typed as Object, so callers need a cast to use it as text.
         */
        public Object getHasRefundText() {
            return hasRefundText;
        }

        public void setHasRefundText(String hasRefundText) {
            this.hasRefundText = hasRefundText;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPicCnt() {
            return picCnt;
        }

        public void setPicCnt(int picCnt) {
            this.picCnt = picCnt;
        }


        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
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

        public String getProductUnitText() {
            return productUnitText;
        }

        public void setProductUnitText(String productUnitText) {
            this.productUnitText = productUnitText;
        }

        public void setBindCode(String bindCode) {
            this.bindCode = bindCode;
        }

        public double getSortNo() {
            return sortNo;
        }

        public void setSortNo(double sortNo) {
            this.sortNo = sortNo;
        }

        public int getCreateBy() {
            return createBy;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public String getAnnexDesc() {
            return annexDesc;
        }

        public void setAnnexDesc(String annexDesc) {
            this.annexDesc = annexDesc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Turns the int subtotal into a String by passing it through CheckUtils.isEmptyNumber.
         * setSubtotal takes an int, so the getter and setter use different types.
         */
        public String getSubtotal() {
            return CheckUtils.isEmptyNumber(subtotal);
        }

        public void setSubtotal(int subtotal) {
            this.subtotal = subtotal;
        }

        /**
         * brandId is a String, unlike the int ids elsewhere in this class, and this getter returns
         * the result of CheckUtils.isEmptyString for it.
         */
        public String getBrandId() {
            return CheckUtils.isEmptyString(brandId);
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public int getProTypeId() {
            return proTypeId;
        }

        public void setProTypeId(int proTypeId) {
            this.proTypeId = proTypeId;
        }

        public String getTranNum() {
            return tranNum;
        }

        public void setTranNum(String tranNum) {
            this.tranNum = tranNum;
        }

        public int getAddsrvAmt() {
            return addsrvAmt;
        }

        public void setAddsrvAmt(int addsrvAmt) {
            this.addsrvAmt = addsrvAmt;
        }

        public String getEffectDesc() {
            return effectDesc;
        }

        public void setEffectDesc(String effectDesc) {
            this.effectDesc = effectDesc;
        }

        /**
         * Returns 0 because the parceled fields are only primitives and Strings, with no file
         * descriptors to report.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the parceled fields in a fixed sequence that the Parcel constructor reads back in
         * the same order. Any field added here must be read at the same position there, or every
         * later field is read wrongly.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.isCustomNum);
            dest.writeString(this.chgRemark);
            dest.writeInt(this.no);
            dest.writeInt(this.proServiceId);
            dest.writeInt(this.orderId);
            dest.writeInt(this.saleType);
            dest.writeString(this.businessName);
            dest.writeInt(this.businessId);
            dest.writeInt(this.discount);
            dest.writeString(this.remark);
            dest.writeInt(this.hasRefund);
            dest.writeString(this.addServiceDesc);
            dest.writeInt(this.type);
            dest.writeString(this.productName);
            dest.writeString(this.tranTypeText);
            dest.writeInt(this.tranType);
            dest.writeInt(this.saleAmt);
            dest.writeString(this.saleTypeText);
            dest.writeString(this.mercBusinessId);
            dest.writeString(this.chgSubtotal);
            dest.writeString(this.id);
            dest.writeString(this.colorDesc);
            dest.writeString(this.flawDesc);
            dest.writeInt(this.serviceAmt);
            dest.writeString(this.brandName);
            dest.writeInt(this.productId);
            dest.writeString(this.hasRefundText);
            dest.writeInt(this.count);
            dest.writeInt(this.picCnt);
            dest.writeString(this.bindCode);
            dest.writeString(this.serviceName);
            dest.writeInt(this.userId);
            dest.writeString(this.scanCode);
            dest.writeString(this.productUnitText);
            dest.writeDouble(this.sortNo);
            dest.writeInt(this.createBy);
            dest.writeString(this.annexDesc);
            dest.writeLong(this.createTime);
            dest.writeInt(this.subtotal);
            dest.writeString(this.brandId);
            dest.writeString(this.statusText);
            dest.writeInt(this.proTypeId);
            dest.writeString(this.tranNum);
            dest.writeInt(this.addsrvAmt);
            dest.writeString(this.effectDesc);
            // Parcel has no boolean writer used here, so the flag is stored as one byte, 1 for
            // true and 0 for false. It is written last, and the reader takes it as its last read.
            dest.writeByte(this.isEnableBindCode ? (byte) 1 : (byte) 0);
        }

        /**
         * Creates an empty item line with numbers at 0, Strings at null and isUnfold at false.
         */
        public ProListBean() {
        }

        /**
         * Rebuilds an item line from a Parcel, mirroring writeToParcel step by step. Fields this
         * constructor does not read keep their declared defaults.
         */
        protected ProListBean(Parcel in) {
            this.isCustomNum = in.readInt();
            this.chgRemark = in.readString();
            this.no = in.readInt();
            this.proServiceId = in.readInt();
            this.orderId = in.readInt();
            this.saleType = in.readInt();
            this.businessName = in.readString();
            this.businessId = in.readInt();
            this.discount = in.readInt();
            this.remark = in.readString();
            this.hasRefund = in.readInt();
            this.addServiceDesc = in.readString();
            this.type = in.readInt();
            this.productName = in.readString();
            this.tranTypeText = in.readString();
            this.tranType = in.readInt();
            this.saleAmt = in.readInt();
            this.saleTypeText = in.readString();
            this.mercBusinessId = in.readString();
            this.chgSubtotal = in.readString();
            this.id = in.readString();
            this.colorDesc = in.readString();
            this.flawDesc = in.readString();
            this.serviceAmt = in.readInt();
            this.brandName = in.readString();
            this.productId = in.readInt();
            this.hasRefundText = in.readString();
            this.count = in.readInt();
            this.picCnt = in.readInt();
            this.bindCode = in.readString();
            this.serviceName = in.readString();
            this.userId = in.readInt();
            this.scanCode = in.readString();
            this.productUnitText = in.readString();
            this.sortNo = in.readDouble();
            this.createBy = in.readInt();
            this.annexDesc = in.readString();
            this.createTime = in.readLong();
            this.subtotal = in.readInt();
            this.brandId = in.readString();
            this.statusText = in.readString();
            this.proTypeId = in.readInt();
            this.tranNum = in.readString();
            this.addsrvAmt = in.readInt();
            this.effectDesc = in.readString();
            // Any byte other than 0 counts as true. writeToParcel only writes 1 or 0, so a round
            // trip gives back the original value.
            this.isEnableBindCode = in.readByte() != 0;
        }

        /**
         * Required by Parcelable. createFromParcel builds one item line through the protected
         * constructor, and newArray gives a typed array of the given size with every slot null.
         */
        public static final Parcelable.Creator<ProListBean> CREATOR = new Parcelable.Creator<ProListBean>() {
            @Override
            public ProListBean createFromParcel(Parcel source) {
                return new ProListBean(source);
            }

            @Override
            public ProListBean[] newArray(int size) {
                return new ProListBean[size];
            }
        };
    }
}
