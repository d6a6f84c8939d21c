/*
 * Callbacks for an implementing view: a count bean from a query, a plain BaseBean from a receive,
 * a ScanFactoryBean from a scan lookup, and two signals with no data, delSucceed and loadfinish.
 */
package com.zaldelor.steward.view.logistics;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.LogisticsSacnCountBean;
import com.zaldelor.steward.bean.ScanFactoryBean;

public interface LogisticsScanCodeView extends BaseView {
    void querySucceed(LogisticsSacnCountBean countBean);
    void loadfinish();
    void receiveSucceed(BaseBean baseBean);
    void selectScanSucceed(ScanFactoryBean scanBean);
    void delSucceed();

}
