/*
 * Extends BaseView with callbacks for an OrderInformationBean, a failure message string and a
 * shelf success signal that carries no data.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.OrderInformationBean;

/**
 * RackingView
 */

public interface RackingView extends BaseView {


    void requestSuccess(OrderInformationBean orderInformationBean);
    void requestFailure(String msg);
    void clothesShelfSuccess();

}
