/*
 * Stand-in for the quick-adapter library's BaseViewHolder: a small replacement written for this
 * app, since no registry serves the library.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/** Holder that finds (and caches) child views by id and wires child clicks to its adapter's listeners. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    BaseQuickAdapter mAdapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** A click on this child reaches the adapter's OnItemChildClickListener with the row position. */
    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            if (mAdapter != null && mAdapter.mChildClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mAdapter.mChildClickListener.onItemChildClick(mAdapter, v, getAdapterPosition());
            }
        });
        return this;
    }

    /** A long press on this child reaches the adapter's OnItemChildLongClickListener with the row position. */
    public BaseViewHolder addOnLongClickListener(int viewId) {
        getView(viewId).setOnLongClickListener(v -> mAdapter != null && mAdapter.mChildLongClickListener != null
                && getAdapterPosition() != RecyclerView.NO_POSITION
                && mAdapter.mChildLongClickListener.onItemChildLongClick(mAdapter, v, getAdapterPosition()));
        return this;
    }
}
