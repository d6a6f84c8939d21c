/*
 * Combines an item record (id, name, cnt, integer price, discount, selected service, business ids)
 * with response fields (httpCode, msg, timestamp, data, state) in one Parcelable. Items are built
 * through the twelve-argument constructor or rebuilt from a Parcel. saleType, clodiscount, amt,
 * serviceName and proServiceId have getters but no setters, and within this class only the Parcel
 * constructor assigns them. Reading httpCode has a side effect: getHttpCode posts an event for 401
 * and 403.
 */
package com.zaldelor.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zaldelor.steward.eventbus.BatchEvent;
import com.zaldelor.steward.util.CheckUtils;

public class StringBean implements Parcelable {
    private String name;
    private int cnt;
    private int price;
    private int discount;
    private String id;
    private String path;
    private int saleType;
    private int clodiscount;
    private String remark;
    /**
     * Both default to an empty string, but the constructor assigns its srvName and srvId arguments
     * directly, so passing null replaces that default.
     */
    private String srvName = "";
    private String srvId = "";
    private String mercBusinessId;
    private String businessId;
    private String businessName;
    private String proTypeId;
    private String serviceName;
    private String proServiceId;
    private String vipPrice;
    private int amt;
    private String totalAmount;
    private int httpCode;
    private String msg;
    private long timestamp;
    private String data;
    private boolean state;

    public StringBean(String mercBusinessId, String businessId, String businessName,
                      String proTypeId,
                      String id,
                      String path, String name, int cnt, int price, int discount,
                      String srvName, String srvId) {
        this.mercBusinessId = mercBusinessId;
        this.businessId = businessId;
        this.businessName = businessName;
        this.proTypeId = proTypeId;
        this.id = id;

        // Only path is passed through CheckUtils.isEmptyString before it is stored; the other
        // strings are stored as given.
        this.path = CheckUtils.isEmptyString(path);
        this.name = name;
        this.cnt = cnt;
        this.price = price;
        this.discount = discount;
        this.srvName = srvName;
        this.srvId = srvId;
    }

    public String getRemark() {
        return remark;
    }

    public int getVipPriceNub() {
        // Parses vipPrice when it is non-empty and otherwise returns price. For example, vipPrice
        // "750" gives 750, and vipPrice null with price 900 gives 900. Non-numeric text makes
        // Integer.valueOf throw NumberFormatException.
        return TextUtils.isEmpty(vipPrice) ? price : Integer.valueOf(vipPrice);
    }
    public String getVipPriceStr() {
        return vipPrice;
    }
    public String getVipPrice() {
        // Unlike the ShoppingBean version, this never parses. The fallback price becomes text by
        // concatenation (price 900 becomes "900"), and any non-empty vipPrice goes to
        // CheckUtils.isEmptyStr as is.
        return CheckUtils.isEmptyStr(TextUtils.isEmpty(vipPrice) ? price + "" : vipPrice);
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getProServiceId() {
        return proServiceId;
    }

    public String getMercBusinessId() {
        return mercBusinessId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getProTypeId() {
        return proTypeId;
    }

    public String getSrvId() {
        return srvId;
    }

    public String getSrvName() {
        return srvName;
    }

    public int getSaleType() {
        return saleType;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public static Creator<StringBean> getCREATOR() {
        // Static accessor for the same CREATOR instance declared below.
        return CREATOR;
    }

    public int getDiscount() {
        return discount;
    }

    public int getClodiscount() {
        return clodiscount;
    }

    public String getData() {
        return data;
    }

    public int getHttpCode() {
        // Unauthorized responses ask the app to log in again
        if (httpCode == 403 || httpCode == 401)
            BatchEvent.postNoData(BatchEvent.Message.againlogin);
        // The code is returned after any event is posted, and each call posts again, so reading a
        // 401 twice posts twice.
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getAmt() {
        return amt;
    }

    public int getCnt() {
        return cnt;
    }

    public String getCnts() {
        // Text form of cnt; for example, 3 gives "3".
        return String.valueOf(cnt);
    }

    public int getPrice() {
        return price;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.cnt);
        dest.writeInt(this.price);
        dest.writeInt(this.discount);
        dest.writeString(this.id);
        dest.writeString(this.path);
        dest.writeInt(this.saleType);
        dest.writeInt(this.clodiscount);
        dest.writeString(this.srvName);
        dest.writeString(this.srvId);
        dest.writeString(this.mercBusinessId);
        dest.writeString(this.businessId);
        dest.writeString(this.businessName);
        dest.writeString(this.proTypeId);
        dest.writeString(this.serviceName);
        dest.writeString(this.proServiceId);
        dest.writeString(this.vipPrice);
        dest.writeInt(this.amt);
        dest.writeString(this.totalAmount);
        dest.writeInt(this.httpCode);
        dest.writeString(this.msg);
        dest.writeLong(this.timestamp);
        dest.writeString(this.data);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads values back in the same sequence writeToParcel wrote them. httpCode is restored
     * directly, so no relogin event fires until getHttpCode is called.
     */
    protected StringBean(Parcel in) {
        this.name = in.readString();
        this.cnt = in.readInt();
        this.price = in.readInt();
        this.discount = in.readInt();
        this.id = in.readString();
        this.path = in.readString();
        this.saleType = in.readInt();
        this.clodiscount = in.readInt();
        this.srvName = in.readString();
        this.srvId = in.readString();
        this.mercBusinessId = in.readString();
        this.businessId = in.readString();
        this.businessName = in.readString();
        this.proTypeId = in.readString();
        this.serviceName = in.readString();
        this.proServiceId = in.readString();
        this.vipPrice = in.readString();
        this.amt = in.readInt();
        this.totalAmount = in.readString();
        this.httpCode = in.readInt();
        this.msg = in.readString();
        this.timestamp = in.readLong();
        this.data = in.readString();
        this.state = in.readByte() != 0;
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor. newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<StringBean> CREATOR = new Creator<StringBean>() {
        @Override
        public StringBean createFromParcel(Parcel source) {
            return new StringBean(source);
        }

        @Override
        public StringBean[] newArray(int size) {
            return new StringBean[size];
        }
    };
}
