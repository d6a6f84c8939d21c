/*
 * Extends BaseView with a WaitingOrderBean callback, a callback for a ListBean entry plus an order
 * number, and a requestFinish with no parameters, all matching SendPieceStateTabView's signatures.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.WaitingOrderBean;

/**
 * TakePartStateTabView
 */

public interface TakePartStateTabView extends BaseView {
    void receiveDataSucceed(WaitingOrderBean waitingOrderBean);
    void receivingSucceed(WaitingOrderBean.ListBean listBean, String orderNo);
    void requestFinish();

}
