/*
 * Extends BaseView with callbacks for a list of TakeSendPieceBean.ListBean entries, a failure
 * message, a single entry with a task number and a requestFinish with no parameters.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.TakeSendPieceBean;

import java.util.List;

/**
 * TakeSendView
 */

public interface TakeSendView extends BaseView {
    void receiveTakeSendDataSucceed(List<TakeSendPieceBean.ListBean> listBeanList);
    void requestDataFailure(String msg);
    void receivingSucceed(TakeSendPieceBean.ListBean taskBean, String taskNumber);
    void requestFinish();
}
