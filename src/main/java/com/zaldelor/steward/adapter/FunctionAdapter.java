/*
 * Fills a three-column grid of function tiles. Each position takes its label from the array passed
 * in and its icon from Constant.mFinctions at the same index. Every tile's height is set to a
 * third of the screen width minus a small gap. A badge view is hidden or shown per position, and
 * which positions hide it depends on SaveParamets.getWkOrderStock().
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.util.DensityUtils;

public class FunctionAdapter extends BaseListAdapter {

    /**
     * The row count comes from the label array alone, so Constant.mFinctions must hold at least as
     * many icons or binding throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public int getItemCount() {
        return functionArray.length;
    }

    private String[] functionArray;

    private int[] mFinctions;

    public FunctionAdapter(Context context, String[] functionArray) {
        super(context);
        this.functionArray = functionArray;
        mFinctions = Constant.mFinctions;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_function_layout;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {

        RelativeLayout homeItemLayout = (RelativeLayout) holder.getView(R.id.home_item_layout);
        setLayoutParams(homeItemLayout);

        ImageView imageView = (ImageView) holder.getView(R.id.image_view);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView tv_weizhi = (TextView) holder.getView(R.id.tv_weizhi);

        holder.itemView.setBackgroundResource(R.drawable.shape_home_item_select);
        imageView.setImageResource(mFinctions[position]);
        name.setText(functionArray[position]);


        // When the stock value is 0, positions 0, 2 to 8, 10 and 11 hide the badge, while 1, 9 and
        // 12 upward show it. Any other value also hides position 1.
        if (SaveParamets.getWkOrderStock() == 0) {
            if (position == 0 || position == 2 || position == 4 || position == 5 || position == 10 || position == 11 || position == 6 || position == 8 || position == 7 || position == 3) {
                tv_weizhi.setVisibility(View.GONE);
            } else {
                tv_weizhi.setVisibility(View.VISIBLE);
            }
        } else {
            if (position == 0 || position == 1 || position == 2 || position == 4 || position == 5 || position == 10 || position == 11 || position == 6 || position == 8 || position == 7 || position == 3) {
                tv_weizhi.setVisibility(View.GONE);
            } else {
                tv_weizhi.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the height changes; the width is left to the layout. Example: on a 1080 px wide screen
     * where dip2px(4) returns 12, the height is (1080 - 12) / 3 = 356 px.
     */
    void setLayoutParams(RelativeLayout homeItemLayout) {
        ViewGroup.LayoutParams mParams = homeItemLayout.getLayoutParams();
        int dpValue = 4;//物品之间的间隔单位dp
        int horCount = 3;
        int containerW = DensityUtils.getScreenW() - DensityUtils.dip2px(dpValue);
        mParams.height = containerW / horCount;
        homeItemLayout.setLayoutParams(mParams);
    }
}
