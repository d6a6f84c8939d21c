/*
 * Single callback the implementing view receives with a TodayEarningBean result.
 */
package com.zaldelor.steward.view.me.myEarnings;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.TodayEarningBean;

public interface TodayEarningsView extends BaseView {
    void todayEarningSucceed(TodayEarningBean earningBean);

}
