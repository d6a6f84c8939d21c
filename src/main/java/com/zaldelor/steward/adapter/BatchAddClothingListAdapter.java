/*
 * Binds BatchlistBean.ListBean entries to selectable rows showing product name, order number, scan
 * code and the fujian view. The entry's check flag drives both the checkbox image and the row
 * background, so selection lives in the data list and each rebind redraws it.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.BatchlistBean;

import java.util.List;

public class BatchAddClothingListAdapter extends BaseListAdapter<BatchlistBean.ListBean> {

    public BatchAddClothingListAdapter(Context context, List<BatchlistBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_batch_add_clothing_detail;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder helper, int position) {
        BatchlistBean.ListBean listBean = (BatchlistBean.ListBean) getDataList().get(position);
        ImageView selectCheckbox = helper.getView(R.id.select_checkbox);
        TextView orderNumber = helper.getView(R.id.order_number);
        TextView clothingBarcode = helper.getView(R.id.clothing_barcode);
        TextView productName = helper.getView(R.id.productName);
        TextView fujian = helper.getView(R.id.fujian);
        Drawable checkboxDrawable;
        productName.setText(listBean.getProductName());
        // The label is prefixed with fixed Chinese text meaning "order number:".
        orderNumber.setText("订单号：" + listBean.getOrderNo());
        clothingBarcode.setText(listBean.getScanCode());

        // A getType value of 2 shows fujian; INVISIBLE for other values keeps its space, so the
        // row layout does not shift between items.
        if (2 == listBean.getType()) {
            fujian.setVisibility(View.VISIBLE);
        } else {
            fujian.setVisibility(View.INVISIBLE);
        }
        // Both branches set drawable and background, because a recycled itemView otherwise keeps
        // the previous item's look.
        if (listBean.isCheck()) {
            checkboxDrawable = mContext.getResources().getDrawable(R.drawable.check_box_check);
            selectCheckbox.setImageDrawable(checkboxDrawable);
            helper.itemView.setBackgroundResource(R.color.order_bg_color);
        } else {
            checkboxDrawable = mContext.getResources().getDrawable(R.drawable.check_box_normal);
            selectCheckbox.setImageDrawable(checkboxDrawable);
            helper.itemView.setBackgroundResource(R.color.white);
        }
    }
}
