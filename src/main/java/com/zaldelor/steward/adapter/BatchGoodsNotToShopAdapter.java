/*
 * Binds BatchClothingBean entries to adapter_to_shop_goods_list rows for goods not yet at the
 * shop: scan code, product name, an accessory tag when getOrderProType is 2, and a fixed "未到店"
 * (not at shop) status in #dc575f whatever the bean's own status.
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

public class BatchGoodsNotToShopAdapter extends BaseListAdapter<BatchClothingBean> {


    public BatchGoodsNotToShopAdapter(Context context, List<BatchClothingBean> mDataList) {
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

        // Value 2 shows the accessory view; GONE for other values removes its space.
        if (clothingBean.getOrderProType() == 2) {
            tvAccessory.setVisibility(View.VISIBLE);
        } else {
            tvAccessory.setVisibility(View.GONE);
        }

        // Comparing first skips setTextColor when the recycled row already shows #dc575f; both
        // sides parse the same literal, so after one bind the row keeps matching.
        if (tvStatus.getCurrentTextColor() != Color.parseColor("#dc575f")) {
            tvStatus.setTextColor(Color.parseColor("#dc575f"));
        }
        tvStatus.setText("未到店");

    }
}
