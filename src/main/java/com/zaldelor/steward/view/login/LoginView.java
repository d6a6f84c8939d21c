/*
 * Callback the implementing view receives with the LoginBean after login succeeds.
 */
package com.zaldelor.steward.view.login;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.LoginBean;

public interface LoginView extends BaseView {
    void loadloginSucceed(LoginBean loginBean);
}
