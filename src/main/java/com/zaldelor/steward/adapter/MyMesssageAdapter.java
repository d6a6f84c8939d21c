/*
 * Binds message rows with a title and content, an unread marker, and a divider that is dropped
 * after the last row.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.MyMessageBean;

import java.util.List;

public class MyMesssageAdapter extends BaseListAdapter<MyMessageBean.ListBean> {
    public MyMesssageAdapter(Context context, List<MyMessageBean.ListBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_my_messsage;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        TextView isRead = (TextView) holder.getView(R.id.isRead);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView content = (TextView) holder.getView(R.id.content);
        View line = (View) holder.getView(R.id.line);
        MyMessageBean.ListBean item = mDataList.get(position);
        title.setText(item.getTitle());
        content.setText(item.getContent());
        // The check compares against the current list size, so with 5 messages only position 4
        // hides its divider.
        line.setVisibility((position == getDataList().size() - 1) ? View.GONE : View.VISIBLE);
        // A value of 0 means unread; INVISIBLE rather than GONE keeps the marker's space in the
        // layout for read messages.
        if (item.getIsRead() == 0) {
            isRead.setVisibility(View.VISIBLE);
        } else {
            isRead.setVisibility(View.INVISIBLE);
        }


    }
}
