/*
 * Nodes are walked level by level through getChildren, and a node whose children were never set
 * returns null rather than an empty list, so callers check for null. The picker shows label, while
 * value and parentId identify the node.
 */
package com.zaldelor.steward.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 省市区数据的一级（assets/province.json），children 为下一级
 */
public class addressBean implements IPickerViewData {

    private String value;
    private String label;
    private String parentId;
    private List<addressBean> children;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getParentId() {
        return parentId;
    }

    public List<addressBean> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return label;
    }
}
