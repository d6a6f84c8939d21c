/*
 * Declares two callbacks that each take an int count, and unlike most interfaces in this package
 * it does not extend BaseView.
 */
package com.zaldelor.steward.view;

public interface SendPieceView {

    void updateNotSend(int cnt);
    void updateNotTake(int cnt);

}
