/*
 * Binds BatchlistBean.ListBean entries to selectable rows with product name, scan code, a status
 * text and the fujian view. As in BatchAddClothingListAdapter over the same bean, the check flag
 * picks the checkbox image and the row background. Here the fujian view follows getOrderProType
 * rather than getType.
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
import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

public class BatchDetailAdapter extends BaseListAdapter<BatchlistBean.ListBean> {

    public BatchDetailAdapter(Context context, List<BatchlistBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_batch_detail;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder helper, int position) {
        BatchlistBean.ListBean bean = (BatchlistBean.ListBean) getDataList().get(position);
        ImageView selectCheckbox = helper.getView(R.id.select_checkbox);
        TextView productName = helper.getView(R.id.productName);
        TextView clothingBarcode = helper.getView(R.id.clothing_barcode);
        TextView state = helper.getView(R.id.state);
        TextView fujian = helper.getView(R.id.fujian);
        state.setText(CheckUtils.isEmptyString(bean.getStatusText()));
        productName.setText(bean.getProductName());
        clothingBarcode.setText(bean.getScanCode());
        // Value 2 shows fujian; INVISIBLE for other values keeps its space so the row text does
        // not move.
        if (2 == bean.getOrderProType()) {
            fujian.setVisibility(View.VISIBLE);
        } else {
            fujian.setVisibility(View.INVISIBLE);
        }

        Drawable checkboxDrawable;
        // Both states set drawable and background because recycled rows otherwise keep the last
        // item's look.
        if (bean.isCheck()) {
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
