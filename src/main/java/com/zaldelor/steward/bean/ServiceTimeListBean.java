/*
 * Read-only time slot text, null unless filled from outside.
 */
package com.zaldelor.steward.bean;

/**
 * 一个可选的取送时间段
 */
public class ServiceTimeListBean extends BaseListBean<ServiceTimeListBean> {

    private String time;

    public String getTime() {
        return time;
    }
}
