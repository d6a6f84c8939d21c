/*
 * Base for single-layout RecyclerView adapters: a subclass names its row layout and binds each
 * row, while this class holds the rows, inflates a BaseViewHolder per row and reports clicks.
 * setDataList, addAll, remove and clear change rows and notify RecyclerView; edits through
 * getDataList are not announced.
 */
package com.zaldelor.steward.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldelor.steward.listener.OnItemChildClickListener;
import com.zaldelor.steward.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter base: one row layout (getLayoutId) bound by onBindItemHolder over mDataList.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();
    protected OnItemChildClickListener mOnItemChildClickListener;
    protected OnItemClickListener mOnItemClickListener;

    public BaseListAdapter(Context context) {
        mContext = context;
    }

    public BaseListAdapter(Context context, List<T> list) {
        mContext = context;
        if (list != null) {
            mDataList.addAll(list);
        }
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(BaseViewHolder holder, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onBindItemHolder(holder, position);
        if (mOnItemClickListener != null) {
            // The position is read at click time, not at bind time, so after inserts or removals a
            // click reports the row's current place. The listener is attached only while binding,
            // so rows bound before it was set get no click.
            holder.itemView.setOnClickListener((View v) -> mOnItemClickListener.onItemClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /** Replaces the rows with those of list (copied, so the caller's list is not shared). */
    public void setDataList(Collection<T> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        // start is taken before appending, so the insert is announced at the old end: 10 rows plus
        // 5 gives an inserted range starting at 10 with count 5. An empty collection changes
        // nothing and sends no notice.
        int start = mDataList.size();
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(start, list.size());
        }
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    /** The row bean at position (same as getItem). */
    public T getCount(int position) {
        return mDataList.get(position);
    }

    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
        // Later rows move up by one, so rebinding them refreshes anything bound with their old
        // position. With 5 rows, remove(1) leaves 4 and rebinds positions 1 to 3.
        notifyItemRangeChanged(position, mDataList.size() - position);
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public int getColors(int id) {
        return ContextCompat.getColor(mContext, id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }
}
