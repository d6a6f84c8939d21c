/*
 * Callbacks for an implementing view: a user lookup, VIP card lists with a clean flag, city data,
 * and an add result passed as a string.
 */
package com.zaldelor.steward.view.valetRunners;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.bean.VipCardListBean;
import com.zaldelor.steward.bean.addressBean;

import java.util.ArrayList;
import java.util.List;

public interface TransactVipView extends BaseView {
    void queryKeyword(SearchUserBean searchUserBean);

    void vipCardSucceed(List<VipCardListBean> cardlist, boolean clean);

    /**
     * Passes four lists side by side: two addressBean lists, then string lists nested two and
     * three levels deep.
     */
    void cityDataSucceed(ArrayList<addressBean> options1Items, ArrayList<addressBean> options1Items2, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items);

    void addUserInfoSucceed(String s);
}
