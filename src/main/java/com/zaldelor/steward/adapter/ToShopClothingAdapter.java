/*
 * Shows garments that have reached the shop, one row each, with scan code, product name and an
 * accessory tag. Every row gets the same green 已到店 status label, so the status view carries no
 * per-item state.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.ClothingShopBean;

import java.util.List;

public class ToShopClothingAdapter extends BaseListAdapter<ClothingShopBean>{

    public ToShopClothingAdapter(Context context, List<ClothingShopBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_to_shop_goods_list;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        TextView tv_odd_numbers = holder.getView(R.id.odd_numbers);
        TextView tv_accessory = holder.getView(R.id.accessory);
        TextView tvName = holder.getView(R.id.product_name);
        TextView tvStatus = holder.getView(R.id.status);
        ClothingShopBean clothingBean = mDataList.get(position);
        // String.valueOf turns the scan code into text whatever its type.
        tv_odd_numbers.setText(String.valueOf(clothingBean.getScanCode()));
        tvName.setText(clothingBean.getProductName());
        // Type 2 shows the accessory tag and any other type hides it, which also resets the tag on
        // recycled rows.
        if(clothingBean.getType() == 2){
            tv_accessory.setVisibility(View.VISIBLE);
        }else{
            tv_accessory.setVisibility(View.GONE);
        }
        if(tvStatus.getCurrentTextColor() != Color.parseColor("#10c011"))
            tvStatus.setTextColor(getColors(R.color.green));
        tvStatus.setText("已到店");
    }


}
