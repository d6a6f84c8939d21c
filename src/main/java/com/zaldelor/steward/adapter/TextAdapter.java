/*
 * Shows plain strings, one per row. The row whose index was given at construction gets the accent
 * text color and a tinted background, and every other row is gray on white. Nothing here changes
 * that index after construction.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

/**
 * 仅仅显示文字的适配器
 */

public class TextAdapter extends BaseListAdapter<String> {

    /**
     * Index of the highlighted row. A value outside the list, such as -1, leaves every row
     * unhighlighted.
     */
    private int selectPwPosition;

    public TextAdapter(Context context, List<String> mHomeBean, int selectPosition) {
        super(context, mHomeBean);
        selectPwPosition = selectPosition;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_store_item;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        String s = mDataList.get(position);
        TextView serveName = holder.getView(R.id.store_name);
        serveName.setText(CheckUtils.isEmptyString(s));
        // Each branch sets both the text color and the background, so a recycled row never keeps
        // the other state's look.
        if(selectPwPosition == position){
            serveName.setTextColor(getColors(R.color.tab_zhu_color));
            holder.itemView.setBackgroundColor(getColors(R.color.order_bg_color));
        }else{
            serveName.setTextColor(getColors(R.color.tv_gray));
            holder.itemView.setBackgroundColor(getColors(R.color.white));
        }
    }
}
