/*
 * Callbacks for an implementing view: user info, an unread message count passed as a boxed
 * Integer, an earnings bean and a work-state StringBean.
 */
package com.zaldelor.steward.view.me;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.MyEarningBean;
import com.zaldelor.steward.bean.PersonalCenterBean;
import com.zaldelor.steward.bean.StringBean;

public interface MeView extends BaseView {
    void useInfoSucceed(PersonalCenterBean bean);

    void queryUnreadCntSucceed(Integer msgUnReadCnt);

    void locaBalanceSuccess(MyEarningBean earningBean);

    void workStateSuccess(StringBean stringBean);
}
