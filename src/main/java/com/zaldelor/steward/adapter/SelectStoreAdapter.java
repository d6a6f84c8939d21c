/*
 * Renders stores for selection, one StoreBean per row, with the store name and a marker on the
 * chosen store. Selection lives in each bean's isCheck flag, so moving the marker means updating
 * the flags and rebinding.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.StoreBean;
import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

public class SelectStoreAdapter extends BaseListAdapter<StoreBean> {

    public SelectStoreAdapter(Context context, List<StoreBean> mHomeBean) {
        super(context, mHomeBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_select_store_item;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        StoreBean item = getItem(position);
        TextView serveName = (TextView) holder.getView(R.id.store_name);
        ImageView payImage = (ImageView) holder.getView(R.id.pay_image);
        // 店铺名称
        serveName.setText(CheckUtils.isEmptyString(item.getName()));
        // 选中框
        if (item.isCheck()) {
            payImage.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.drawable.shape_payorder_blue);
        } else {
            payImage.setVisibility(View.GONE);
            holder.itemView.setBackgroundResource(R.drawable.shape_select_store_gray);
        }
    }
}
