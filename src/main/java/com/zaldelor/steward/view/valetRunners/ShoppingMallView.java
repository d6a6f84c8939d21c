/*
 * Callbacks for an implementing view: a list of businessWholeBean, a create result given as two
 * strings around a list of StringBean order ids, and a valuation result with that same list type.
 */
package com.zaldelor.steward.view.valetRunners;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.businessWholeBean;

import java.util.ArrayList;
import java.util.List;

public interface ShoppingMallView extends BaseView {

    void businessWholeSucceed(List<businessWholeBean> tradeOrderBeans);

    void createOrderSucceed(String s, ArrayList<StringBean> arrayOrderId, String s1);

    void valuationSucceed(ArrayList<StringBean> arrayOrderId);
}
