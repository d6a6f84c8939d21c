/*
 * id, name and cnt are read-only here; check is the only field with a setter, so it is the one
 * value a selection list can change, and it starts false.
 */
package com.zaldelor.steward.bean;

/**
 * 顾客分组；check 为选择列表中的选中状态
 */
public class VipGroupBean extends BaseListBean<VipGroupBean> {

    private String id;
    private String name;
    private int cnt;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCnt() {
        return cnt;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
