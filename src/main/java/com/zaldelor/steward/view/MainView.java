/*
 * Extends BaseView with an Integer count callback, the same signature HomeJieDanView declares, and
 * a ValetCountBean callback.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.ValetCountBean;

/**
 * MainView
 */

public interface MainView extends BaseView {

    void queryUnreadCntSucceed(Integer count);
    void valetCountSucceed(ValetCountBean valetCountBean);
}
