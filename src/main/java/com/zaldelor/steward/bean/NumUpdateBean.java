/*
 * Stores both strings as given, null included, and offers no setters, so a result cannot change
 * after it is built.
 */
package com.zaldelor.steward.bean;

/**
 * 改价对话框的结果：新价格和备注
 */
public class NumUpdateBean {

    private String num;
    private String remake;

    public NumUpdateBean(String num, String remake) {
        this.num = num;
        this.remake = remake;
    }

    public String getNum() {
        return num;
    }

    public String getRemake() {
        return remake;
    }
}
