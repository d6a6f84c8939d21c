/*
 * Holds a found customer's profile, card, address, tag and group data, and can travel between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must stay in
 * lockstep: strings and ints first, the boolean as a byte, the group through writeParcelable, then
 * address and tag lists as typed lists rebuilt with each item class's CREATOR. The three nested
 * classes follow the same pattern, so a new field goes into both methods of its class at the same
 * position. Only addressList can be replaced after construction.
 */
package com.zaldelor.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 查到的顾客：资料、会员卡、地址、标签和分组
 */
public class SearchUserBean extends BaseBean<SearchUserBean> implements Parcelable {

    private String userId;
    private String name;
    private String phone;
    private String headimgPath;
    /**
     * sex is a String here but an int on AddressListBean, so values do not pass between the two
     * without conversion.
     */
    private String sex;
    private String birthday;
    private int grade;
    private int isRegister;
    private int isVip;
    private int wxId;
    private int verifyPhone;
    private boolean isBinding;
    private String cardName;
    private String cardNo;
    private String rfidNo;
    private int cardDiscount;
    private String cardDiscountName;
    private int balance;
    private int point;
    private int couponCnt;
    /**
     * The lower-case type name is used as it stands; the field may be null, which writeParcelable
     * and readParcelable carry through as null.
     */
    private userGroupBean userGroup;
    private List<AddressListBean> addressList;
    private List<TagListBean> tagList;

