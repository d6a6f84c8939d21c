/*
 * Option whose constructor takes the display text before the id and swaps them into SexBean's
 * id-first order.
 */
package com.zaldelor.steward.bean;

/**
 * 会员表单里的选项：显示文字和编号
 */
public class ClubCardBean extends SexBean {

    public ClubCardBean(String value, String id) {
        super(id, value);
    }
}
