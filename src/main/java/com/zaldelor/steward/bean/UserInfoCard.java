/*
 * Holds one member card's data (holder contact, merchant, card number, level, discount, balance
 * and binding state) and passes it between Android components as a Parcelable. Most getters return
 * fields as stored, but three reshape them: the binding flag becomes a boolean, the card number
 * goes through CheckUtils, and the discount label is normalised and written back. writeToParcel
 * and the Parcel constructor must keep the same field order, because CREATOR rebuilds instances
 * through that constructor.
 */
package com.zaldelor.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldelor.steward.util.CheckUtils;

public class UserInfoCard extends BaseBean<UserInfoCard> implements Parcelable {

    /**
     * attr has a getter but no setter in this class.
     */
    private String attr;
    private String phone;
    private String headimgPath;
    /**
     * Stored as an int; getIsBinding treats only the value 1 as bound.
     */
    private int isBinding;
    private String rfidNo;
    private String mercLogoPath;
    private String cardName;
    private int userId;
    private int cardDiscount;
    private String cardNo;
    private String cardLevel;
    private String cardDiscountName;
    private String mercName;
    private int balance;
    private int cardId;
    private String wxNickname;
    private int refidId;
    private String name;

    public String getAttr() {
        return attr;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadimgPath() {
        return headimgPath;
    }

    public void setHeadimgPath(String headimgPath) {
        this.headimgPath = headimgPath;
    }

    /**
     * Maps the stored int to a boolean: 1 gives true, while 0, 2 or -1 all give false.
     */
    public boolean getIsBinding() {
        boolean isBinding = false;
        if (this.isBinding == 1) {
            isBinding = true;
        }
        return isBinding;
    }

    public void setIsBinding(int isBinding) {
        this.isBinding = isBinding;
    }

    public String getRfidNo() {
        return rfidNo;
    }

    public void setRfidNo(String rfidNo) {
        this.rfidNo = rfidNo;
    }

    public String getMercLogoPath() {
        return mercLogoPath;
    }

    public void setMercLogoPath(String mercLogoPath) {
        this.mercLogoPath = mercLogoPath;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCardDiscount() {
        return cardDiscount;
    }

    public void setCardDiscount(int cardDiscount) {
        this.cardDiscount = cardDiscount;
    }

    /**
     * Returns what CheckUtils.isEmptyString yields for cardNo, not the raw field, while setCardNo
     * stores its argument unchanged.
     */
    public String getCardNo() {
        return CheckUtils.isEmptyString(cardNo);
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardLevel() {
        return cardLevel;
    }

    public void setCardLevel(String cardLevel) {
        this.cardLevel = cardLevel;
    }

    /**
     * Normalises the label and stores the result back into the field, so later reads and
     * writeToParcel see the new text. A value that CheckUtils.isEmpty accepts becomes "无折扣". A
     * non-empty value without "折" gets it appended, so "8.5" becomes "8.5折", while "8.5折" is kept
     * as is. Repeated calls are stable because the contains check stops a second append.
     */
    public String getCardDiscountName() {
        if (CheckUtils.isEmpty(cardDiscountName)) {
            cardDiscountName = "无折扣";
        } else {
            if (!cardDiscountName.contains("折")) {
                cardDiscountName = cardDiscountName + "折";
            }
        }
        return cardDiscountName;
    }

    public void setCardDiscountName(String cardDiscountName) {
        this.cardDiscountName = cardDiscountName;
    }

    public String getMercName() {
        return mercName;
    }

    public void setMercName(String mercName) {
        this.mercName = mercName;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public int getRefidId() {
        return refidId;
    }

    public void setRefidId(int refidId) {
        this.refidId = refidId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public int describeContents() {
        // Returns 0 because the card holds only ints and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attr);
        dest.writeString(this.phone);
        dest.writeString(this.headimgPath);
        dest.writeInt(this.isBinding);
        dest.writeString(this.rfidNo);
        dest.writeString(this.mercLogoPath);
        dest.writeString(this.cardName);
        dest.writeInt(this.userId);
        dest.writeInt(this.cardDiscount);
        dest.writeString(this.cardNo);
        dest.writeString(this.cardLevel);
        dest.writeString(this.cardDiscountName);
        dest.writeString(this.mercName);
        dest.writeInt(this.balance);
        dest.writeInt(this.cardId);
        dest.writeString(this.wxNickname);
        dest.writeInt(this.refidId);
        dest.writeString(this.name);
        dest.writeString(this.rfidNo);
    }

    /**
     * All ints start at 0 and all strings at null until setters run.
     */
    public UserInfoCard() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, so swapping two lines would hand one field's
     * data to another. The final readString is the second copy of rfidNo and replaces the first
     * with the same value.
     */
    protected UserInfoCard(Parcel in) {
        this.attr = in.readString();
        this.phone = in.readString();
        this.headimgPath = in.readString();
        this.isBinding = in.readInt();
        this.rfidNo = in.readString();
        this.mercLogoPath = in.readString();
        this.cardName = in.readString();
        this.userId = in.readInt();
        this.cardDiscount = in.readInt();
        this.cardNo = in.readString();
        this.cardLevel = in.readString();
        this.cardDiscountName = in.readString();
        this.mercName = in.readString();
        this.balance = in.readInt();
        this.cardId = in.readInt();
        this.wxNickname = in.readString();
        this.refidId = in.readInt();
        this.name = in.readString();
        this.rfidNo = in.readString();
    }

    /**
     * Lets Android rebuild a card from a Parcel through the protected constructor and allocate
     * typed arrays of cards.
     */
    public static final Parcelable.Creator<UserInfoCard> CREATOR = new Parcelable.Creator<UserInfoCard>() {
        @Override
        public UserInfoCard createFromParcel(Parcel source) {
            return new UserInfoCard(source);
        }

        @Override
        public UserInfoCard[] newArray(int size) {
            return new UserInfoCard[size];
        }
    };
}
