/*
 * Holds a pickup and delivery list response: a total count and rows of ListBean. Each row carries
 * parallel take and send blocks with name, phone, address, coordinates, date and time window, plus
 * store address text, remarks, pay state and a received time. All row fields are read-only except
 * btnFlag, which a caller sets per row.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 取送件列表
 */
public class TakeSendPieceBean extends BaseBean<TakeSendPieceBean> {

    /**
     * Held apart from the list, so it is not computed from the list's size and the two may differ.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一个取送件订单；btnFlag 记录该行显示的按钮（1 取件、2 送件、3 收款）
     */
    public static class ListBean {

        private int id;
        private String orderNo;
        /**
         * Numeric status kept beside statusText; the two are separate fields and nothing here
         * keeps them in step.
         */
        private int statusVal;
        private String statusText;
        private String headimgPath;
        private int grade;
        private String takeName;
        private String takePhone;
        private String takeAddress;
        /**
         * Coordinates are strings, so map or distance use has to parse them first; a null or blank
         * value fails that parse.
         */
        private String takeLng;
        private String takeLat;
        /**
         * Only the pickup side has a mode code; there is no matching send field.
         */
        private int takeMode;
        private String takeDate;
        /**
         * Date, start and end of each window are separate strings, and nothing here checks that
         * start comes before end.
         */
        private String takeTimeStart;
        private String takeTimeEnd;
        private String sendName;
        private String sendPhone;
        private String sendAddress;
        private String sendLng;
        private String sendLat;
        private String sendDate;
        private String sendTimeStart;
        private String sendTimeEnd;
        private String storeName;
        private String storeRegionalDesc;
        private String storeAddrDesc;
        private String remark;
        /**
         * Kept as an unparsed JSON string; remark and userRemark are two more separate text
         * fields.
         */
        private String remarkJson;
        private String userRemark;
        private String business;
        private int payStatus;
        private String payStatusText;
        /**
         * Named paymentPrice here, unlike payablePrice on the order list beans.
         */
        private int paymentPrice;
        private long receivedTime;
        /**
         * Defaults to 0, which matches none of the codes 1, 2 and 3, so an unset row has no button
         * code.
         */
        private int btnFlag;

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getStatusVal() {
            return statusVal;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getHeadimgPath() {
            return headimgPath;
        }

        public int getGrade() {
            return grade;
        }

        public String getTakeName() {
            return takeName;
        }

        public String getTakePhone() {
            return takePhone;
        }

        public String getTakeAddress() {
            return takeAddress;
        }

        public String getTakeLng() {
            return takeLng;
        }

        public String getTakeLat() {
            return takeLat;
        }

        public int getTakeMode() {
            return takeMode;
        }

        public String getTakeDate() {
            return takeDate;
        }

        public String getTakeTimeStart() {
            return takeTimeStart;
        }

        public String getTakeTimeEnd() {
            return takeTimeEnd;
        }

        public String getSendName() {
            return sendName;
        }

        public String getSendPhone() {
            return sendPhone;
        }

        public String getSendAddress() {
            return sendAddress;
        }

        public String getSendLng() {
            return sendLng;
        }

        public String getSendLat() {
            return sendLat;
        }

        public String getSendDate() {
            return sendDate;
        }

        public String getSendTimeStart() {
            return sendTimeStart;
        }

        public String getSendTimeEnd() {
            return sendTimeEnd;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreRegionalDesc() {
            return storeRegionalDesc;
        }

        public String getStoreAddrDesc() {
            return storeAddrDesc;
        }

        public String getRemark() {
            return remark;
        }

        public String getRemarkJson() {
            return remarkJson;
        }

        public String getUserRemark() {
            return userRemark;
        }

        public String getBusiness() {
            return business;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getPayStatusText() {
            return payStatusText;
        }

        public int getPaymentPrice() {
            return paymentPrice;
        }

        public long getReceivedTime() {
            return receivedTime;
        }

        public int getBtnFlag() {
            return btnFlag;
        }

        /**
         * Stores any int as given, with no range check.
         */
        public void setBtnFlag(int btnFlag) {
            this.btnFlag = btnFlag;
        }
    }
}
