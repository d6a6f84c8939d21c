/*
 * Callbacks for an implementing view: a store list, order info after an add, and service times,
 * where serviceTimeSucceed passes an int limit together with the list.
 */
package com.zaldelor.steward.view.valetRunners;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.ServiceTimeListBean;
import com.zaldelor.steward.bean.StoreBean;

import java.util.List;

public interface OrderSubmitView extends  BaseView {
    void storelistSucceed(List<StoreBean> list);

    void orderAddSucceed(OrderInfoBean loader);

    void serviceTimeSucceed(int limit, List<ServiceTimeListBean> list);
}
