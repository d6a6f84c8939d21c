/*
 * Holds one product entry with its count, integer price fields, business ids, the chosen service
 * and a list of service options, and carries it between Android components as a Parcelable. Prices
 * follow two paths: vipPrice is kept as a string, and when it is empty the getVipPrice family
 * falls back to the integer price. Identity is the id alone, because equals and hashCode both use
 * it. Two entries with the same id but different counts or services are therefore equal in sets
 * and list lookups. The nested ServiceListBean is parceled inside the outer object, so both
 * writeToParcel methods and their Parcel constructors must keep matching field order.
 */
package com.zaldelor.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

/**
 * The type parameter of BaseListBean is this class itself. The Parcelable contract is met by
 * writeToParcel, the protected Parcel constructor and CREATOR below.
 */
public class ShoppingBean extends BaseListBean<ShoppingBean> implements Parcelable {

    private int isCustomNum;
    private String code;
    /**
     * Explicitly starts at 0, the same value an int field would get anyway. Neither constructor
     * sets it.
     */
    private int saleType = 0;
    private int discount;
    private int cityId;
    private int storeId;
    private int sortNo;
    private int unit;
    private String firstWord;
    private int price;
    /**
     * discount and saleDiscount are separate fields. Both constructors write their discount
     * argument into saleDiscount, while discount is set only through setDiscount or the Parcel
     * constructor.
     */
    private int saleDiscount;
    private String imgPath;
    private String name;
    private String typeId;
    private String id;
    private String unitText;
    private int count;
    private String businessName;
    private String businessId;
    private String mercBusinessId;
    private List<ServiceListBean> serviceList;
    /**
     * Both start as an empty string, but both constructors assign the srvName and srvId arguments
     * directly, so a null argument replaces the default. The getters pass the value through
     * CheckUtils.isEmptyString.
     */
    private String selectServiceName = "";
    private String selectServiceId = "";
    private String proServiceId;

    private String serviceName;
    private String proTypeId;

    /**
     * Kept as a string rather than an int. A null or empty value means the getters below use price
     * instead.
     */
    private String vipPrice;

    /**
     * The proTypeId argument is stored in typeId and read back by getTypeId, while the proTypeId
     * field keeps its null value here. Fields not listed, such as cityId or vipPrice, keep their
     * defaults.
     */
    public ShoppingBean(String mercBusinessId, String proTypeId, String businessId,
                        String businessName, String id, int count,
                        String name, String path, int price,
                        int discount, String srvName, String srvId) {
        this.mercBusinessId = mercBusinessId;
        this.typeId = proTypeId;
        this.businessId = businessId;
        this.businessName = businessName;
        this.id = id;
        this.count = count;
        this.name = name;
        this.imgPath = path;
        this.price = price;
        this.saleDiscount = discount;
        this.selectServiceName = srvName;
        this.selectServiceId = srvId;
    }

    /**
     * Same as the longer constructor minus the business and type ids, which stay null.
     */
    public ShoppingBean(String id, int count, String name,
                        String path, int price, int discount,
                        String srvName, String srvId) {
        this.id = id;
        this.count = count;
        this.name = name;
        this.imgPath = path;
        this.price = price;
        this.saleDiscount = discount;
        this.selectServiceName = srvName;
        this.selectServiceId = srvId;
    }

    public String getProServiceId() {
        return proServiceId;
    }

