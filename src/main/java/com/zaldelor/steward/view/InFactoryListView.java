/*
 * Extends BaseView with callbacks for a BatchlTabBean, a FactoryBatchBean, two message strings and
 * a loadfinish with no data.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.BatchlTabBean;
import com.zaldelor.steward.bean.FactoryBatchBean;

/**
 * InFactoryListView
 */
public interface InFactoryListView extends BaseView {
    void loadSuccess(BatchlTabBean batchlTabBean);
    void batchInAddSuccess(FactoryBatchBean factoryBatchBean);
    void loadFinishSuccess(String msg);
    void deleteSuccess(String msg);
    void loadfinish();
}
