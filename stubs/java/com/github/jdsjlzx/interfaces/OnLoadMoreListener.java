/*
 * Stand-in for the LRecyclerView library's OnLoadMoreListener: a small replacement written for
 * this app, since no registry serves the library.
 */
package com.github.jdsjlzx.interfaces;

/** Called when the list is scrolled down to its end while loading more is enabled. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
