/*
 * Lists garments that have not yet reached the shop, showing scan code, product name, an accessory
 * marker for type 2 and one fixed not-arrived label in a single fixed colour.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.OrderClothingBean;

import java.util.List;

public class OrderNotToShopAdapter extends BaseListAdapter<OrderClothingBean> {
    public OrderNotToShopAdapter(Context context, List<OrderClothingBean> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_to_shop_goods_list;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {

        final TextView tvOddNumbers = (TextView) holder.getView(R.id.odd_numbers);
        final TextView tvAccessory = (TextView) holder.getView(R.id.accessory);
        final TextView tvName = (TextView) holder.getView(R.id.product_name);
        final TextView tvStatus = (TextView) holder.getView(R.id.status);

        OrderClothingBean clothingBean =  mDataList.get(position);

        tvOddNumbers.setText(String.valueOf(clothingBean.getScanCode()));
        tvName.setText(clothingBean.getProductName());
        // Type 2 shows the accessory marker and any other type hides it, so recycled rows are
        // reset.
        if (clothingBean.getType() == 2){
            tvAccessory.setVisibility(View.VISIBLE);
        } else {
            tvAccessory.setVisibility(View.GONE);
        }
        // The colour is set only when the view does not already hold it, so rebinding a row skips
        // a repeated setTextColor.
        if (tvStatus.getCurrentTextColor() != Color.parseColor("#dc575f")){
            tvStatus.setTextColor(Color.parseColor("#dc575f"));
        }
        // The label does not depend on the item, so the list given to this adapter decides which
        // garments it describes.
        tvStatus.setText("未到店");
    }
}
