/*
 * Extends BaseView with a search callback that carries an int code, a task number and a size, and
 * a receiving callback that carries no data.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;

/**
 * ToShopView
 */
public interface ToShopView extends BaseView {
    void onSearchSucceed(int code, String taskNumber, int size);
    void onReceivingSucceed();
}
