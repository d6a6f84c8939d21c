/*
 * Extends BaseView with callbacks for a TakeSendPieceBean, two BaseBean results and a loadfinish
 * with no parameters.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.TakeSendPieceBean;

/**
 * SendScanReceiveView
 */

public interface SendScanReceiveView extends BaseView {
    void queryReceiverListSucceed(TakeSendPieceBean takeSendPieceBean);
    void receiveSucceed(BaseBean baseBean);
    void delSucceed(BaseBean baseBean);
    void loadfinish();

}
