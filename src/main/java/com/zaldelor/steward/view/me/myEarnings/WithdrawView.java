/*
 * Callbacks for an implementing view: the ListBean entries of a BankCardListBena, then a withdraw
 * result passed as a message and an id string.
 */
package com.zaldelor.steward.view.me.myEarnings;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.BankCardListBena;

import java.util.List;

public interface WithdrawView extends BaseView {
    void bankCardListSucceed(List<BankCardListBena.ListBean> card);
    void withdrawSucceed(String message,String id);
}
