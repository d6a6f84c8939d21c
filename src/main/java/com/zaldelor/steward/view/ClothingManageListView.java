/*
 * Extends BaseView with a callback that receives one ClothIngManageBean and a loadfinish with no
 * parameters.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.ClothIngManageBean;

/**
 * ClothingManageListView
 */
public interface ClothingManageListView extends BaseView {
    void clothIngTable(ClothIngManageBean clothIngManageBean);
    void loadfinish();
}
