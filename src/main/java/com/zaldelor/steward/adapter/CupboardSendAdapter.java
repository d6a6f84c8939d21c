/*
 * Binds cupboard dispatch rows showing the take door and the created count. Taps on each row's
 * open button are forwarded to the adapter's child-click listener.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.CupboardSendBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.widget.StateButton;

import java.util.List;

public class CupboardSendAdapter extends BaseListAdapter<CupboardSendBean> {

    public CupboardSendAdapter(Context context, List<CupboardSendBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_cupboard_send;
    }

    @Override
    public void onBindItemHolder(final BaseViewHolder holder, final int position) {
        TextView c_send_xiang = (TextView) holder.getView(R.id.c_send_xiang);
        TextView c_send_jian = (TextView) holder.getView(R.id.c_send_jian);
        StateButton c_send_open = (StateButton) holder.getView(R.id.c_send_open);

        final CupboardSendBean sendBean = getDataList().get(position);
        // The created count is turned into a string before the empty check.
        c_send_jian.setText(CheckUtils.isEmptyString(sendBean.getCreateCnt() + ""));
        c_send_xiang.setText(CheckUtils.isEmptyString(sendBean.getTakeCupboardDoor()));

        // The handler captures this row's position and bean at bind time and calls the listener
        // with child id 0. The receiver identifies the button by that 0 and the row by the
        // position and bean. The listener is called without a null check, so it must be set before
        // any tap.
        c_send_open.setOnClickListener((View v) -> {
            mOnItemChildClickListener.onChildItemClick(0, position, sendBean);
        });
    }
}
