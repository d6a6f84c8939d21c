/*
 * Extends BaseView with two callbacks, one that receives a CupboardTakeSendCntBean and one that
 * receives a CupboardInfoBean, each passing a single bean and returning nothing.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.CupboardInfoBean;
import com.zaldelor.steward.bean.CupboardTakeSendCntBean;

/**
 * CupboardMainView
 */

public interface CupboardMainView extends BaseView {
    void queryTakeSendCnt(CupboardTakeSendCntBean cupboardTakeSendCntBean);
    void cupboardInfoSuccess(CupboardInfoBean cupboardInfoBean);
}
