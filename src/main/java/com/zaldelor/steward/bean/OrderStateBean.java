/*
 * Read-only progress step: a display label and a check flag that defaults to false.
 */
package com.zaldelor.steward.bean;

/**
 * 订单进度的一步；check 表示已到达
 */
public class OrderStateBean extends BaseListBean<OrderStateBean> {

    private String showText;
    private boolean check;

    public String getShowText() {
        return showText;
    }

    public boolean isCheck() {
        return check;
    }
}
