package com.zaldelor.steward.consts;

/**
 * 员工角色，序号存入 SaveParamets 的 roleId，决定首页的底部菜单。
 */
public enum RoleEnum {
    /**
     * 门店：店长(10)、店员(11)
     */
    SHOP,
    /**
     * 物流员(13)
     */
    LOGISTICS,
    /**
     * 取送员(3)
     */
    COURIER,
    /**
     * 转送(12)
     */
    TRANSFER
}
