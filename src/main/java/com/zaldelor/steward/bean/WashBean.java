/*
 * Holds one read-only name; getName returns null if none was set.
 */
package com.zaldelor.steward.bean;

/**
 * 订单里的一个经营项目（取自 business 文本）
 */
public class WashBean {

    private String name;

    public String getName() {
        return name;
    }
}
