/*
 * Extends BaseView with callbacks that receive an OrderInfoBean and a BalanceBean, plus two
 * callbacks with no parameters, named for unlocking and for payment confirmation.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.BalanceBean;
import com.zaldelor.steward.bean.OrderInfoBean;

/**
 * OrderInfoView
 */

public interface OrderInfoView extends BaseView {
    void OrderInfoSucceed(OrderInfoBean orderInfoBean);
    void useBalanceData(BalanceBean balanceBean);
    void unlockOrderData();
    void confirmPaySucceed();
}
