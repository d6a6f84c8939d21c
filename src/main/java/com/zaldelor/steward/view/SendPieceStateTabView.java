/*
 * Extends BaseView with callbacks for a WaitingOrderBean, a single ListBean entry paired with an
 * order number, an OrderInfoBean and a requestFinish with no parameters; the first two and the
 * last match TakePartStateTabView's signatures.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.WaitingOrderBean;

/**
 * SendPieceStateTabView
 */

public interface SendPieceStateTabView extends BaseView {
    void receiveDataSucceed(WaitingOrderBean waitingOrderBean);
    void receivingSucceed(WaitingOrderBean.ListBean listBean, String orderNo);
    void receivingPayInfoSucceed(OrderInfoBean orderInfoBean);
    void requestFinish();

}
