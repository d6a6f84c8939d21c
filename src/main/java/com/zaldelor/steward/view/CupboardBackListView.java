/*
 * Extends BaseView with callbacks for a list of CupboardBackOrderBean, a CupboardOpenBean result
 * and a loadfinish with no data; sendOpenSuccess has the same signature as in
 * CupboardBackSuccessView.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.CupboardBackOrderBean;
import com.zaldelor.steward.bean.CupboardOpenBean;

import java.util.List;

/**
 * CupboardBackListView
 */

public interface CupboardBackListView extends BaseView{
    void loadfinish();
    void queryCupboardListSuccess(List<CupboardBackOrderBean> data);
    void sendOpenSuccess(CupboardOpenBean cupboardOpenBean);
}
