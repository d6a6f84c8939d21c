/*
 * Callbacks for an implementing view: search results as TakeSendPieceBean.ListBean entries, then
 * requestFinish.
 */
package com.zaldelor.steward.view.search;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.TakeSendPieceBean;

import java.util.List;

public interface OrderCommonSearchView extends BaseView {
    /**
     * 接单搜索结果
     *
     * @param data List<Data>
     */
    void receiveSearchDataSucceed(List<TakeSendPieceBean.ListBean> data);

    /**
     * Carries no data; it only signals that the request has ended.
     */
    void requestFinish();
}
