package com.zaldelor.steward.listener;

/**
 * Callback for nested lists: parent index, child index and untyped data.
 */
public interface OnItemChildClickListener {
    void onChildItemClick(int parentPosition, int position, Object data);
}
