/*
 * Extends BaseView with a single callback that receives a CupboardBoxCntBean.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.CupboardBoxCntBean;

/**
 * CupboardBackView
 */

public interface CupboardBackView extends BaseView {
    void queryEmptyCntSuccess(CupboardBoxCntBean cupboardBoxCntBean);
}
