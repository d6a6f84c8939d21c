/*
 * Single callback the implementing view receives with a message string.
 */
package com.zaldelor.steward.view.valetRunners;

import com.zaldelor.steward.base.BaseView;

public interface TopUpOtherView extends  BaseView {
    void redeemSucceed(String message);
}
