/*
 * Binds BatchClothingBean entries to adapter_to_shop_goods_list rows with scan code, product name,
 * an accessory tag and a check status. The status reads storeStatus: 0 shows gray "未核对" (not
 * checked), any other value green "已核对" (checked).
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.BatchClothingBean;

import java.util.List;

public class BatchGoodsAllAdapter extends BaseListAdapter<BatchClothingBean> {

    /**
     * getOrderProType value that makes the accessory view visible.
     */
    public static final int SHOW_ACCESSORY = 2;

    public BatchGoodsAllAdapter(Context context, List<BatchClothingBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_to_shop_goods_list;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder helper, int position) {
        TextView tvOddNumbers = helper.getView(R.id.odd_numbers);
        TextView tvAccessory = helper.getView(R.id.accessory);
        TextView tvName = helper.getView(R.id.product_name);
        TextView tvStatus = helper.getView(R.id.status);

        BatchClothingBean clothingBean = mDataList.get(position);
        tvOddNumbers.setText(String.valueOf(clothingBean.getScanCode()));
        tvName.setText(clothingBean.getProductName());

        // Visible for SHOW_ACCESSORY, hidden for every other value.
        if (clothingBean.getOrderProType() == SHOW_ACCESSORY) {
            tvAccessory.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the tag's space, unlike the INVISIBLE used in the batch list adapters.
            tvAccessory.setVisibility(View.GONE);
        }

        // Only 0 counts as unchecked; for example 1 and -1 both show the green checked state.
        if (clothingBean.getStoreStatus() == 0) {
            tvStatus.setTextColor(getColors(R.color.tv_gray));
            tvStatus.setText("未核对");
        } else {
            tvStatus.setTextColor(getColors(R.color.green));
            tvStatus.setText("已核对");
        }
    }
}
