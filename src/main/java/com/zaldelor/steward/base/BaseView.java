/*
 * Contract for a screen that can show and hide loading and display an error message.
 */
package com.zaldelor.steward.base;

public interface BaseView {

    void showLoading();

    void hideLoading();

    //    错误消息显示
    void showError(String msg);
}
