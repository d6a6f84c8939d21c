/*
 * Lists every garment of an order with its scan code, product name, an optional accessory marker
 * and a checked or unchecked status. Each status has its own fixed label and colour. Items whose
 * type equals SHOW_ACCESSORY show the accessory marker.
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

public class OrderGoodsAllAdapter extends BaseListAdapter<OrderClothingBean> {
    /**
     * Type value that marks an item as an accessory and makes the accessory label visible in its
     * row.
     */
    public static final int SHOW_ACCESSORY = 2;
    public OrderGoodsAllAdapter( Context context, List<OrderClothingBean> datas) {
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
        // Any other type hides the marker, which also resets a recycled row that was showing it.
        if (clothingBean.getType() == SHOW_ACCESSORY){
            tvAccessory.setVisibility(View.VISIBLE);
        } else {
            tvAccessory.setVisibility(View.GONE);
        }
        // Only a store status of 0 shows the unchecked label and colour; every other value,
        // negatives included, shows the checked one.
        if (clothingBean.getIsStoreStatus() == 0){
            tvStatus.setTextColor(Color.parseColor("#c6c6c6"));
            tvStatus.setText("未核对");
        }else {
            tvStatus.setTextColor(Color.parseColor("#3db930"));
            tvStatus.setText("已核对");
        }
    }


}
