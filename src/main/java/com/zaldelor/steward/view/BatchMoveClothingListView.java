/*
 * Extends BaseView with clothIngTable, which here takes a list of FactoryBatchBean rather than a
 * single bean, and a loadfinish with no parameters.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.FactoryBatchBean;

import java.util.List;

/**
 * BatchMoveClothingListView
 */
public interface BatchMoveClothingListView extends BaseView {
    void clothIngTable(List<FactoryBatchBean> factoryBatchBeans);
    void loadfinish();
}
