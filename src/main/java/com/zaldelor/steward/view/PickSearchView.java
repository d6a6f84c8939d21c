/*
 * Extends BaseView with one callback that receives an OrdersListBean, the same type PickListView
 * receives.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.OrdersListBean;

/**
 * PickSearchView
 */

public interface PickSearchView extends BaseView {
    void serarchSuccess(OrdersListBean ordersList);
}
