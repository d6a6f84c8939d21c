package com.zaldelor.steward.listener;

/**
 * Single callback receiving an int position and returning nothing.
 */
public interface MainBottomListener {
    void click(int position);
}
