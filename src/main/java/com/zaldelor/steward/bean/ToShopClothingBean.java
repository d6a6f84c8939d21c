/*
 * Holds a single DataBean in its data field. Neither class has logic beyond getters and setters,
 * and neither is Parcelable or derives from BaseBean.
 */
package com.zaldelor.steward.bean;

public class ToShopClothingBean {

    /**
     * Null until setData is called, so callers of getData need to handle that.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A flat record combining store, merchant, factory and logistics names, ids and phone numbers,
     * along with counts, status codes and three long time fields.
     */
    public static class DataBean {

        private String storeName;
        /**
         * Phone numbers, storeTel and logisticsWorkPhone, are strings, so leading zeros and
         * symbols are kept as given.
         */
        private String logisticsWorkPhone;
        private String code;
        private String finishText;
        /**
         * Counts are plain ints that default to 0 when never set, so 0 cannot be told apart from a
         * value that was never set.
         */
        private int storeConfirmCnt;
        /**
         * Kept as long, unlike the int ids and counts. The getters and setters keep that type, so
         * a value beyond the int range survives.
         */
        private long storeWorkTime;
        private int annexCnt;
        private int mercId;
        private int productCnt;
        private int factoryId;
        /**
         * Same long type as storeWorkTime. The three time fields are independent, and none is
         * derived from another.
         */
        private long logisticsWorkTime;
        private long factoryWorkTime;
        private int id;
        /**
         * status is a numeric code and statusText is separate text. The class does not tie them
         * together, so setting one leaves the other unchanged.
         */
        private int status;
        private String statusText;
        private String storeTel;
        private String mercName;
        /**
         * isFinish is an int rather than a boolean, paired with finishText the same way status is
         * paired with statusText.
         */
        private int isFinish;
        private int cityId;
        private int storeId;
        private String factoryName;
        private String logisticsWorkName;

        public int getMercId() {
            return mercId;
        }

        public void setMercId(int mercId) {
            this.mercId = mercId;
        }

        public String getMercName() {
            return mercName;
        }

        public void setMercName(String mercName) {
            this.mercName = mercName;
        }

        public String getFinishText() {
            return finishText;
        }

        public void setFinishText(String finishText) {
            this.finishText = finishText;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getStoreTel() {
            return storeTel;
        }

        public void setStoreTel(String storeTel) {
            this.storeTel = storeTel;
        }

        public int getFactoryId() {
            return factoryId;
        }

        public void setFactoryId(int factoryId) {
            this.factoryId = factoryId;
        }

        public int getProductCnt() {
            return productCnt;
        }

        public void setProductCnt(int productCnt) {
            this.productCnt = productCnt;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(int isFinish) {
            this.isFinish = isFinish;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public long getFactoryWorkTime() {
            return factoryWorkTime;
        }

        public void setFactoryWorkTime(long factoryWorkTime) {
            this.factoryWorkTime = factoryWorkTime;
        }

        public String getLogisticsWorkPhone() {
            return logisticsWorkPhone;
        }

        public void setLogisticsWorkPhone(String logisticsWorkPhone) {
            this.logisticsWorkPhone = logisticsWorkPhone;
        }

        public int getAnnexCnt() {
            return annexCnt;
        }

        public void setAnnexCnt(int annexCnt) {
            this.annexCnt = annexCnt;
        }

        public String getLogisticsWorkName() {
            return logisticsWorkName;
        }

        public void setLogisticsWorkName(String logisticsWorkName) {
            this.logisticsWorkName = logisticsWorkName;
        }

        public long getLogisticsWorkTime() {
            return logisticsWorkTime;
        }

        public void setLogisticsWorkTime(long logisticsWorkTime) {
            this.logisticsWorkTime = logisticsWorkTime;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public int getStoreConfirmCnt() {
            return storeConfirmCnt;
        }

        public void setStoreConfirmCnt(int storeConfirmCnt) {
            this.storeConfirmCnt = storeConfirmCnt;
        }

        public long getStoreWorkTime() {
            return storeWorkTime;
        }

        public void setStoreWorkTime(long storeWorkTime) {
            this.storeWorkTime = storeWorkTime;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        /**
         * id is an int here, while ShoppingBean in this package uses String ids.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
