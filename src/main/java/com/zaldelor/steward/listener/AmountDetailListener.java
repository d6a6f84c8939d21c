/*
 * Single callback with no arguments and no result, left to the implementer.
 */
package com.zaldelor.steward.listener;

public interface AmountDetailListener {
    void changePrice();
}
