/*
 * Picker item pairing an id with display text; the picker shows value through getPickerViewText
 * while callers keep id for the chosen item.
 */
package com.zaldelor.steward.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 选择器里的一项：编号和显示文字
 */
public class SexBean implements IPickerViewData {

    private String id;
    private String value;

    public SexBean(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getPickerViewText() {
        return value;
    }
}
