/*
 * One no-argument callback, refreshList, with no data passed or returned.
 */
package com.zaldelor.steward.listener;

public interface CouponListener {

    void refreshList();

}
