/*
 * Extends BaseView with callbacks for a VipTableBean, two lists of VipGroupBean and two signals
 * with no parameters.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.VipGroupBean;
import com.zaldelor.steward.bean.VipTableBean;

import java.util.List;

/**
 * UserManageListView
 */
public interface UserManageListView extends BaseView {
    void vipListSuccess(VipTableBean vipTableBean);
    void loadfinish();
    void loadvipGroupSucceed(List<VipGroupBean> vipGroupBeans);
    /**
     * Takes the same list type as loadvipGroupSucceed, so only the method name tells the two
     * results apart.
     */
    void loadAllSserGroupSucceed(List<VipGroupBean> vipGroupBeans);
    void buildGroupingSucceed();
}
