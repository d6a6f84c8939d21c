/*
 * One factory bag with read-only identity, store, factory, logistics worker contact, address,
 * counts and creation time. It has two changeable states: the check mark and isFinish.
 */
package com.zaldelor.steward.bean;

/**
 * 入厂袋子；check 为列表中的选中状态
 */
public class FactoryBatchBean extends BaseBean<FactoryBatchBean> {

    private String id;
    private String code;
    private String storeName;
    private String factoryName;
    private String statusText;
    private String logisticsWorkName;
    private String logisticsWorkPhone;
    private String storeRegionalDesc;
    private String storeAddrDesc;
    private int productCnt;
    private int annexCnt;
    /**
     * Stored as an int but read as a boolean through getIsFinish.
     */
    private int isFinish;
    private long createTime;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getLogisticsWorkName() {
        return logisticsWorkName;
    }

    public String getLogisticsWorkPhone() {
        return logisticsWorkPhone;
    }

    public String getStoreRegionalDesc() {
        return storeRegionalDesc;
    }

    public String getStoreAddrDesc() {
        return storeAddrDesc;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public int getAnnexCnt() {
        return annexCnt;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * isFinish 为 1 表示袋子已添加完成
     */
    public boolean getIsFinish() {
        // Only exactly 1 gives true; 0, 2 or any other value reads as not finished.
        return isFinish == 1;
    }

    /**
     * The setter takes the raw int, so setIsFinish(1) is what makes getIsFinish() return true; the
     * getter and setter use different types.
     */
    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }
}
