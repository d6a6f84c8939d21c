/*
 * Single callback carrying a PersonalCenterBean; MeView declares the same method signature.
 */
package com.zaldelor.steward.view.me;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.PersonalCenterBean;

public interface PersonalCenterView extends BaseView {
    void useInfoSucceed(PersonalCenterBean bean);

}
