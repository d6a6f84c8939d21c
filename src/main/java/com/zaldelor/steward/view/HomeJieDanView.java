/*
 * Extends BaseView with callbacks that deliver a WaitingOrderBean, a single ListBean entry paired
 * with a description string, a failure code and message, a StringBean, an unread count and a
 * loadfinish with no data.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.WaitingOrderBean;

/**
 * HomeJieDanView
 */
public interface HomeJieDanView extends BaseView {
    void waitOrderSucceed(WaitingOrderBean waitingOrderBean);
    void receivingSucceed(WaitingOrderBean.ListBean listBean, String exceptionDescription);
    void receivingFail(String code, String msg);
    void workStateSuccess(StringBean date);
    void loadfinish();
    /**
     * The count is a boxed Integer, so an implementer that unboxes it must allow for null.
     */
    void queryUnreadCntSucceed(Integer count);
}
