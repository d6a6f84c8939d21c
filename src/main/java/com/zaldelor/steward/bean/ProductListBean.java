/*
 * Holds one product row of a list as a mutable bean. Each private field is read and written only
 * through its plain getter and setter, with no checks, conversions or computed values between
 * them. Until a setter runs, numbers read 0, booleans read false, and text or Object fields read
 * null. The fields brandId, chgSubtotal, remark and effectDesc are typed Object and return
 * whatever was stored, so callers must test the runtime type before using them. The class passes
 * itself as the type argument to BaseListBean.
 */
package com.zaldelor.steward.bean;

public class ProductListBean extends BaseListBean<ProductListBean> {

    /**
     * The money fields addsrvAmt, saleAmt, serviceAmt, subtotal and discount are plain int, and
     * this class applies no unit or scale to them. vipServiceAmt is held as a String, so it must
     * be parsed before it can be used in arithmetic with the others.
     */
    private int addsrvAmt;  //增值服务费
    private Object brandId;
    private String brandName;
    private int businessId;
    private String businessName;
    private String chgRemark;
    /**
     * This is typed Object rather than a number, so a caller adding it to subtotal must test and
     * cast the stored value first.
     */
    private Object chgSubtotal;
    private int count;
    private int createBy;
    /**
     * This is a long, unlike the int ids around it, so a value outside the int range goes through
     * the setter and getter unchanged.
     */
    private long createTime;
    private int discount;
    private String flawDesc; //新旧程度
    /**
     * This numeric flag is kept apart from hasRefundText. Setting one never updates the other, so
     * the caller must set both to keep them in step.
     */
    private int hasRefund;
    private String productName;
    private String productUnitText;
    private Object remark;
    private int saleAmt; //原价
    /**
     * saleType and tranType each have text fields (saleTypeText, tranTypeText, tranTypeName) that
     * are not derived from the code value. A setter call on one leaves the others unchanged, so
     * they agree only if the caller sets them together.
     */
    private int saleType;
    private String saleTypeText;
    private int serviceAmt; //金额
    private int subtotal;
    private int tranType;
    private String tranTypeText;
    private int userId;
    private String bindAliasCode;
    private String tranTypeName;
    private String annexDesc; //商品说明
    private String serviceName; //服务名称
    private Object effectDesc;
    private String statusText; //状态
    private int proTypeId;  //商品1级分类
    private String tranNum; //服务流水号
    private int productId;  //商品id
    private String storeShelfNo;
    /**
     * This is an int despite the is prefix. Its accessors getIsCustomNum and setIsCustomNum keep
     * the prefix, so the JavaBeans property is named isCustomNum, unlike the four boolean isEnable
     * flags below.
     */
    private int isCustomNum;
    private String bindCode; //关联码
    private int picCnt;//图片个数
    private String scanCode; //条码编号
    private String colorDesc; //色泽
    /**
     * The value is set by callers and returned as stored. Nothing in this class ties it to the
     * item's position in a list, so it keeps its last set value if the item moves.
     */
    private int type; //索引
    private String hasRefundText; //是否退货
    /**
     * This is a plain selection flag behind isCheck and setCheck. It starts false, and no other
     * method here changes it.
     */
    private boolean check; //是否选中
    private int proServiceId; //流拍后增值服务id
    private int orderId; //流拍后增值服务订单id
    private int mercBusinessId; //经营户id
    /**
     * For the four isEnable flags, the accessors drop the field's is prefix. For example,
     * isEnableSign() and setEnableSign(...) form the JavaBeans property enableSign, while the
     * field itself is named isEnableSign. Code that maps by field name therefore sees a different
     * key from code that maps by accessor, and renaming either side changes which one matches.
     */
    private boolean isEnableSign; //是否可以标记
    private boolean isEnableStockRework; //是否可以再次入库
    private boolean isEnableRefund; //是否可退货
    private boolean isEnableBindCode; //是否可关联码
    private String id;
    private String vipServiceAmt; //vip服务费

    /**
     * Returns the text exactly as stored, possibly null, with no formatting or number parsing.
     */
    public String getVipServiceAmt() {
        return vipServiceAmt;
    }

    public void setVipServiceAmt(String vipServiceAmt) {
        this.vipServiceAmt = vipServiceAmt;
    }

    public String getBindAliasCode() {
        return bindAliasCode;
    }

    public void setBindAliasCode(String bindAliasCode) {
        this.bindAliasCode = bindAliasCode;
    }

    public String getTranTypeText() {
        return tranTypeText;
    }

