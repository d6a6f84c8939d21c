/*
 * Extends BaseView with callbacks for a list of CupboardSendBean, a CupboardOpenBean result, a
 * single transNo string and a loadfinish with no data.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.CupboardOpenBean;
import com.zaldelor.steward.bean.CupboardSendBean;

import java.util.List;

/**
 * CupboardSendView
 */

public interface CupboardSendView extends BaseView {
    void queryCupboardInfoSuccess(List<CupboardSendBean> list);
    void openSuccess(CupboardOpenBean cupboardOpenBean);
    void addTransNoBack(String transNo);
    void loadfinish();
}
