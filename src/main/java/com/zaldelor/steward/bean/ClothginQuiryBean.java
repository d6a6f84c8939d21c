/*
 * One garment's detail in four parts: product info, the owning customer, photo beans and status
 * records. The status records reuse OrderDetailBean.StatusListBean, the same type
 * OperationStatusAdapter takes, so this list can be handed to that adapter as it is.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 衣物详情：衣物信息、顾客、照片和状态记录
 */
public class ClothginQuiryBean extends BaseBean<ClothginQuiryBean> {

    private ProductInfoBean productInfo;
    private UserBean user;
    /**
     * Photos are a list of ProductRelImgBean, in whatever order they were filled.
     */
    private List<ProductRelImgBean> productImgList;
    private List<OrderDetailBean.StatusListBean> statusList;

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    /**
     * Reaching the customer's name takes getUser().getInfo(), and either step is null if that part
     * was never set.
     */
    public UserBean getUser() {
        return user;
    }

    public List<ProductRelImgBean> getProductImgList() {
        return productImgList;
    }

    public List<OrderDetailBean.StatusListBean> getStatusList() {
        return statusList;
    }

    /**
     * 衣物信息；各 Desc 字段是 JSON 数组文本
     */
    public static class ProductInfoBean {

        /**
         * The garment's identity and location: scan code, shelf number, order number, and the
         * store and factory names, all plain strings.
         */
        private String scanCode;
        private String tranTypeName;
        private String storeShelfNo;
        private String tranTypeText;
        private String tranNum;
        private String orderNo;
        private String statusText;
        private String storeName;
        private String factoryName;
        private String productName;
        private String serviceName;
        /**
         * They stay raw strings here; nothing in this class parses them.
         */
        private String colorDesc;
        private String annexDesc;
        private String flawDesc;
        private String effectDesc;
        private String addServiceDesc;
        /**
         * type and subtotal are the only numeric fields. subtotal is an int, so any amount arrives
         * whole, with no fraction.
         */
        private int type;
        private int subtotal;

        public String getScanCode() {
            return scanCode;
        }

        public String getTranTypeName() {
            return tranTypeName;
        }

        public String getStoreShelfNo() {
            return storeShelfNo;
        }

        public String getTranTypeText() {
            return tranTypeText;
        }

        public String getTranNum() {
            return tranNum;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public String getProductName() {
            return productName;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getColorDesc() {
            return colorDesc;
        }

        public String getAnnexDesc() {
            return annexDesc;
        }

        public String getFlawDesc() {
            return flawDesc;
        }

        public String getEffectDesc() {
            return effectDesc;
        }

        public String getAddServiceDesc() {
            return addServiceDesc;
        }

        public int getType() {
            return type;
        }

        public int getSubtotal() {
            return subtotal;
        }
    }

    /**
     * 衣物所属顾客
     */
    public static class UserBean {

        /**
         * The customer's data sits one level down in InfoBeanX, not on UserBean itself.
         */
        private InfoBeanX info;

        public InfoBeanX getInfo() {
            return info;
        }

        /**
         * 顾客资料
         */
        public static class InfoBeanX {

            private String name;
            private String phone;
            private int grade;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public int getGrade() {
                return grade;
            }
        }
    }
}
