/*
 * Callbacks for an implementing view, one per result bean (waiting, enter-factory and transfer
 * history), plus loadfinish, which carries no data.
 */
package com.zaldelor.steward.view.me;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.EnterFactoryBean;
import com.zaldelor.steward.bean.TransFerHistoryBean;
import com.zaldelor.steward.bean.WaitingOrderBean;

public interface HistoryOrderView extends BaseView {
    void receiveNoTakeSucceed(WaitingOrderBean orderBean);
    void historyOrderSucceed(EnterFactoryBean enterFactoryBean);
    void historyTransFerSucceed(TransFerHistoryBean transBean);
    void  loadfinish();

}
