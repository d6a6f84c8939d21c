/*
 * Binds history or pending order rows of WaitingOrderBean.ListBean into the adapter_history_order
 * layout. loadType 1 shows the taking contact, a hand-over time and the status text. Any other
 * value shows the sending contact, a delivery window joined from raw strings, and a blank status.
 * Pay status colours the status text, and the grade adds a left drawable to the name. The avatar
 * is loaded through ImageUtils with a default image.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.WaitingOrderBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.MyDateUtils;
import com.zaldelor.steward.widget.ShapedImageView;

import java.util.List;

/**
 * 历史订单  待接单订单
 */

public class HistoryOrderAdapter extends BaseListAdapter<WaitingOrderBean.ListBean> {

    /**
     * A value of 1 picks the take side; every other value, including 0, picks the send side.
     */
    private int loadType;

    public HistoryOrderAdapter(Context context, List<WaitingOrderBean.ListBean> datas, int loadType) {
        super(context, datas);
        this.loadType = loadType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_history_order;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        ShapedImageView hOrderImg = (ShapedImageView) holder.getView(R.id.h_order_img);
        TextView hOrderName = (TextView) holder.getView(R.id.h_order_name);
        TextView hOrderPhone = (TextView) holder.getView(R.id.h_order_phone);
        TextView hOrderStatus = (TextView) holder.getView(R.id.h_order_status);
        TextView hOrderData = (TextView) holder.getView(R.id.h_order_data);
        TextView hCreateOrderData = (TextView) holder.getView(R.id.h_create_order_data);
        TextView hOrderNum = (TextView) holder.getView(R.id.h_order_num);
        WaitingOrderBean.ListBean listBean = mDataList.get(position);

        hOrderNum.setText(listBean.getOrderNo());

        if (loadType == 1) {
            // The phone line is hidden when there is no number rather than left blank. It is set
            // back to visible otherwise, because views are reused between rows.
            if (!TextUtils.isEmpty(listBean.getTakePhone())) {
                hOrderPhone.setVisibility(View.VISIBLE);
                hOrderPhone.setText(listBean.getTakePhone());
            } else {
                hOrderPhone.setVisibility(View.GONE);
            }

            hOrderName.setText(listBean.getTakeName());
            // Both timestamps here go through formatNoYeanTimes, while the delivery line in the
            // other branch is not formatted at all.
            hOrderData.setText("交件时间 " + MyDateUtils.formatNoYeanTimes(listBean.getStatusTime()));
            hCreateOrderData.setText("下单时间 " + MyDateUtils.formatNoYeanTimes(listBean.getCreateTime()));
        } else {
            hOrderName.setText(listBean.getSendName());

            if (!TextUtils.isEmpty(listBean.getSendPhone())) {
                hOrderPhone.setVisibility(View.VISIBLE);
                hOrderPhone.setText(listBean.getSendPhone());
            } else {
                hOrderPhone.setVisibility(View.GONE);
            }

            hCreateOrderData.setText("下单时间 " + MyDateUtils.formatNoYeanTimes(listBean.getCreateTime()));
            // The window is joined from three strings with no parsing. Date D, start S and end E
            // give the prefix followed by "D S-E", and a null part appears as the text null.
            hOrderData.setText("送件时间 " + listBean.getSendDate() + " " +listBean.getSendTimeStart() + "-" + listBean.getSendTimeEnd());
        }

        if (listBean.getPayStatus()) {
            hOrderStatus.setTextColor(getColors(R.color.green));
        } else {
            hOrderStatus.setTextColor(getColors(R.color.order_status));
        }

        CheckUtils.setDrawableLeft(mContext, hOrderName, listBean.getGrade());
        hOrderStatus.setText(loadType == 1 ? listBean.getStatusText() : "");

        ImageUtils.loadImage(mContext, listBean.getHeadimgPath(), hOrderImg, R.drawable.default_img);

    }


}
