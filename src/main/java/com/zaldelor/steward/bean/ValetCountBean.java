/*
 * Carries status counters and the display names paired with them, plus store, cup, push and
 * store-order values, and passes them between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor share one field order, and CREATOR creates instances through that
 * constructor. toString renders pushCnt and the paired count and name fields as text.
 */
package com.zaldelor.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ValetCountBean extends BaseBean<ValetCountBean> implements Parcelable {

    /**
     * pushCnt has a getter but no setter in this class.
     */
    private int pushCnt;
    /**
     * Each count pairs with the name field of the same prefix. takeReceived, sendReceived,
     * sendReceive, takeReceive and wait each have one count and one name.
     */
    private int takeReceivedCnt;
    private int sendReceivedCnt;
    private int sendReceiveCnt;
    private String sendReceivedName;
    private String takeReceiveName;
    private int waitCnt;
    private String waitName;
    private String sendReceiveName;
    private int takeReceiveCnt;
    private String takeReceivedName;
    private int storeCnt;
    private int cupTakeCnt;   //待取杯
    /**
     * A plain int with a getter and setter. No other code in this class reads it.
     */
    private int wkShowStoreOrder;

    public int getWkShowStoreOrder() {
        return wkShowStoreOrder;
    }

    public void setWkShowStoreOrder(int wkShowStoreOrder) {
        this.wkShowStoreOrder = wkShowStoreOrder;
    }

    public int getStoreCnt() {
        return storeCnt;
    }

    public void setStoreCnt(int storeCnt) {
        this.storeCnt = storeCnt;
    }

    public int getCupTakeCnt() {
        return cupTakeCnt;
    }

    public void setCupTakeCnt(int cupTakeCnt) {
        this.cupTakeCnt = cupTakeCnt;
    }

    public int getPushCnt() {
        return pushCnt;
    }

    public int getTakeReceivedCnt() {
        return takeReceivedCnt;
    }

    public void setTakeReceivedCnt(int takeReceivedCnt) {
        this.takeReceivedCnt = takeReceivedCnt;
    }

    public int getSendReceivedCnt() {
        return sendReceivedCnt;
    }

    public void setSendReceivedCnt(int sendReceivedCnt) {
        this.sendReceivedCnt = sendReceivedCnt;
    }

    public int getSendReceiveCnt() {
        return sendReceiveCnt;
    }

    public void setSendReceiveCnt(int sendReceiveCnt) {
        this.sendReceiveCnt = sendReceiveCnt;
    }

    public String getSendReceivedName() {
        return sendReceivedName;
    }

    public void setSendReceivedName(String sendReceivedName) {
        this.sendReceivedName = sendReceivedName;
    }

    public String getTakeReceiveName() {
        return takeReceiveName;
    }

    public void setTakeReceiveName(String takeReceiveName) {
        this.takeReceiveName = takeReceiveName;
    }

    public int getWaitCnt() {
        return waitCnt;
    }

    public void setWaitCnt(int waitCnt) {
        this.waitCnt = waitCnt;
    }

    public String getWaitName() {
        return waitName;
    }

    public void setWaitName(String waitName) {
        this.waitName = waitName;
    }

    public String getSendReceiveName() {
        return sendReceiveName;
    }

    public void setSendReceiveName(String sendReceiveName) {
        this.sendReceiveName = sendReceiveName;
    }

    public int getTakeReceiveCnt() {
        return takeReceiveCnt;
    }

    public void setTakeReceiveCnt(int takeReceiveCnt) {
        this.takeReceiveCnt = takeReceiveCnt;
    }

    public String getTakeReceivedName() {
        return takeReceivedName;
    }

    public void setTakeReceivedName(String takeReceivedName) {
        this.takeReceivedName = takeReceivedName;
    }


    @Override
    public int describeContents() {
        // Returns 0 because the bean holds only ints and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.takeReceivedCnt);
        dest.writeInt(this.sendReceivedCnt);
        dest.writeInt(this.sendReceiveCnt);
        dest.writeString(this.sendReceivedName);
        dest.writeString(this.takeReceiveName);
        dest.writeInt(this.waitCnt);
        dest.writeString(this.waitName);
        dest.writeString(this.sendReceiveName);
        dest.writeInt(this.takeReceiveCnt);
        dest.writeString(this.takeReceivedName);
    }

    public ValetCountBean() {
    }

    /**
     * Mirrors writeToParcel's order line for line. The ints and strings must stay in the same
     * positions as in the write method.
     */
    protected ValetCountBean(Parcel in) {
        this.takeReceivedCnt = in.readInt();
        this.sendReceivedCnt = in.readInt();
        this.sendReceiveCnt = in.readInt();
        this.sendReceivedName = in.readString();
        this.takeReceiveName = in.readString();
        this.waitCnt = in.readInt();
        this.waitName = in.readString();
        this.sendReceiveName = in.readString();
        this.takeReceiveCnt = in.readInt();
        this.takeReceivedName = in.readString();
    }

    /**
     * Lets Android create a bean from a Parcel through the protected constructor and allocate
     * typed arrays of beans.
     */
    public static final Parcelable.Creator<ValetCountBean> CREATOR = new Parcelable.Creator<ValetCountBean>() {
        @Override
        public ValetCountBean createFromParcel(Parcel source) {
            return new ValetCountBean(source);
        }

        @Override
        public ValetCountBean[] newArray(int size) {
            return new ValetCountBean[size];
        }
    };

    @Override
    public String toString() {
        return "ValetCountBean{" +
                "pushCnt=" + pushCnt +
                ", takeReceivedCnt=" + takeReceivedCnt +
                ", sendReceivedCnt=" + sendReceivedCnt +
                ", sendReceiveCnt=" + sendReceiveCnt +
                ", sendReceivedName='" + sendReceivedName + '\'' +
                ", takeReceiveName='" + takeReceiveName + '\'' +
                ", waitCnt=" + waitCnt +
                ", waitName='" + waitName + '\'' +
                ", sendReceiveName='" + sendReceiveName + '\'' +
                ", takeReceiveCnt=" + takeReceiveCnt +
                ", takeReceivedName='" + takeReceivedName + '\'' +
                '}';
    }
}
