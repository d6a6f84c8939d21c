/*
 * Holds one scanned code's batch ids, store name, order number and counts, and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order. CREATOR rebuilds an object from a parcel through that
 * constructor.
 */
package com.zaldelor.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanCodeBean extends BaseBean<ScanCodeBean> implements Parcelable {
    /**
     * batchInId : 1
     * code : 122ec584-bb1-466a-ead9-31dbc
     */

    private int batchInId;
    private String code;
    private String storeName;
    private int clothCnt;
    private int annexCnt;
    private int batchOutId;
    private String orderNo;
    private int proCnt;

    public void setBatchOutId(int batchOutId) {
        this.batchOutId = batchOutId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getProCnt() {
        return proCnt;
    }

    public void setProCnt(int proCnt) {
        this.proCnt = proCnt;
    }

    public int getBatchOutId() {
        return batchOutId;
    }

    public int getBatchInId() {
        return batchInId;
    }

    public void setBatchInId(int batchInId) {
        this.batchInId = batchInId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getClothCnt() {
        return clothCnt;
    }

    public void setClothCnt(int clothCnt) {
        this.clothCnt = clothCnt;
    }

    public int getAnnexCnt() {
        return annexCnt;
    }

    public void setAnnexCnt(int annexCnt) {
        this.annexCnt = annexCnt;
    }

    /**
     * Public no-arg constructor for building an empty object in code. The protected constructor
     * below is the one CREATOR uses.
     */
    public ScanCodeBean() {
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format. Each write must be matched by a read of the same
        // type at the same position in the Parcel constructor, or every later field is read wrong.
        dest.writeInt(this.batchInId);
        dest.writeString(this.code);
        dest.writeString(this.storeName);
        dest.writeInt(this.clothCnt);
        dest.writeInt(this.annexCnt);
        dest.writeInt(this.batchOutId);
        dest.writeString(this.orderNo);
        dest.writeInt(this.proCnt);
    }

    protected ScanCodeBean(Parcel in) {
        // Reads in exactly the order writeToParcel wrote: int, string, string, int, int, int,
        // string, int.
        this.batchInId = in.readInt();
        this.code = in.readString();
        this.storeName = in.readString();
        this.clothCnt = in.readInt();
        this.annexCnt = in.readInt();
        this.batchOutId = in.readInt();
        this.orderNo = in.readString();
        this.proCnt = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild ScanCodeBean objects. createFromParcel
     * hands the parcel to the protected constructor.
     */
    public static final Parcelable.Creator<ScanCodeBean> CREATOR = new Parcelable.Creator<ScanCodeBean>() {
        @Override
        public ScanCodeBean createFromParcel(Parcel source) {
            return new ScanCodeBean(source);
        }

        @Override
        public ScanCodeBean[] newArray(int size) {
            // Returns an array of nulls of the given size for the platform to fill.
            return new ScanCodeBean[size];
        }
    };
}
