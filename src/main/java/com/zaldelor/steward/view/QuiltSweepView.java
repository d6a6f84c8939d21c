/*
 * Extends BaseView with three callbacks that each receive a BalanceBean, one that receives a
 * boolean unlock flag and an unlock failure callback with no parameters.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.BalanceBean;

/**
 * QuiltSweepView
 */

public interface QuiltSweepView extends BaseView {

    void loadPayData(BalanceBean balanceBean);
    void loadQRCodeData(BalanceBean balanceBean);
    void queryStatusData(BalanceBean balanceBean);
    void unlockOrderData(boolean unlocked);
    void unlockOrderFail();
}
