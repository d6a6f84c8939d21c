/*
 * Dictionary entry for a picker: the picker shows name through getPickerViewText, while val, read
 * through getVal, is the other half of the pair.
 */
package com.zaldelor.steward.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 银行字典中的一项（选择器显示 name）
 */
public class BlankTableBean extends BaseListBean<BlankTableBean> implements IPickerViewData {

    private String val;
    private String name;

    public String getVal() {
        return val;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
