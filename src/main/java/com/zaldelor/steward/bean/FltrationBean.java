/*
 * Filter option; the id and then the text go to SexBean in the same order.
 */
package com.zaldelor.steward.bean;

/**
 * 订单筛选项：编号和显示文字
 */
public class FltrationBean extends SexBean {

    public FltrationBean(String id, String value) {
        super(id, value);
    }
}
