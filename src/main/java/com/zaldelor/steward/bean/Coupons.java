/*
 * Carries one coupon's data and implements Android Parcelable so it can be flattened into a Parcel
 * and rebuilt. It mixes public fields that callers assign directly with private fields reached
 * through getters. Several boolean getters derive their answer from int codes instead of returning
 * a stored boolean. writeToParcel and the protected Parcel constructor must handle the same fields
 * in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.zaldelor.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupons extends BaseListBean<Coupons> implements Parcelable {

    /**
     * 优惠券id
     */
    public String id;
    /**
     * 优惠券码
     */
    public String couponId;
    /**
     * 商户Id
     */
    public String mercId;

    /**
     * 使用时间截止
     */
    public long timeEnd;

    /**
     * 用户Id
     */
    public String userId;

    /**
     * 金额
     */
    public int amount;

    /**
     * 订单id
     */
    public String orderId;

    /**
     * 城市Id
     */
    public String cityId;

    /**
     * 门店id
     */
    public String storeId;

    /**
     * 优惠券名称
     */
    public String name;

    /**
     * 0代无效、1待使用、2已使用、3已过期
     */
    public String status;

    /**
     * 满减的限制
     */
    public Integer fullAmount;

    /**
     * 使用状态--接口独有
     */
    private int useStatus;

    /**
     * 使用状态文字 --接口独有
     */
    private String useStatusText;

    /**
     * 优惠券规则名称
     */
    private String couponRuleName;

    /**
     * 使用时间
     */
    public long usedTime;

    /**
     * 使用时间开始
     */
    public long timeStart;

    /**
     * 是否过期（0过期，1有效）
     */
    public Integer isOverdue;

    /**
     * 状态说明
     */
    public String statusText;

    /**
     * 积分
     */
    public String credits;

    /**
     * 是否有效(0,无效 ，1，有效)
     */
    private int isValid;

    /**
     * 是否可用（0,无效 ，1，有效）
     */
    private int enableUse;


    /**
     * 有效期
     */
    public String valid_date;


    /**
     * 优惠券可使用的条件
     */
    public String available_condition;

    /**
     * 过期时间
     */
    public String out_of_date;

    /**
     * check is a selection flag carried through the parcel as a single byte.
     */
    private boolean check;


    /**
     * 可用余额--接口独有
     */
    private int useBalance;

    /**
     * useBalance is the only field of this class that writeToParcel leaves out, so a copy rebuilt
     * from a parcel has it back at 0.
     */
    public int getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(int useBalance) {
        this.useBalance = useBalance;
    }


    /**
     * Returns true only when enableUse is exactly 1; the default 0 and any other code give false.
     * The setter takes the raw int, so setEnableUse(2) followed by getEnableUse() yields false.
     */
    public boolean getEnableUse() {
        return enableUse == 1 ? true : false;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setEnableUse(int enableUse) {
        this.enableUse = enableUse;
    }

    /**
     * True only for a stored 1. setUseStatus writes back only 1 or 0, but a 2 arriving through the
     * parcel would read as false.
     */
    public boolean getUseStatus() {
        return useStatus == 1 ? true : false;
    }

    public void setUseStatus(boolean useStatus) {
        if (useStatus) {
            this.useStatus = 1;
        } else {
            this.useStatus = 0;
        }
    }


    public String getUseStatusText() {
        return useStatusText;
    }

    public String getCouponRuleName() {
        return couponRuleName;
    }

    public String getMercId() {
        return mercId;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public int getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getStoreId() {
        return storeId;
    }


    public String getCouponId() {
        return couponId;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getFullAmount() {
        return fullAmount;
    }

    public long getUsedTime() {
        return usedTime;
    }

    public long getTimeStart() {
        return timeStart;
    }

    /**
     * The result comes from isValid, not from the isOverdue field: isValid 0 gives true and any
     * other value gives false. A freshly constructed coupon has isValid 0 and so reports overdue;
     * within this class only the Parcel constructor assigns isValid.
     */
    public boolean getIsOverdue() {
        return getIsValid() == 0 ? true : false;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }

    public String getAvailable_condition() {
        return available_condition;
    }

    public void setAvailable_condition(String available_condition) {
        this.available_condition = available_condition;
    }

    /**
     * 优惠券类型
     */
    public String type;

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOut_of_date() {
        return out_of_date;
    }

    public void setOut_of_date(String out_of_date) {
        this.out_of_date = out_of_date;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout, and the Parcel constructor reads it back in exactly
        // this order. Adding, removing or moving a write without the same change there shifts
        // every later field onto the wrong value.
        dest.writeString(this.mercId);
        dest.writeLong(this.timeEnd);
        // amount is an int boxed by writeValue, which adds a type tag, so it must be read back
        // with readValue rather than readInt.
        dest.writeValue(this.amount);
        dest.writeString(this.orderId);
        dest.writeString(this.cityId);
        dest.writeString(this.storeId);
        dest.writeString(this.couponId);
        dest.writeString(this.userId);
        // fullAmount and isOverdue are Integer and may be null; writeValue records the null and
        // readValue restores it, which writeInt could not.
        dest.writeValue(this.fullAmount);
        dest.writeLong(this.usedTime);
        dest.writeLong(this.timeStart);
        dest.writeValue(this.isOverdue);
        dest.writeString(this.statusText);
        dest.writeString(this.status);
        dest.writeString(this.couponRuleName);
        dest.writeInt(this.useStatus);
        dest.writeString(this.useStatusText);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.valid_date);
        dest.writeString(this.available_condition);
        dest.writeString(this.credits);
        dest.writeString(this.id);
        dest.writeString(this.out_of_date);
        dest.writeInt(this.isValid);
        // check travels as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeInt(this.enableUse);
    }

    /**
     * Leaves every field at its default: Strings and Integers null, numbers 0 and check false.
     */
    public Coupons() {
    }

    protected Coupons(Parcel in) {
        this.mercId = in.readString();
        this.timeEnd = in.readLong();
        // The cast unboxes into the int field; it does not meet null because writeToParcel always
        // boxes a primitive int into this slot.
        this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderId = in.readString();
        this.cityId = in.readString();
        this.storeId = in.readString();
        this.couponId = in.readString();
        this.userId = in.readString();
        this.fullAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.usedTime = in.readLong();
        this.timeStart = in.readLong();
        this.isOverdue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.statusText = in.readString();
        this.status = in.readString();
        this.couponRuleName = in.readString();
        this.useStatus = in.readInt();
        this.useStatusText = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.valid_date = in.readString();
        this.available_condition = in.readString();
        this.credits = in.readString();
        this.id = in.readString();
        this.out_of_date = in.readString();
        this.isValid = in.readInt();
        this.check = in.readByte() != 0;
        this.enableUse = in.readInt();
    }

    /**
     * Android calls this to recreate coupons from a parcel; newArray returns an array whose slots
     * are all null.
     */
    public static final Parcelable.Creator<Coupons> CREATOR = new Parcelable.Creator<Coupons>() {
        @Override
        public Coupons createFromParcel(Parcel source) {
            return new Coupons(source);
        }

        @Override
        public Coupons[] newArray(int size) {
            return new Coupons[size];
        }
    };
}
