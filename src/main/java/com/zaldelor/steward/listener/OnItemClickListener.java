package com.zaldelor.steward.listener;

/**
 * Single callback receiving only an int position, returning nothing.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
