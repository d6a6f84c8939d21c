/*
 * Holds a list of message entries that Android can pass between components as Parcelables.
 * writeToParcel and the protected Parcel constructor share one layout, rebuilt through CREATOR, so
 * a new field must go into both at the same position.
 */
package com.zaldelor.steward.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 消息列表
 */
public class MyMessageBean extends BaseBean<MyMessageBean> {

    /**
     * Null when no list was filled; getList returns this reference itself, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一条消息；isRead 为 0 表示未读
     */
    public static class ListBean implements Parcelable {

        private String id;
        private String title;
        private String content;
        private String jsonData;
        private int isRead;

        public ListBean() {
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getJsonData() {
            return jsonData;
        }

        public int getIsRead() {
            return isRead;
        }

        /**
         * Changes only this in-memory copy; an entry already written to a Parcel keeps the value
         * it had then.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings go first and isRead last as an int; Parcel accepts null strings, so a
            // missing title comes back as null.
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeString(this.jsonData);
            dest.writeInt(this.isRead);
        }

        protected ListBean(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.content = in.readString();
            this.jsonData = in.readString();
            this.isRead = in.readInt();
        }

        /**
         * Used by Android to rebuild entries from a Parcel; newArray only sizes an empty array.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
