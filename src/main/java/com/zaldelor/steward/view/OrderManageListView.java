/*
 * Extends BaseView with a callback that receives one OrderQuiryTabeleBean and a loadfinish with no
 * parameters.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.OrderQuiryTabeleBean;

/**
 * OrderManageListView
 */
public interface OrderManageListView extends BaseView {
    void orderTable(OrderQuiryTabeleBean orderQuiryTabeleBean);
    void loadfinish();
}
