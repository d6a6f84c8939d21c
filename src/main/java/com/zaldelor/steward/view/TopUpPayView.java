/*
 * Extends BaseView with callbacks for a pay data string, an int status and three TopUpPayBean
 * results that share the same parameter type.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.TopUpPayBean;

/**
 * TopUpPayView
 */

public interface TopUpPayView extends BaseView {
    void loadPayData(String payData);
    void queryStatusData(int status);
    void userMainPaySuccess(TopUpPayBean topUpPayBean);
    void userRechargePaySuccess(TopUpPayBean topUpPayBean);
    void createPaySuccess(TopUpPayBean topUpPayBean);
}
