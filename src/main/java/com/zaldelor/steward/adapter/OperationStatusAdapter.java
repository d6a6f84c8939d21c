/*
 * Shows status records one row each. BaseListAdapter inflates adapter_operation_status for every
 * row and calls onBindItemHolder, which fills four text views from the record at that position.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.OrderDetailBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.MyDateUtils;

import java.util.List;

/**
 * Operation record of an order or a garment: one row per status change (status, operator, time, note).
 */
public class OperationStatusAdapter extends BaseListAdapter<OrderDetailBean.StatusListBean> {

    public OperationStatusAdapter(Context context, List<OrderDetailBean.StatusListBean> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_operation_status;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        // The operator line puts a fixed label before the name. The time is formatted from the
        // record's create time, and the other three texts pass through CheckUtils.isEmptyString.
        OrderDetailBean.StatusListBean item = getItem(position);
        ((TextView) holder.getView(R.id.status_text)).setText(CheckUtils.isEmptyString(item.getStatusText()));
        ((TextView) holder.getView(R.id.work_name)).setText("操作人：" + CheckUtils.isEmptyString(item.getWorkName()));
        ((TextView) holder.getView(R.id.create_time)).setText(MyDateUtils.formatDataTime(item.getCreateTime()));
        ((TextView) holder.getView(R.id.status_desc)).setText(CheckUtils.isEmptyString(item.getStatusDesc()));
    }
}
