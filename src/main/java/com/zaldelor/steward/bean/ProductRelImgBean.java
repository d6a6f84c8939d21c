/*
 * Holds one product photo record and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the seven fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.zaldelor.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductRelImgBean extends BaseListBean<ProductRelImgBean> implements Parcelable {

    private int id;
    private int orderProId;  //订单商品id
    private String cameraImg; //拍照图片
    private String compressImg;
    private int createBy;
    private long createTime;
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Only cameraImg and the flag are set here; id, orderProId, createBy and createTime stay 0,
     * and compressImg stays null.
     */
    public ProductRelImgBean(String cameraImg, boolean isCheck) {
        this.cameraImg = cameraImg;
        this.isCheck = isCheck;
    }

    public ProductRelImgBean(String cameraImg) {
        this.cameraImg = cameraImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderProId() {
        return orderProId;
    }

    public void setOrderProId(int orderProId) {
        this.orderProId = orderProId;
    }

    public String getCameraImg() {
        return cameraImg;
    }

    public void setCameraImg(String cameraImg) {
        this.cameraImg = cameraImg;
    }

    /**
     * Returns the String field typed as Object, so callers need a cast to use it as text.
     */
    public Object getCompressImg() {
        return compressImg;
    }

    public void setCompressImg(String compressImg) {
        this.compressImg = compressImg;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.orderProId);
        dest.writeString(this.cameraImg);
        dest.writeString(this.compressImg);
        dest.writeInt(this.createBy);
        dest.writeLong(this.createTime);
        // The flag goes out as byte 1 or 0 and is read back as true for any non-zero byte.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ProductRelImgBean> CREATOR = new Creator<ProductRelImgBean>() {
        @Override
        public ProductRelImgBean createFromParcel(Parcel source) {
            return new ProductRelImgBean(source);
        }

        @Override
        public ProductRelImgBean[] newArray(int size) {
            return new ProductRelImgBean[size];
        }
    };

    protected ProductRelImgBean(Parcel in) {
        this.id = in.readInt();
        this.orderProId = in.readInt();
        this.cameraImg = in.readString();
        this.compressImg = in.readString();
        this.createBy = in.readInt();
        this.createTime = in.readLong();
        this.isCheck = in.readByte() != 0;
    }
}
