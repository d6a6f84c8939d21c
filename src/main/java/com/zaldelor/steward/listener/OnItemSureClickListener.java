package com.zaldelor.steward.listener;

/**
 * Callback receiving an untyped item together with a long id.
 */
public interface OnItemSureClickListener {
    void onSureItemClick( Object item, long id);
}
