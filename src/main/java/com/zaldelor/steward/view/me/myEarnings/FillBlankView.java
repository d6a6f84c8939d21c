/*
 * Callbacks for an implementing view: a list of BlankTableBean entries, then verify and add-card
 * results that carry no data.
 */
package com.zaldelor.steward.view.me.myEarnings;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.BlankTableBean;

import java.util.List;

public interface FillBlankView extends BaseView {
    void bankTabelSucceed(List<BlankTableBean> tableBeanList);
    void verifyBankSucceed();
    void addBankCardSucceed();
}
