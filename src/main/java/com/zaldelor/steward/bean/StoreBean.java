/*
 * Store row with read-only id and name; check is the only mutable field and starts false, so
 * nothing is selected until setCheck(true).
 */
package com.zaldelor.steward.bean;

/**
 * 门店；check 为选择列表中的选中状态
 */
public class StoreBean extends BaseListBean<StoreBean> {

    private String id;
    private String name;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