    public void setTranTypeText(String tranTypeText) {
        this.tranTypeText = tranTypeText;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getHasRefundText() {
        return hasRefundText;
    }

    public void setHasRefundText(String hasRefundText) {
        this.hasRefundText = hasRefundText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnableSign() {
        return isEnableSign;
    }

    /**
     * The assignment needs no this. qualifier because the parameter name enableSign differs from
     * the field name isEnableSign, so the parameter does not shadow the field.
     */
    public void setEnableSign(boolean enableSign) {
        isEnableSign = enableSign;
    }

    public boolean isEnableStockRework() {
        return isEnableStockRework;
    }

    public void setEnableStockRework(boolean enableStockRework) {
        isEnableStockRework = enableStockRework;
    }

    public boolean isEnableRefund() {
        return isEnableRefund;
    }

    public void setEnableRefund(boolean enableRefund) {
        isEnableRefund = enableRefund;
    }

    /**
     * The matching getter isEnableBindCode() appears further down; the two are paired by name
     * only. The flag stays false until this setter runs.
     */
    public void setEnableBindCode(boolean enableBindCode) {
        isEnableBindCode = enableBindCode;
    }

    public String getTranTypeName() {
        return tranTypeName;
    }

    public void setTranTypeName(String tranTypeName) {
        this.tranTypeName = tranTypeName;
    }

    public String getStoreShelfNo() {
        return storeShelfNo;
    }

    public void setStoreShelfNo(String storeShelfNo) {
        this.storeShelfNo = storeShelfNo;
    }

    public boolean isEnableBindCode() {
        return isEnableBindCode;
    }

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public int getIsCustomNum() {
        return isCustomNum;
    }

    public void setIsCustomNum(int isCustomNum) {
        this.isCustomNum = isCustomNum;
    }

    public String getChgRemark() {
        return chgRemark;
    }

    public void setChgRemark(String chgRemark) {
        this.chgRemark = chgRemark;
    }

    /**
     * Reads the field no, which is declared further down. Java lets methods use a field declared
     * later in the class, so its position does not change behaviour.
     */
    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getProServiceId() {
        return proServiceId;
    }

    public void setProServiceId(int proServiceId) {
        this.proServiceId = proServiceId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * It has no initializer, so it reads 0 until setNo is called.
     */
    private int no; //编号

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public int getHasRefund() {
        return hasRefund;
    }

    public void setHasRefund(int hasRefund) {
        this.hasRefund = hasRefund;
    }

    /**
     * No constructor or required call sets this, so the getter returns null until
     * setAddServiceDesc runs.
     */
    private String addServiceDesc; //结拍后增值服务 可以为空

    public String getAddServiceDesc() {
        return addServiceDesc;
    }

    public void setAddServiceDesc(String addServiceDesc) {
        this.addServiceDesc = addServiceDesc;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getTranType() {
        return tranType;
    }

    public void setTranType(int tranType) {
        this.tranType = tranType;
    }

    public int getSaleAmt() {
        return saleAmt;
    }

    public void setSaleAmt(int saleAmt) {
        this.saleAmt = saleAmt;
    }

    public String getSaleTypeText() {
        return saleTypeText;
    }

    public void setSaleTypeText(String saleTypeText) {
        this.saleTypeText = saleTypeText;
    }

    public int getMercBusinessId() {
        return mercBusinessId;
    }

    public void setMercBusinessId(int mercBusinessId) {
        this.mercBusinessId = mercBusinessId;
    }

    public Object getChgSubtotal() {
        return chgSubtotal;
    }

    public void setChgSubtotal(Object chgSubtotal) {
        this.chgSubtotal = chgSubtotal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getColorDesc() {
        return colorDesc;
    }

    public void setColorDesc(String colorDesc) {
        this.colorDesc = colorDesc;
    }

    public String getFlawDesc() {
        return flawDesc;
    }

    public void setFlawDesc(String flawDesc) {
        this.flawDesc = flawDesc;
    }

    public int getServiceAmt() {
        return serviceAmt;
    }

    public void setServiceAmt(int serviceAmt) {
        this.serviceAmt = serviceAmt;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPicCnt() {
        return picCnt;
    }

    public void setPicCnt(int picCnt) {
        this.picCnt = picCnt;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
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

    public String getProductUnitText() {
        return productUnitText;
    }

    public void setProductUnitText(String productUnitText) {
        this.productUnitText = productUnitText;
    }

    /**
     * sortNo is a double, unlike the other numeric fields, so it can hold fractional values: 1.5
     * sorts between 1.0 and 2.0. Casting to int would make 1.5 and 1.0 compare equal, so
     * comparisons should use Double.compare.
     */
    public double getSortNo() {
        return sortNo;
    }

    public void setSortNo(double sortNo) {
        this.sortNo = sortNo;
    }

    /**
     * It starts at 0.0 when never set, so all unset items compare equal on this value.
     */
    private double sortNo; //排序号

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public String getAnnexDesc() {
        return annexDesc;
    }

    public void setAnnexDesc(String annexDesc) {
        this.annexDesc = annexDesc;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(int subtotal) {
        this.subtotal = subtotal;
    }

    public Object getBrandId() {
        return brandId;
    }

    public void setBrandId(Object brandId) {
        this.brandId = brandId;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getProTypeId() {
        return proTypeId;
    }

    public void setProTypeId(int proTypeId) {
        this.proTypeId = proTypeId;
    }

    public String getTranNum() {
        return tranNum;
    }

    public void setTranNum(String tranNum) {
        this.tranNum = tranNum;
    }

    public int getAddsrvAmt() {
        return addsrvAmt;
    }

    public void setAddsrvAmt(int addsrvAmt) {
        this.addsrvAmt = addsrvAmt;
    }

    public Object getEffectDesc() {
        return effectDesc;
    }

    public void setEffectDesc(Object effectDesc) {
        this.effectDesc = effectDesc;
    }
}
