/*
 * Binds clothing management rows showing transport type, shelf number, transaction text and
 * number, product name, order number and scan code. The transport type label appears only for
 * items of type 1. One specific type name is replaced by a different fixed label when a shelf
 * number is present.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.ClothIngManageBean;
import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

public class ClothingManageListAdapter extends BaseListAdapter<ClothIngManageBean.ListBean> {

    public ClothingManageListAdapter(Context context, List<ClothIngManageBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_clothing_manage;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder mViewHolder, final int position) {
        ClothIngManageBean.ListBean itemBean = getDataList().get(position);
        TextView tv_tranTypeName = (TextView) mViewHolder.getView(R.id.tv_tranTypeName);
        TextView tv_storeShelfNo = (TextView) mViewHolder.getView(R.id.tv_storeShelfNo);

        // The literal swap applies only when the shelf number is non-empty. Otherwise the type
        // name shows as given, or blank when it is empty.
        if ("滑".equals(itemBean.getTranTypeName()) && !TextUtils.isEmpty(itemBean.getStoreShelfNo())) {
            tv_tranTypeName.setText("输");
        } else {
            tv_tranTypeName.setText(TextUtils.isEmpty(itemBean.getTranTypeName()) ? "" : itemBean.getTranTypeName());
        }
        tv_storeShelfNo.setText(TextUtils.isEmpty(itemBean.getStoreShelfNo()) ? "" : itemBean.getStoreShelfNo());
        // Visibility is set after the text, so the label is filled even on rows where it ends up
        // hidden.
        if (itemBean.getType() == 1) {
            tv_tranTypeName.setVisibility(View.VISIBLE);
        } else {
            tv_tranTypeName.setVisibility(View.GONE);
        }
        mViewHolder.setText(R.id.tranTypeText, CheckUtils.isEmptyString(itemBean.getTranTypeText()));
        mViewHolder.setText(R.id.tranNum, CheckUtils.isEmptyString(itemBean.getTranNum()));
        mViewHolder.setText(R.id.productName, itemBean.getProductName());
        // The order number and scan code skip the empty check and are appended to fixed labels, so
        // string concatenation renders a null value as the word null after the label.
        mViewHolder.setText(R.id.orderNo, "订单号：" + itemBean.getOrderNo());
        mViewHolder.setText(R.id.scanCode, "条码：" + itemBean.getScanCode());
    }
}
