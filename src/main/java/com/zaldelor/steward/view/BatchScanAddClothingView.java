/*
 * Extends BaseView with a callback that receives one BatchScanAddClothingBean and a loadfinish
 * with no parameters.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.BatchScanAddClothingBean;

/**
 * BatchScanAddClothingView
 */
public interface BatchScanAddClothingView extends BaseView {
    void receiveSucceed(BatchScanAddClothingBean batchScanAddClothingBean);
    void loadfinish();
}
