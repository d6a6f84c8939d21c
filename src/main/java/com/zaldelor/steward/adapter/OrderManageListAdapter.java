/*
 * Binds an order summary row showing the customer avatar, the name with a grade icon, phone,
 * status text, creation time, order number, payment status and payable price. Payment status 0
 * colours both the payment label and the price with the red resource, and status 1 colours them
 * green. The price is shown after a currency sign.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.OrderQuiryTabeleBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.MyDateUtils;

import java.util.List;

public class OrderManageListAdapter extends BaseListAdapter<OrderQuiryTabeleBean.ListBean> {
    public OrderManageListAdapter(Context context, List<OrderQuiryTabeleBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_order_manage;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder viewHolder, int position) {
        OrderQuiryTabeleBean.ListBean item =getDataList().get(position);
        final ImageView user_img =(ImageView) viewHolder.getView(R.id.user_img);
        final TextView tv_user_name =(TextView) viewHolder.getView(R.id.tv_user_name);
        final TextView tv_user_phone =(TextView) viewHolder.getView(R.id.tv_user_phone);
        final TextView status =(TextView) viewHolder.getView(R.id.status);
        final TextView createTime =(TextView) viewHolder.getView(R.id.createTime);
        final TextView orderNo =(TextView) viewHolder.getView(R.id.orderNo);
        final TextView pay_status =(TextView) viewHolder.getView(R.id.pay_status);
        final TextView paymentPrice =(TextView) viewHolder.getView(R.id.price);

        ImageUtils.loadImage(mContext, item.getHeadimgPath(),user_img);
        tv_user_name.setText(CheckUtils.isEmptyString(item.getUserName()));
        // The grade drawable is attached to the name view once the name text is set.
        CheckUtils.setDrawableLeft(mContext,tv_user_name,item.getGrade());
        tv_user_phone.setText(CheckUtils.isEmptyString(item.getUserPhone()));
        status.setText(item.getStatusText());
        // The creation time goes after a fixed label, formatted by MyDateUtils with the pattern
        // yyyy/MM/dd HH:mm:ss, so it shows a four-digit year followed by a 24-hour time.
        createTime.setText("下单时间："+MyDateUtils.formatDateCustom(item.getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
        orderNo.setText(CheckUtils.isEmptyString(item.getOrderNo()));

        // Only status values 0 and 1 set the payment text and colours; the label and price colours
        // are always changed together.
        switch (item.getPayStatus()){
            case 0:
                pay_status.setText(item.getPayStatusText());
                pay_status.setTextColor(mContext.getResources().getColor(R.color.red));
                paymentPrice.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 1:
                pay_status.setText(item.getPayStatusText());
                pay_status.setTextColor(mContext.getResources().getColor(R.color.green));
                paymentPrice.setTextColor(mContext.getResources().getColor(R.color.green));
                break;
        }

        // CheckUtils.isEmptyNumber supplies the value shown after the currency sign.
        paymentPrice.setText("￥"+CheckUtils.isEmptyNumber(item.getPayablePrice()));
    }
}
