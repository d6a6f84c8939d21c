/*
 * Callbacks for an implementing view: a verify-code signal with no data and an add result passed
 * as a message.
 */
package com.zaldelor.steward.view.valetRunners;

import com.zaldelor.steward.base.BaseView;

public interface BuildUserView extends BaseView {
    void loadVerifyCode();

    void userInfoAddSucceed(String message);
}
