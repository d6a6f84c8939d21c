/*
 * Extends BaseView with callbacks that give an implementing view AddClothingItem lists, a failure
 * message and a completion signal.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.bean.AddClothingItem;

import java.util.List;

/**
 * AddClothingView
 */

public interface AddClothingView extends BaseView {
    void requestDataFinish();
    void loadFail(String msg);
    void getProjectSuccess(List<AddClothingItem> date);
    void getSearchDataSuccess(List<AddClothingItem> date);
}
