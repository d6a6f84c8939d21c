/*
 * Binds each entry of the daily income list to one row of the adapter_today_list layout. The name
 * is shown as given, while the total first passes through CheckUtils.isEmptyNumber, so the row
 * shows whatever text that helper returns for the value.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.TodayEarningBean;
import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

public class ToDayListAdapter extends BaseListAdapter<TodayEarningBean.IncomeListBean> {

    public ToDayListAdapter(Context context, List<TodayEarningBean.IncomeListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_today_list;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        TodayEarningBean.IncomeListBean item = mDataList.get(position);
        TextView takeName = holder.getView(R.id.tv_user_name);
        TextView reward = holder.getView(R.id.reward);
        takeName.setText(item.getName());
        reward.setText(CheckUtils.isEmptyNumber(item.getTotal()));
    }
}
