/*
 * One card level for a picker: getPickerViewText hands the picker name to display, and getId gives
 * the id of the level chosen.
 */
package com.zaldelor.steward.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 会员卡等级（选择器显示 name）
 */
public class VipCardListBean extends BaseListBean<VipCardListBean> implements IPickerViewData {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
