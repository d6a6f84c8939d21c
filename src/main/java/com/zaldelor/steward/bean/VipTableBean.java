/*
 * Holds the customer rows as UserInfoBean.UserBean objects; getList returns null when the list was
 * never set.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 顾客列表
 */
public class VipTableBean extends BaseBean<VipTableBean> {

    private List<UserInfoBean.UserBean> list;

    public List<UserInfoBean.UserBean> getList() {
        return list;
    }
}
