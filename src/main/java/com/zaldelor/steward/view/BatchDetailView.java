/*
 * Extends BaseView with callbacks that pass a FactoryBatchBean and a BatchlistBean to the
 * implementing view, plus a refresh that carries a message and a finish that carries no data.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.BatchlistBean;
import com.zaldelor.steward.bean.FactoryBatchBean;

/**
 * BatchDetailView
 */
public interface BatchDetailView extends BaseView {
    void loadTopSuccess(FactoryBatchBean factoryBatchBean);
    void loadlListSuccess(BatchlistBean batchlistBean);
    void refreshData(String msg);
    void loadfinish();

}
