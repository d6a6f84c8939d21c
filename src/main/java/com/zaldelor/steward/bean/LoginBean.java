/*
 * Login answer: an access token and alias, three int switches for the store, the store name and a
 * nested worker profile. Every value is read-only here.
 */
package com.zaldelor.steward.bean;

/**
 * 登录结果：令牌、商户开关和员工信息
 */
public class LoginBean extends BaseBean<LoginBean> {

    private String accessToken;
    private String alias;
    /**
     * These three switches are plain ints, not booleans, so callers compare them to a value
     * themselves.
     */
    private int isOpenVipPrice;
    private int wkOrderStock;
    private int wkSendOrder;
    private String storeName;
    private WorkerInfoBean workerInfo;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAlias() {
        return alias;
    }

    public int getIsOpenVipPrice() {
        return isOpenVipPrice;
    }

    public int getWkOrderStock() {
        return wkOrderStock;
    }

    public int getWkSendOrder() {
        return wkSendOrder;
    }

    public String getStoreName() {
        return storeName;
    }

    public WorkerInfoBean getWorkerInfo() {
        return workerInfo;
    }

    /**
     * 登录的员工
     */
    public static class WorkerInfoBean {

        private int id;
        private String name;
        private String phone;
        private String imgPath;
        private int roleId;
        /**
         * Inside the worker, isRest and isOpenBox are real booleans, read through getIsRest and
         * getIsOpenBox rather than isX names.
         */
        private boolean isRest;
        private boolean isOpenBox;
        /**
         * wapExtend stays an int, like the store switches.
         */
        private int wapExtend;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getImgPath() {
            return imgPath;
        }

        public int getRoleId() {
            return roleId;
        }

        public boolean getIsRest() {
            return isRest;
        }

        public boolean getIsOpenBox() {
            return isOpenBox;
        }

        public int getWapExtend() {
            return wapExtend;
        }
    }
}
