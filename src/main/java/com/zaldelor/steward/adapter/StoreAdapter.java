/*
 * Binds a store name per StoreBean and highlights rows whose bean is checked, with one text and
 * background colour pair for selected rows and another for unselected rows.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.StoreBean;
import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

public class StoreAdapter extends BaseListAdapter<StoreBean> {
    public StoreAdapter(Context context, List<StoreBean> mHomeBean) {
        super(context, mHomeBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_store_item;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        StoreBean item = mDataList.get(position);
        TextView serveName = (TextView) holder.getView(R.id.store_name);
        serveName.setText(CheckUtils.isEmptyString(item.getName()));
        // Each branch sets both the text colour and the row background, so a rebound row drops a
        // highlight left from a previous item.
        if (item.isCheck()){
            serveName.setTextColor(getColors(R.color.tab_zhu_color));
            holder.itemView.setBackgroundColor(getColors(R.color.order_bg_color));
        } else{
            serveName.setTextColor(getColors(R.color.tv_gray));
            holder.itemView.setBackgroundColor(getColors(R.color.white));
        }
    }
}
