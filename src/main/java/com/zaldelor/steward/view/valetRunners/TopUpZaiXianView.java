/*
 * Callbacks for an implementing view: a list of RechargeBean, then loadfinish, which carries no
 * data.
 */
package com.zaldelor.steward.view.valetRunners;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.RechargeBean;

import java.util.List;

public interface TopUpZaiXianView extends BaseView {
    void listSucceed(List<RechargeBean> list);

    void loadfinish();
}
