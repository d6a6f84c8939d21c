/*
 * Fills search result rows for pickup and delivery orders with an avatar, contact name, phone,
 * order number, status text and address. The item's status value decides which side of the order
 * is shown: statuses 1, 3 and 5 use the take fields, and 38 and 41 use the send fields. The
 * customer grade is then drawn beside the name through CheckUtils for every row.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.TakeSendPieceBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.ImageUtils;

import java.util.List;

public class OrderCommonSearchAdapter  extends BaseListAdapter<TakeSendPieceBean.ListBean> {
    public OrderCommonSearchAdapter( Context context, List<TakeSendPieceBean.ListBean> datas) {
        super(context, datas);
    }


    @Override
    public int getLayoutId() {
        return R.layout.adapter_order_search;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        final ImageView userHeadImg = (ImageView) holder.getView(R.id.search_user_img);
        final TextView userName = (TextView) holder.getView(R.id.tv_user_name);
        final TextView userPhone = (TextView) holder.getView(R.id.tv_user_phone);
        final TextView tvStatus = (TextView) holder.getView(R.id.status);
        final TextView tvOrderNo = (TextView) holder.getView(R.id.search_no);
        final TextView tvAddress = (TextView) holder.getView(R.id.tv_address);


        TakeSendPieceBean.ListBean item = mDataList.get(position);

        // With no avatar path the image is cleared and a default drawable is set as the
        // background; otherwise ImageUtils loads the head image into the view.
        if (TextUtils.isEmpty(item.getHeadimgPath())) {
            userHeadImg.setImageDrawable(null);
            userHeadImg.setBackgroundResource(R.drawable.default_img);
        } else {
            ImageUtils.loadHeadImage(mContext, item.getHeadimgPath(), userHeadImg);
        }
        // Status values 1, 3 and 5 show the take-side contact, so an item with status 3 shows its
        // take name, take phone and take address.
        if (item.getStatusVal() == 1 ||item.getStatusVal() == 3 || item.getStatusVal() == 5){
            userName.setText(CheckUtils.isEmptyString(item.getTakeName()));
            userPhone.setText(CheckUtils.isEmptyString(item.getTakePhone()));
            tvOrderNo.setText(CheckUtils.isEmptyString(item.getOrderNo()));
            tvStatus.setText(CheckUtils.isEmptyString(item.getStatusText()));
            tvAddress.setText(CheckUtils.isEmptyString(item.getTakeAddress()));
        }else if (item.getStatusVal() == 38 ||item.getStatusVal() == 41){
            userName.setText(CheckUtils.isEmptyString(item.getSendName()));
            userPhone.setText(CheckUtils.isEmptyString(item.getSendPhone()));
            tvOrderNo.setText(CheckUtils.isEmptyString(item.getOrderNo()));
            tvStatus.setText(CheckUtils.isEmptyString(item.getStatusText()));
            tvAddress.setText(item.getSendAddress());
        }
        // Runs after both branches, so the grade drawable is set whatever the status.
        CheckUtils.setDrawableLeft(mContext,userName,item.getGrade());

    }
}
