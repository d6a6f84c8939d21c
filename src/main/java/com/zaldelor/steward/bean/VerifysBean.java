/*
 * Gives BaseBean its payload type, DataBean, which holds the checked account and a message;
 * DataBean is Parcelable so it can be put into an Intent or Bundle and rebuilt on the other side.
 */
package com.zaldelor.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 找回密码时的账号校验结果
 */
public class VerifysBean extends BaseBean<VerifysBean.DataBean> {

    /**
     * 校验通过的账号和提示
     */
    public static class DataBean implements Parcelable {

        private String account;
        private String msg;

        public DataBean() {
        }

        public String getAccount() {
            return account;
        }

        public String getMsg() {
            return msg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes account then msg; the Parcel constructor reads in that same order, so
            // changing one side alone swaps the two values.
            dest.writeString(this.account);
            dest.writeString(this.msg);
        }

        protected DataBean(Parcel in) {
            this.account = in.readString();
            this.msg = in.readString();
        }

        /**
         * Android finds this static field by the name CREATOR when it unparcels a DataBean;
         * newArray only sizes an empty array.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
