/*
 * Holds one garment line of an order as a plain mutable record. It carries ids linking the garment
 * to merchant, city, store, factory, order and user; the business and product it was priced as;
 * the charges behind its subtotal; and a set of integer flags and batch numbers that track where
 * it is in handling. Each member is a private field behind a getter that returns it as stored and
 * a setter that assigns its argument without checks. Values are therefore only as valid as
 * whatever fills them. The class extends BaseListBean with itself as the type argument.
 */
package com.zaldelor.steward.bean;

/**
 * Unset int fields read as 0 and unset String fields read as null, so a caller cannot tell an id
 * of 0 from one never assigned, and must check any String field for null before using it.
 */
public class ClothingShopBean extends BaseListBean<ClothingShopBean> {

    private int id; //主键id
    private int mercId; //商铺id
    private int cityId;//城市id
    private int storeId; //门店id
    private int factoryId; //工厂id
    /**
     * no and sortNo are independent ints; nothing here keeps them consistent with each other or
     * unique within an order.
     */
    private int no; //衣服序列号
    private int sortNo;//分拨顺序
    private int orderId; // 订单id
    private int userId; //用户id
    /**
     * scanCode, bindAliasCode and bindCode are separate fields, and setting one neither clears nor
     * updates the others, so any removal of the bound codes after a scan code change is left to
     * the caller.
     */
    private String scanCode; //组件编号(扫码)
    private String bindAliasCode; //绑定的条码(在scan_code变更后此字段删除)
    private String bindCode; //绑定的条码(在scan_code变更后此字段删除)
    private int mercBusinessId; //商户衣物类型id
    private int businessId; //衣物类型id
    private String businessName; //衣物类型
    private int proTypeId;
    private int productId; //产品id
    private String productName; //产品名称
    /**
     * The setter accepts any int, so the listed codes are not enforced, and the default 0 matches
     * none of them.
     */
    private int saleType; // 衣物使用方式(1.清洗 2.拌洗 3.消毒 4.称毛重 5.去重)
    /**
     * discount and the amount fields are ints, so they hold whole numbers only; this class never
     * applies the discount and never recomputes saleAmt, addsrvAmt or subtotal when an input
     * changes.
     */
    private int discount; //使用方式折扣
    private int productUnit;//那么单位
    private int isCustomNum;//是否需填写数量(0.否 1.是)
    private int count; //数量(件)
    private int proServiceId;//额外服务id
    private String serviceName;//服务名
    private int serviceAmt; //额外服务费用
    private int saleAmt; //衣物使用方式费用
    private int addsrvAmt;//附加费金额
    /**
     * subtotal is an int but chgSubtotal is a String, so comparing or adding the changed value
     * needs parsing first, and an unset chgSubtotal reads as null rather than 0.
     */
    private int subtotal; //小计
    private String chgSubtotal; //修改后的小计
    private String chgRemark; //修改备注
    private String remark; //操作备注
    private int statusId; //衣物流转状态id
    /**
     * isChecked, isPackaged, isTaken, hasRefund and hasBackwash are ints rather than booleans, and
     * their setters accept any value, so a reader testing == 1 and one testing != 0 disagree for a
     * value such as 2.
     */
    private int isChecked; //是否核对衣物(0 待核对 1 已核对)
    private int isPackaged; //是否打包
    private int isTaken; //是否取走
    /**
     * takenTime is a String while createTime and updateTime are longs, so the three cannot be
     * compared without converting takenTime first.
     */
    private String takenTime;// 取走时间
    private int hasRefund; //是否退款
    private int hasBackwash; //是否退洗
    private int type;
    /**
     * pid is a String while orderId is an int, so storing an order id here means converting it to
     * text.
     */
    private String pid; //根据流转步骤的id, 如果是分拣取衣,则为orderId
    private String tranNum; //流转编号
    /**
     * tranType stays at the default 0, outside the listed codes, until its setter is called.
     */
    private int tranType; //流转方式(1系统 2扫码 3手输)
    /**
     * Nothing ties inBatch or outBatch to isTaken or to each other, so a caller marking a garment
     * as taken has to update each of these fields itself.
     */
    private int inBatch; //到前端为0,入台车后为tranId, 取走为-1
    private int outBatch; //到前端为0,入台车后为tranId, 取走为-1
    /**
     * isStoreStatus and isFactoryStatus are separate ints; setting one leaves the other unchanged.
     */
    private int isStoreStatus; //筐装态(0,1)  切换黑白图标
    private int isFactoryStatus; // 架装态(0,1)
    private String storeShelfNo;//存储货架位置
    /**
     * storeShelfNo and factoryShelved are unrelated fields; a null storeShelfNo does not force
     * factoryShelved to 0.
     */
    private int factoryShelved;//是否上厂货架(0不是 1是)
    private int createBy; //创建人id
    /**
     * createTime and updateTime are never set automatically: both stay 0 until assigned, and no
     * setter refreshes updateTime.
     */
    private long createTime; //创建时间
    private int updateBy; //更新人id
    private long updateTime; //更新时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMercId() {
        return mercId;
    }

    public void setMercId(int mercId) {
        this.mercId = mercId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(int factoryId) {
        this.factoryId = factoryId;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public String getBindAliasCode() {
        return bindAliasCode;
    }

    public void setBindAliasCode(String bindAliasCode) {
        this.bindAliasCode = bindAliasCode;
    }

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public int getMercBusinessId() {
        return mercBusinessId;
    }

    public void setMercBusinessId(int mercBusinessId) {
        this.mercBusinessId = mercBusinessId;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getProTypeId() {
        return proTypeId;
    }

    public void setProTypeId(int proTypeId) {
        this.proTypeId = proTypeId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(int productUnit) {
        this.productUnit = productUnit;
    }

    public int getIsCustomNum() {
        return isCustomNum;
    }

    public void setIsCustomNum(int isCustomNum) {
        this.isCustomNum = isCustomNum;
    }

    /**
     * count defaults to 0; nothing here multiplies it into the amount fields or checks it against
     * isCustomNum.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getProServiceId() {
        return proServiceId;
    }

    public void setProServiceId(int proServiceId) {
        this.proServiceId = proServiceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getServiceAmt() {
        return serviceAmt;
    }

    public void setServiceAmt(int serviceAmt) {
        this.serviceAmt = serviceAmt;
    }

    public int getSaleAmt() {
        return saleAmt;
    }

    public void setSaleAmt(int saleAmt) {
        this.saleAmt = saleAmt;
    }

    public int getAddsrvAmt() {
        return addsrvAmt;
    }

    public void setAddsrvAmt(int addsrvAmt) {
        this.addsrvAmt = addsrvAmt;
    }

    public int getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(int subtotal) {
        this.subtotal = subtotal;
    }

    public String getChgSubtotal() {
        return chgSubtotal;
    }

    public void setChgSubtotal(String chgSubtotal) {
        this.chgSubtotal = chgSubtotal;
    }

    public String getChgRemark() {
        return chgRemark;
    }

    public void setChgRemark(String chgRemark) {
        this.chgRemark = chgRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getIsPackaged() {
        return isPackaged;
    }

    public void setIsPackaged(int isPackaged) {
        this.isPackaged = isPackaged;
    }

    public int getIsTaken() {
        return isTaken;
    }

    public void setIsTaken(int isTaken) {
        this.isTaken = isTaken;
    }

    public String getTakenTime() {
        return takenTime;
    }

    public void setTakenTime(String takenTime) {
        this.takenTime = takenTime;
    }

    public int getHasRefund() {
        return hasRefund;
    }

    public void setHasRefund(int hasRefund) {
        this.hasRefund = hasRefund;
    }

    public int getHasBackwash() {
        return hasBackwash;
    }

    public void setHasBackwash(int hasBackwash) {
        this.hasBackwash = hasBackwash;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTranNum() {
        return tranNum;
    }

    public void setTranNum(String tranNum) {
        this.tranNum = tranNum;
    }

    public int getTranType() {
        return tranType;
    }

    public void setTranType(int tranType) {
        this.tranType = tranType;
    }

    public int getInBatch() {
        return inBatch;
    }

    public void setInBatch(int inBatch) {
        this.inBatch = inBatch;
    }

    public int getOutBatch() {
        return outBatch;
    }

    public void setOutBatch(int outBatch) {
        this.outBatch = outBatch;
    }

    public int getIsStoreStatus() {
        return isStoreStatus;
    }

    public void setIsStoreStatus(int isStoreStatus) {
        this.isStoreStatus = isStoreStatus;
    }

    public int getIsFactoryStatus() {
        return isFactoryStatus;
    }

    public void setIsFactoryStatus(int isFactoryStatus) {
        this.isFactoryStatus = isFactoryStatus;
    }

    public String getStoreShelfNo() {
        return storeShelfNo;
    }

    public void setStoreShelfNo(String storeShelfNo) {
        this.storeShelfNo = storeShelfNo;
    }

    public int getFactoryShelved() {
        return factoryShelved;
    }

    public void setFactoryShelved(int factoryShelved) {
        this.factoryShelved = factoryShelved;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}
