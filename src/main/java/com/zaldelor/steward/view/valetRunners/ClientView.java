/*
 * Callbacks for an implementing view: a phone lookup result, a UserInfoCard lookup result and a
 * binding result passed as a plain string.
 */
package com.zaldelor.steward.view.valetRunners;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.bean.UserInfoCard;

public interface ClientView  extends BaseView {
    /**
     * 查询手机号
     * @param searchUserBean
     */
    void queryPhoneSucced(SearchUserBean searchUserBean);

    /**
     * 查询唯一标识
     */
    void queryKeyword(UserInfoCard userInfoCard);


    void cardBindingSucceed(String s);
}
