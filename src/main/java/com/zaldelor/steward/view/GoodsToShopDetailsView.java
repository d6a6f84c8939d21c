/*
 * Extends BaseView with callbacks for two kinds of lists, OrderClothingBean and BatchClothingBean,
 * plus three signals with no parameters for finishing, failing and refreshing.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.BatchClothingBean;
import com.zaldelor.steward.bean.OrderClothingBean;

import java.util.List;

/**
 * GoodsToShopDetailsView
 */
public interface GoodsToShopDetailsView extends BaseView {
    void onReceivingOrderDataSucceed(List<OrderClothingBean> dataList);
    void onReceivingBatchDataSucceed(List<BatchClothingBean> dataList);
    void onLoadFinish();
    /**
     * Takes no message or code, so an implementer learns only that a request failed and gets no
     * detail from this callback.
     */
    void onRequestFailed();
    void onRefreshData();

}
