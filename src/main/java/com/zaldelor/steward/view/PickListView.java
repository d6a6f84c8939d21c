/*
 * Extends BaseView with a success callback for an OrdersListBean, a failure callback with a
 * message and a loadfinish with no parameters.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.OrdersListBean;

/**
 * PickListView
 */
public interface PickListView extends BaseView {
    void loadSuccess(OrdersListBean ordersList);
    void loadFail(String msg);
    void loadfinish();

}
