/*
 * Describes one business item with two ids, a name and a list of TypeListBean categories. Only
 * TypeListBean is Parcelable, so a single category can travel in an Intent or Bundle while the
 * outer bean cannot be written to a Parcel.
 */
package com.zaldelor.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 一个经营项目及其分类
 */
public class businessWholeBean extends BaseListBean<businessWholeBean> {

    /**
     * Two distinct ids; nothing here links businessId to mercBusinessId, so callers pick the one
     * the receiving side expects.
     */
    private String businessId;
    private String mercBusinessId;
    private String name;
    /**
     * null when never set; each entry's businessId is stored on its own and is not checked against
     * the parent's.
     */
    private List<TypeListBean> typeList;

    public String getBusinessId() {
        return businessId;
    }

    public String getMercBusinessId() {
        return mercBusinessId;
    }

    public String getName() {
        return name;
    }

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    /**
     * 经营项目下的一个分类
     */
    public static class TypeListBean implements Parcelable {

        private String id;
        private String businessId;
        private String name;

        public TypeListBean() {
        }

        public String getId() {
            return id;
        }

        public String getBusinessId() {
            return businessId;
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
            // Field order id, businessId, name must match the Parcel constructor's reads exactly;
            // a mismatch silently puts values in the wrong fields.
            dest.writeString(this.id);
            dest.writeString(this.businessId);
            dest.writeString(this.name);
        }

        protected TypeListBean(Parcel in) {
            this.id = in.readString();
            this.businessId = in.readString();
            this.name = in.readString();
        }

        public static final Creator<TypeListBean> CREATOR = new Creator<TypeListBean>() {
            @Override
            public TypeListBean createFromParcel(Parcel source) {
                return new TypeListBean(source);
            }

            @Override
            public TypeListBean[] newArray(int size) {
                return new TypeListBean[size];
            }
        };
    }
}
