/*
 * Declares two callbacks that each take an int count, without extending BaseView; updateNotTake
 * has the same signature as in SendPieceView.
 */
package com.zaldelor.steward.view;

public interface TakePartView {

    void updateNotTake(int cnt);
    void updateNotGive(int cnt);

}
