/*
 * Extends BaseView with one callback that carries a CupboardBoxCntBean and one that carries a
 * CupboardOpenBean; the first has the same signature as the only method of CupboardBackView.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.CupboardBoxCntBean;
import com.zaldelor.steward.bean.CupboardOpenBean;

/**
 * CupboardBackSuccessView
 */

public interface CupboardBackSuccessView extends BaseView {
    void queryEmptyCntSuccess(CupboardBoxCntBean cupboardBoxCntBean);
    void sendOpenSuccess(CupboardOpenBean cupboardOpenBean);
}
