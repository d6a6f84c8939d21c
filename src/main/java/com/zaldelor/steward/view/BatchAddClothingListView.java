/*
 * Extends BaseView with two callbacks: one passes a BatchlistBean, and the other takes no data and
 * only signals completion.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.BatchlistBean;

/**
 * BatchAddClothingListView
 */
public interface BatchAddClothingListView extends BaseView {
    void clothIngTable(BatchlistBean batchlistBean);
    void loadfinish();
}