    public SearchUserBean() {
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadimgPath() {
        return headimgPath;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGrade() {
        return grade;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getWxId() {
        return wxId;
    }

    public int getVerifyPhone() {
        return verifyPhone;
    }

    /**
     * Named getIsBinding rather than isBinding; it returns the boolean field unchanged.
     */
    public boolean getIsBinding() {
        return isBinding;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getRfidNo() {
        return rfidNo;
    }

    public int getCardDiscount() {
        return cardDiscount;
    }

    public String getCardDiscountName() {
        return cardDiscountName;
    }

    public int getBalance() {
        return balance;
    }

    public int getPoint() {
        return point;
    }

    public int getCouponCnt() {
        return couponCnt;
    }

    public userGroupBean getUserGroup() {
        return userGroup;
    }

    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    /**
     * Replaces the list reference, not its contents; whatever is set, null included, is what the
     * next writeToParcel writes.
     */
    public void setAddressList(List<AddressListBean> addressList) {
        this.addressList = addressList;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.headimgPath);
        dest.writeString(this.sex);
        dest.writeString(this.birthday);
        dest.writeInt(this.grade);
        dest.writeInt(this.isRegister);
        dest.writeInt(this.isVip);
        dest.writeInt(this.wxId);
        dest.writeInt(this.verifyPhone);
        // The flag goes out as one byte, 1 for true and 0 for false; the constructor reads it back
        // with the matching readByte.
        dest.writeByte(this.isBinding ? (byte) 1 : (byte) 0);
        dest.writeString(this.cardName);
        dest.writeString(this.cardNo);
        dest.writeString(this.rfidNo);
        dest.writeInt(this.cardDiscount);
        dest.writeString(this.cardDiscountName);
        dest.writeInt(this.balance);
        dest.writeInt(this.point);
        dest.writeInt(this.couponCnt);
        // Writes the group's class name before its fields, which is why the reader below passes a
        // class loader that can find userGroupBean.
        dest.writeParcelable(this.userGroup, flags);
        // A typed list writes a count and then each item without class names; a null list is
        // written as count -1 and read back as null, so the reading CREATOR must match the item
        // type.
        dest.writeTypedList(this.addressList);
        dest.writeTypedList(this.tagList);
    }

    /**
     * Reads in exactly the write order; swapping two reads of the same kind, such as two strings,
     * would silently mix values, and a kind mismatch corrupts everything read after it.
     */
    protected SearchUserBean(Parcel in) {
        this.userId = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.headimgPath = in.readString();
        this.sex = in.readString();
        this.birthday = in.readString();
        this.grade = in.readInt();
        this.isRegister = in.readInt();
        this.isVip = in.readInt();
        this.wxId = in.readInt();
        this.verifyPhone = in.readInt();
        // Any non-zero byte is true, so the 1 written for true reads back as true.
        this.isBinding = in.readByte() != 0;
        this.cardName = in.readString();
        this.cardNo = in.readString();
        this.rfidNo = in.readString();
        this.cardDiscount = in.readInt();
        this.cardDiscountName = in.readString();
        this.balance = in.readInt();
        this.point = in.readInt();
        this.couponCnt = in.readInt();
        this.userGroup = in.readParcelable(userGroupBean.class.getClassLoader());
        // An empty written list comes back as an empty ArrayList and a null one as null, so
        // callers must handle both.
        this.addressList = in.createTypedArrayList(AddressListBean.CREATOR);
        this.tagList = in.createTypedArrayList(TagListBean.CREATOR);
    }

    /**
     * Android calls createFromParcel to rebuild the bean; newArray only sizes an empty array.
     */
    public static final Creator<SearchUserBean> CREATOR = new Creator<SearchUserBean>() {
        @Override
        public SearchUserBean createFromParcel(Parcel source) {
            return new SearchUserBean(source);
        }

        @Override
        public SearchUserBean[] newArray(int size) {
            return new SearchUserBean[size];
        }
    };

    /**
     * 顾客的一个地址；def 为 1 是默认地址（新增、修改地址也以它为应答）
     */
    public static class AddressListBean extends BaseBean<AddressListBean> implements Parcelable {

        private String id;
        private String name;
        private String phone;
        private int sex;
        private String regionalDesc;
        private String detail;
        private String desc;
        /**
         * A default address is recognised only by comparing this int; an unfilled address reads 0,
         * which is not the default value.
         */
        private int def;

        public AddressListBean() {
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getSex() {
            return sex;
        }

        public String getRegionalDesc() {
            return regionalDesc;
        }

        public String getDetail() {
            return detail;
        }

        public String getDesc() {
            return desc;
        }

        public int getDef() {
            return def;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes eight fields with ints at the fourth and eighth positions; the Parcel constructor
         * must read the same kinds in the same places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeInt(this.sex);
            dest.writeString(this.regionalDesc);
            dest.writeString(this.detail);
            dest.writeString(this.desc);
            dest.writeInt(this.def);
        }

        protected AddressListBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.phone = in.readString();
            this.sex = in.readInt();
            this.regionalDesc = in.readString();
            this.detail = in.readString();
            this.desc = in.readString();
            this.def = in.readInt();
        }

        /**
         * Also used by the outer bean's createTypedArrayList to rebuild each address.
         */
        public static final Creator<AddressListBean> CREATOR = new Creator<AddressListBean>() {
            @Override
            public AddressListBean createFromParcel(Parcel source) {
                return new AddressListBean(source);
            }

            @Override
            public AddressListBean[] newArray(int size) {
                return new AddressListBean[size];
            }
        };
    }

    /**
     * 顾客标签
     */
    public static class TagListBean implements Parcelable {

        private String name;

        public TagListBean() {
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The name is the only field that travels; a null name comes back as null.
            dest.writeString(this.name);
        }

        protected TagListBean(Parcel in) {
            this.name = in.readString();
        }

        /**
         * Passed to the outer bean's createTypedArrayList to rebuild each tag.
         */
        public static final Creator<TagListBean> CREATOR = new Creator<TagListBean>() {
            @Override
            public TagListBean createFromParcel(Parcel source) {
                return new TagListBean(source);
            }

            @Override
            public TagListBean[] newArray(int size) {
                return new TagListBean[size];
            }
        };
    }

    /**
     * 顾客所在分组
     */
    public static class userGroupBean implements Parcelable {

        private String id;
        private String name;

        public userGroupBean() {
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes id then name; the Parcel constructor reads them in the same order.
            dest.writeString(this.id);
            dest.writeString(this.name);
        }

        protected userGroupBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
        }

        /**
         * readParcelable looks this field up by name on the class it loads, so it must stay public
         * static and named CREATOR.
         */
        public static final Creator<userGroupBean> CREATOR = new Creator<userGroupBean>() {
            @Override
            public userGroupBean createFromParcel(Parcel source) {
                return new userGroupBean(source);
            }

            @Override
            public userGroupBean[] newArray(int size) {
                return new userGroupBean[size];
            }
        };
    }
}
