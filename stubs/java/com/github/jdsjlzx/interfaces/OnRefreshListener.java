/*
 * Stand-in for the LRecyclerView library's OnRefreshListener: a small replacement written for
 * this app, since no registry serves the library.
 */
package com.github.jdsjlzx.interfaces;

/** Called when the list is pulled down far enough, or by LRecyclerView.forceToRefresh(). */
public interface OnRefreshListener {
    void onRefresh();
}
