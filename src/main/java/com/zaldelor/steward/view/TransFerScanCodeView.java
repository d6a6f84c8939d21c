/*
 * Extends BaseView with callbacks for a LogisticsSacnCountBean, a BaseBean, a ScanFactoryBean and
 * two signals with no parameters.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.LogisticsSacnCountBean;
import com.zaldelor.steward.bean.ScanFactoryBean;

/**
 * TransFerScanCodeView
 */

public interface TransFerScanCodeView extends BaseView {
    void querySucceed(LogisticsSacnCountBean logisticsSacnCountBean);
    void receiveSucceed(BaseBean baseBean);
    void selectScanSucceed(ScanFactoryBean scanFactoryBean);
    /**
     * Unlike delSucceed in SendScanReceiveView, this one takes no BaseBean, so no result data
     * reaches the view.
     */
    void delSucceed();
    void loadfinish();
}
