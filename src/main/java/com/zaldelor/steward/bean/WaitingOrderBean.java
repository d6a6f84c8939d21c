/*
 * Holds a total and a list of ListBean orders. Each order carries a take side and a send side,
 * each with name, phone, address, coordinates, date and time window, then store, price, remark and
 * pay fields. Every field is read-only here, and getPayStatus is the only getter that computes its
 * result instead of returning a field as stored.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 待接单/取件/送件等订单列表
 */
public class WaitingOrderBean extends BaseBean<WaitingOrderBean> {

    /**
     * total is kept apart from the list, so it need not equal getList().size(); getList returns
     * null if no list was set.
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
     * 列表中的一个订单；business 为经营项目 JSON 数组文本
     */
    public static class ListBean {

        private String id;
        private String orderNo;
        private String statusText;
        /**
         * The three timestamps are long and read 0 when unset, while the take and send dates and
         * time windows below are plain text, so the two kinds need different handling.
         */
        private long createTime;
        private long statusTime;
        private long receivedTime;
        private String headimgPath;
        private int grade;
        private String takeName;
        private String takePhone;
        private String takeAddress;
        /**
         * Coordinates are text, not numbers; a caller must parse them and handle null or empty
         * values before using them as numbers.
         */
        private String takeLng;
        private String takeLat;
        private String takeDate;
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
        /**
         * Kept as raw text: this class never parses it, so a caller builds the WashBean items
         * itself and must cope with null or malformed text.
         */
        private String business;
        private String proPriceDesc;
        private String remark;
        /**
         * remark, remarkJson and userRemark are three separate fields; nothing here derives one
         * from another.
         */
        private String remarkJson;
        private String userRemark;
        /**
         * Read only through getPayStatus, which reduces it to a boolean.
         */
        private int payStatus;
        private String payStatusText;
        /**
         * An int whose unit this class does not fix; it is returned unchanged.
         */
        private int payablePrice;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getStatusText() {
            return statusText;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getStatusTime() {
            return statusTime;
        }

        public long getReceivedTime() {
            return receivedTime;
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

        public String getBusiness() {
            return business;
        }

        public String getProPriceDesc() {
            return proPriceDesc;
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

        public String getPayStatusText() {
            return payStatusText;
        }

        public int getPayablePrice() {
            return payablePrice;
        }

        /**
         * payStatus 为 1 表示已支付
         */
        public boolean getPayStatus() {
            // Compares the code with 1: payStatus 1 gives true, while 0, 2 or any other value
            // gives false, so callers cannot tell those other codes apart and use payStatusText
            // for the wording.
            return payStatus == 1;
        }
    }
}
