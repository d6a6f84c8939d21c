/*
 * Binds one payment record per row, showing the amount after a currency sign and the payment
 * method text followed by a fixed suffix.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.TradeOrderBean;
import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

public class PayListAdapter extends BaseListAdapter<TradeOrderBean.ListBean> {
    public PayListAdapter(Context mContext, List<TradeOrderBean.ListBean> datas) {
        super(mContext, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_pay_list;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        final TextView amount =(TextView) holder.getView(R.id.amount);
        final TextView payMethodText =(TextView) holder.getView(R.id.payMethodText);

        TradeOrderBean.ListBean item = mDataList.get(position);

        // CheckUtils.isEmptyNumber supplies the amount text shown after the currency sign.
        amount.setText("￥"+ CheckUtils.isEmptyNumber(item.getAmount()));
        payMethodText.setText(item.getPayMethodText()+"支付");
    }
}
