/*
 * Extends BaseView with a callback for a list of MyMessageBean.ListBean entries and two signals
 * with no parameters.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.MyMessageBean;

import java.util.List;

/**
 * MyMessageView
 */

public interface MyMessageView extends BaseView {
    void messageSucceed(List<MyMessageBean.ListBean> dataList);
    void allReadSuccess();
    void loadfinish();
}
