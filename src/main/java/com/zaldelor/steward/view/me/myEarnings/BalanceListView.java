/*
 * Single callback the implementing view receives with an IncomeDetailbBean result.
 */
package com.zaldelor.steward.view.me.myEarnings;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.IncomeDetailbBean;

public interface BalanceListView extends BaseView {
    void incomeSucceed(IncomeDetailbBean incomeBean);
}
