/*
 * Stand-in for the LRecyclerView library's OnItemClickListener: a small replacement written for
 * this app, since no registry serves the library.
 */
package com.github.jdsjlzx.interfaces;

import android.view.View;

/** Row click; position counts the wrapped adapter's rows only (headers not included). */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
