/*
 * Holds one delivery batch arriving at a store: merchant, factory, city and store ids and names,
 * product and annex counts, finish and status codes with their text, and the work times and
 * contacts of factory, logistics and store. It is a BaseBean of itself, so a response's data field
 * carries one such batch. It implements Parcelable so a batch can be passed between Android
 * components. writeToParcel and the Parcel constructor must stay in exact step, and only the 22
 * fields declared here travel through the Parcel.
 */
package com.zaldelor.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 到店清单
 */

public class BatchToShopBean extends BaseBean<BatchToShopBean> implements Parcelable {


    /**
     * mercId : 2
     * finishText : 未到货
     * code : 123456
     * factoryId : 1
     * productCnt : 5
     * factoryName : 一号工厂
     * cityId : 1
     * isFinish : 0
     * storeId : 1
     * factoryWorkTime : 1550567267
     * annexCnt : 0
     * logisticsWorkTime : 1550567287
     * statusText : 待门店确认货单
     * storeConfirmCnt : 0
     * storeWorkTime : 0
     * id : 1
     * status : 1
     */

    private int mercId;
    private String mercName;
    private String finishText;
    private String code;
    private String storeTel;
    private int factoryId;
    private int productCnt;
    private String factoryName;
    private int cityId;
    /**
     * An int flag rather than a boolean; finishText carries the matching display text, and the two
     * are set independently.
     */
    private int isFinish;
    private int storeId;
    /**
     * Declared long and parcelled with writeLong and readLong, although the sample 1550567267
     * would fit an int. Changing the type means changing both the write and the read, or the
     * stream shifts.
     */
    private long factoryWorkTime;
    private String logisticsWorkPhone;
    private int annexCnt;
    private String logisticsWorkName;
    private long logisticsWorkTime;
    private String statusText;
    private int storeConfirmCnt;
    private long storeWorkTime;
    private String storeName;
    private int id;
    private int status;

    public int getMercId() {
        return mercId;
    }

    public void setMercId(int mercId) {
        this.mercId = mercId;
    }

    public String getMercName() {
        return mercName;
    }

    public void setMercName(String mercName) {
        this.mercName = mercName;
    }

    public String getFinishText() {
        return finishText;
    }

    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStoreTel() {
        return storeTel;
    }

    public void setStoreTel(String storeTel) {
        this.storeTel = storeTel;
    }

    public int getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(int factoryId) {
        this.factoryId = factoryId;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public void setProductCnt(int productCnt) {
        this.productCnt = productCnt;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public long getFactoryWorkTime() {
        return factoryWorkTime;
    }

    public void setFactoryWorkTime(long factoryWorkTime) {
        this.factoryWorkTime = factoryWorkTime;
    }

    public String getLogisticsWorkPhone() {
        return logisticsWorkPhone;
    }

    public void setLogisticsWorkPhone(String logisticsWorkPhone) {
        this.logisticsWorkPhone = logisticsWorkPhone;
    }

    public int getAnnexCnt() {
        return annexCnt;
    }

    public void setAnnexCnt(int annexCnt) {
        this.annexCnt = annexCnt;
    }

    public String getLogisticsWorkName() {
        return logisticsWorkName;
    }

    public void setLogisticsWorkName(String logisticsWorkName) {
        this.logisticsWorkName = logisticsWorkName;
    }

    public long getLogisticsWorkTime() {
        return logisticsWorkTime;
    }

    public void setLogisticsWorkTime(long logisticsWorkTime) {
        this.logisticsWorkTime = logisticsWorkTime;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getStoreConfirmCnt() {
        return storeConfirmCnt;
    }

    public void setStoreConfirmCnt(int storeConfirmCnt) {
        this.storeConfirmCnt = storeConfirmCnt;
    }

    public long getStoreWorkTime() {
        return storeWorkTime;
    }

    public void setStoreWorkTime(long storeWorkTime) {
        this.storeWorkTime = storeWorkTime;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special contents flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 22 fields in a fixed order, and the Parcel constructor reads them back one for
     * one. Adding, removing or reordering a field must change both places identically, or later
     * values land in the wrong fields. Inherited msg, httpCode and data are not written, so a copy
     * rebuilt from a Parcel has them null and 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mercId);
        dest.writeString(mercName);
        dest.writeString(finishText);
        dest.writeString(code);
        dest.writeString(storeTel);
        dest.writeInt(factoryId);
        dest.writeInt(productCnt);
        dest.writeString(factoryName);
        dest.writeInt(cityId);
        dest.writeInt(isFinish);
        dest.writeInt(storeId);
        dest.writeLong(factoryWorkTime);
        dest.writeString(logisticsWorkPhone);
        dest.writeInt(annexCnt);
        dest.writeString(logisticsWorkName);
        dest.writeLong(logisticsWorkTime);
        dest.writeString(statusText);
        dest.writeInt(storeConfirmCnt);
        dest.writeLong(storeWorkTime);
        dest.writeString(storeName);
        dest.writeInt(id);
        dest.writeInt(status);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this one
     * keeps new BatchToShopBean() available, with every field at null or 0.
     */
    public BatchToShopBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. For example, the third read
     * fills finishText because finishText was the third write, and the twelfth read uses readLong
     * because factoryWorkTime was written with writeLong.
     */
    protected BatchToShopBean(Parcel in) {
        this.mercId = in.readInt();
        this.mercName = in.readString();
        this.finishText = in.readString();
        this.code = in.readString();
        this.storeTel = in.readString();
        this.factoryId = in.readInt();
        this.productCnt = in.readInt();
        this.factoryName = in.readString();
        this.cityId = in.readInt();
        this.isFinish = in.readInt();
        this.storeId = in.readInt();
        this.factoryWorkTime = in.readLong();
        this.logisticsWorkPhone = in.readString();
        this.annexCnt = in.readInt();
        this.logisticsWorkName = in.readString();
        this.logisticsWorkTime = in.readLong();
        this.statusText = in.readString();
        this.storeConfirmCnt = in.readInt();
        this.storeWorkTime = in.readLong();
        this.storeName = in.readString();
        this.id = in.readInt();
        this.status = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * the requested size with every slot null.
     */
    public static final Parcelable.Creator<BatchToShopBean> CREATOR = new Parcelable.Creator<BatchToShopBean>() {
        @Override
        public BatchToShopBean createFromParcel(Parcel source) {
            return new BatchToShopBean(source);
        }

        @Override
        public BatchToShopBean[] newArray(int size) {
            return new BatchToShopBean[size];
        }
    };
}
