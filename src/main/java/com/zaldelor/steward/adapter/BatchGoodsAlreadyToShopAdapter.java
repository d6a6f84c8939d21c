/*
 * Binds BatchClothingBean entries to adapter_to_shop_goods_list rows for goods that have arrived:
 * scan code, product name, an accessory tag when getOrderProType is 2, and a fixed green "已到店"
 * (arrived at shop) status whatever the bean holds.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.BatchClothingBean;

import java.util.List;

public class BatchGoodsAlreadyToShopAdapter extends BaseListAdapter<BatchClothingBean> {


    public BatchGoodsAlreadyToShopAdapter(Context context, List<BatchClothingBean> mDataList) {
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

        if (clothingBean.getOrderProType() == 2) {
            tvAccessory.setVisibility(View.VISIBLE);
        } else {
            tvAccessory.setVisibility(View.GONE);
        }

        // The colour is set only when the current text colour differs from #10c011; otherwise the
        // row keeps its colour and R.color.green is not applied.
        if (tvStatus.getCurrentTextColor() != Color.parseColor("#10c011")) {
            tvStatus.setTextColor(getColors(R.color.green));
        }
        tvStatus.setText("已到店");

    }
}
