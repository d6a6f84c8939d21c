/*
 * Callbacks an implementing view receives: one per result type, EnterFactoryBean or
 * TransFerEnterFactoryBean, plus loadfinish, which carries no data.
 */
package com.zaldelor.steward.view.logistics;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.EnterFactoryBean;
import com.zaldelor.steward.bean.TransFerEnterFactoryBean;

public interface EnterFactoryView extends BaseView {
    void enterFactorySucceed(EnterFactoryBean factoryBean);
    void enterTransFerSucceed(TransFerEnterFactoryBean tranfertBean);
    void loadfinish();
}