    public void setProServiceId(String proServiceId) {
        this.proServiceId = proServiceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getVipPrice() {
        // Picks vipPrice when it is non-empty, else price, then formats the result through
        // CheckUtils.isEmptyNumber. For example, vipPrice "" with price 1500 passes 1500, while
        // vipPrice "980" passes 980. A non-numeric vipPrice makes Integer.valueOf throw
        // NumberFormatException.
        return CheckUtils.isEmptyNumber(TextUtils.isEmpty(vipPrice) ? price : Integer.valueOf(vipPrice));
    }

    public int getVipPriceNub() {
        // Makes the same choice as getVipPrice but returns an int for arithmetic, with the Integer
        // result unboxed.
        return TextUtils.isEmpty(vipPrice) ? price :Integer.valueOf(vipPrice);
    }

    public String getVipPriceStr() {
        // Returns the raw string with no fallback, so callers can tell a missing vip price (null
        // or empty) apart from one equal to price.
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getSelectServiceId() {
        return CheckUtils.isEmptyString(selectServiceId);
    }

    public void setSelectServiceId(String selectServiceId) {
        this.selectServiceId = selectServiceId;
    }

    public String getSelectServiceName() {
        return CheckUtils.isEmptyString(selectServiceName);
    }

    public void setSelectServiceName(String selectServiceName) {
        this.selectServiceName = selectServiceName;
    }

    public void setMercBusinessId(String mercBusinessId) {
        this.mercBusinessId = mercBusinessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getMercBusinessId() {
        return mercBusinessId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsCustomNum() {
        return isCustomNum;
    }

    public void setIsCustomNum(int isCustomNum) {
        this.isCustomNum = isCustomNum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public int getDiscount() {
        return discount;
    }

    public int getSaleDiscount() {
        return saleDiscount;
    }

    public void setSaleDiscount(int saleDiscount) {
        this.saleDiscount = saleDiscount;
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

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getFirstWord() {
        return firstWord;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getName() {
        // getName goes through CheckUtils.isEmptyString, while other string getters such as
        // getCode return the field as is.
        return CheckUtils.isEmptyString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnitText() {
        return unitText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only id, so count, price and selected service play no part. hashCode must stay
        // based on the same field.
        return id.equals(((ShoppingBean) obj).id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone to match equals, so entries with equal ids fall into the same HashSet or
        // HashMap bucket.
        return id.hashCode();
    }

    /**
     * One selectable service for the product, with its own price and optional vipPrice. It is
     * parceled as part of the outer serviceList.
     */
    public static class ServiceListBean implements Parcelable {

        private String code;
        private String firstWord;
        private int sortNo;
        private int productId;
        private int price;
        private String name;
        private String id;
        private int relId;
        private int businessId;
        private String vipPrice;

        public String getVipPrice() {
            // Uses the same fallback as the outer getVipPrice. For example, price 300 with
            // vipPrice null passes 300 to CheckUtils.isEmptyNumber.
            return CheckUtils.isEmptyNumber(TextUtils.isEmpty(vipPrice) ? price : Integer.valueOf(vipPrice));
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getFirstWord() {
            return firstWord;
        }

        public void setFirstWord(String firstWord) {
            this.firstWord = firstWord;
        }

        public int getSortNo() {
            return sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getRelId() {
            return relId;
        }

        public void setRelId(int relId) {
            this.relId = relId;
        }

        public int getBusinessId() {
            return businessId;
        }

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
        }

        /**
         * The public no-argument constructor leaves every field at its default, and values arrive
         * through the setters.
         */
        public ServiceListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.firstWord);
            dest.writeInt(this.sortNo);
            dest.writeInt(this.productId);
            dest.writeInt(this.price);
            dest.writeString(this.name);
            dest.writeString(this.id);
            dest.writeInt(this.relId);
            dest.writeInt(this.businessId);
            dest.writeString(this.vipPrice);
        }

        protected ServiceListBean(Parcel in) {
            this.code = in.readString();
            this.firstWord = in.readString();
            this.sortNo = in.readInt();
            this.productId = in.readInt();
            this.price = in.readInt();
            this.name = in.readString();
            this.id = in.readString();
            this.relId = in.readInt();
            this.businessId = in.readInt();
            this.vipPrice = in.readString();
        }

        /**
         * Rebuilds items from a Parcel for createTypedArrayList in the outer class. newArray only
         * sizes an empty array.
         */
        public static final Creator<ServiceListBean> CREATOR = new Creator<ServiceListBean>() {
            @Override
            public ServiceListBean createFromParcel(Parcel source) {
                return new ServiceListBean(source);
            }

            @Override
            public ServiceListBean[] newArray(int size) {
                return new ServiceListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. serviceList sits fourth, right after saleType,
        // even though it is declared later, and the Parcel constructor reads it in that same
        // position.
        dest.writeInt(this.isCustomNum);
        dest.writeString(this.code);
        dest.writeInt(this.saleType);
        // writeTypedList handles a null list by writing a -1 length, which createTypedArrayList
        // reads back as null.
        dest.writeTypedList(this.serviceList);
        dest.writeInt(this.discount);
        dest.writeInt(this.cityId);
        dest.writeInt(this.storeId);
        dest.writeInt(this.sortNo);
        dest.writeInt(this.unit);
        dest.writeString(this.firstWord);
        dest.writeInt(this.price);
        dest.writeInt(this.saleDiscount);
        dest.writeString(this.imgPath);
        dest.writeString(this.name);
        dest.writeString(this.typeId);
        dest.writeString(this.id);
        dest.writeString(this.unitText);
        dest.writeInt(this.count);
        dest.writeString(this.businessName);
        dest.writeString(this.businessId);
        dest.writeString(this.mercBusinessId);
        dest.writeString(this.selectServiceName);
        dest.writeString(this.selectServiceId);
        dest.writeString(this.proTypeId);
        dest.writeString(this.vipPrice);
        dest.writeString(this.proServiceId);
        dest.writeString(this.serviceName);
    }

    /**
     * Reads in exactly the order writeToParcel writes. A mismatch makes a read consume another
     * field's bytes and corrupts every field after it.
     */
    protected ShoppingBean(Parcel in) {
        this.isCustomNum = in.readInt();
        this.code = in.readString();
        this.saleType = in.readInt();
        this.serviceList = in.createTypedArrayList(ServiceListBean.CREATOR);
        this.discount = in.readInt();
        this.cityId = in.readInt();
        this.storeId = in.readInt();
        this.sortNo = in.readInt();
        this.unit = in.readInt();
        this.firstWord = in.readString();
        this.price = in.readInt();
        this.saleDiscount = in.readInt();
        this.imgPath = in.readString();
        this.name = in.readString();
        this.typeId = in.readString();
        this.id = in.readString();
        this.unitText = in.readString();
        this.count = in.readInt();
        this.businessName = in.readString();
        this.businessId = in.readString();
        this.mercBusinessId = in.readString();
        this.selectServiceName = in.readString();
        this.selectServiceId = in.readString();
        this.proTypeId = in.readString();
        this.vipPrice = in.readString();
        this.proServiceId = in.readString();
        this.serviceName = in.readString();
    }

    /**
     * Required by the Parcelable contract. createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<ShoppingBean> CREATOR = new Creator<ShoppingBean>() {
        @Override
        public ShoppingBean createFromParcel(Parcel source) {
            return new ShoppingBean(source);
        }

        @Override
        public ShoppingBean[] newArray(int size) {
            return new ShoppingBean[size];
        }
    };
}
