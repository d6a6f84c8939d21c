package com.zaldelor.steward.view.logistics;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.EnterFactoryBean;
import com.zaldelor.steward.bean.TransFerEnterFactoryBean;

/**
 * Declares the same shape as EnterFactoryView, reusing both of its bean types.
 */
public interface LeverFactoryView extends BaseView {
    void leverFactorySucceed(EnterFactoryBean factoryBean);
    void leverTransSucceed(TransFerEnterFactoryBean tranfertBean);
    void loadfinish();
}
