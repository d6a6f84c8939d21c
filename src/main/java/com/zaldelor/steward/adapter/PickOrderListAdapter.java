/*
 * Binds each entry of OrdersListBean's paged list to a row of the orders layout. It fills the
 * order number, product count, status, formatted creation time, payable price and pay-status text,
 * then colours the pay status from its numeric code.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.OrdersListBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.MyDateUtils;

import java.util.List;

/**
 * 描述 : 取件订单适配器
 */
public class PickOrderListAdapter extends BaseListAdapter<OrdersListBean.PageInfoBean.ListBean> {

    public PickOrderListAdapter(Context context, List<OrdersListBean.PageInfoBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_orders_list;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        OrdersListBean.PageInfoBean.ListBean item = getItem(position);
        TextView orders_list_no = holder.getView(R.id.orders_list_no);
        TextView orders_list_total = holder.getView(R.id.orders_list_total);
        TextView orders_list_arrive_status = holder.getView(R.id.orders_list_arrive_status);
        TextView orders_list_date = holder.getView(R.id.orders_list_date);
        TextView orders_list_amount = holder.getView(R.id.orders_list_amount);
        TextView orders_list_pay_status = holder.getView(R.id.orders_list_pay_status);

        // The order number and count are concatenated directly, without the CheckUtils wrappers
        // used for status and price.
        orders_list_no.setText("单号：" + item.getOrderNo());
        orders_list_total.setText(item.getProductCnt() + "件");
        orders_list_arrive_status.setText(CheckUtils.isEmptyString(item.getStatusText()));
        orders_list_date.setText(MyDateUtils.formatDataTime(item.getCreateTime()));
        orders_list_amount.setText("￥" + CheckUtils.isEmptyNumber(item.getPayablePrice()));
        orders_list_amount.setText("￥" + CheckUtils.isEmptyNumber(item.getPayablePrice()));
        orders_list_pay_status.setText(item.getPayStatusText());

        // 订单付款状态：已付款 未付款
        switch (item.getPayStatus()) {
            case 0:
                // 未付款
                orders_list_pay_status.setTextColor(getColors(R.color.red));
                break;
            case 1:
                // 已付款
                orders_list_pay_status.setTextColor(getColors(R.color.green));
                break;
            default:
                break;
        }
    }
}
