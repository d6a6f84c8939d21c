/*
 * Draws an order progress bar of steps, one row per OrderStateBean, each with a title, a check
 * icon, a connector line and an edge block. A checked step gets the check icon, a black title and
 * a green connector; an unchecked step gets grey. Every bind reads the check flags of the first
 * five items, so the list must hold at least five. The step's layout position then picks which
 * rule recolours its connector and edge block, so the bar shows where progress stops.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.OrderStateBean;

import java.util.List;

public class OrdersStateAdapter extends BaseListAdapter<OrderStateBean> {

    public OrdersStateAdapter(Context context, List<OrderStateBean> datas) {
        super(context, datas);
    }


    @Override
    public int getLayoutId() {
        return R.layout.adapter_orders_state;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder viewHolder, int position) {
        OrderStateBean item = getDataList().get(position);
        final TextView title = (TextView) viewHolder.getView(R.id.title);
        final View dine = (View) viewHolder.getView(R.id.dine);
        final ImageView image = (ImageView) viewHolder.getView(R.id.image);
        final View white = (View) viewHolder.getView(R.id.white);
        // The layout position, not the position argument, decides the first-step, last-step and
        // connector rules below.
        int pos = viewHolder.getLayoutPosition();
        // Titles are cut to at most three characters, so a five-character title shows only its
        // first three.
        title.setText(item.getShowText().length() > 3 ? item.getShowText().substring(0,3) : item.getShowText());
        if (item.isCheck()) {
            image.setImageResource(R.drawable.order_check);
            title.setTextColor(mContext.getResources().getColor(R.color.black));
            dine.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        } else {
            dine.setBackgroundColor(mContext.getResources().getColor(R.color.tv_gray));
            title.setTextColor(mContext.getResources().getColor(R.color.tv_gray));
            image.setImageResource(R.drawable.order_no_check);
        }

        List<OrderStateBean> mdata = getDataList();

        // Only the first step shows its edge block here; the last-step and progress rules below
        // may show it again on other steps.
        if (pos == 0) {
            white.setVisibility(View.VISIBLE);
        } else {
            white.setVisibility(View.GONE);
        }
        // The last step hides its connector and shows a green edge block in its place.
        if (pos ==getDataList() .size() - 1) {
            dine.setVisibility(View.GONE);
            white.setBackgroundColor(mContext.getResources().getColor(R.color.green));
            white.setVisibility(View.VISIBLE);
        }
        // get(0) to get(4) throw IndexOutOfBoundsException on a list shorter than five; in a
        // longer list only the first five flags affect colours.
        boolean checkOne = mdata.get(0).isCheck();
        boolean checkTwo = mdata.get(1).isCheck();
        boolean checktheree = mdata.get(2).isCheck();
        boolean checkfour = mdata.get(3).isCheck();
        boolean checkfive = mdata.get(4).isCheck();
        // Colour the connectors around each step according to how far the order has progressed
        switch (pos) {
            // When only the first step is checked, step 0 gets a grey connector and a white edge
            // block.
            case 0:
                if (!checkfive && !checkfour && !checktheree && !checkTwo && checkOne) {
                    dine.setBackgroundColor(mContext.getResources().getColor(R.color.tv_gray));
                    white.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    white.setVisibility(View.VISIBLE);
                }
                break;
            // Steps 1 to 3 follow one pattern. If progress ends at the step before, the edge block
            // turns grey. If progress ends exactly at this step, the connector turns grey and the
            // edge block green. With the first three checked, step 2 gets a grey connector and
            // green edge, and step 3 a grey edge.
            case 1:
                if (!checkfive && !checkfour && !checktheree && !checkTwo && checkOne) {
                    white.setBackgroundColor(mContext.getResources().getColor(R.color.tv_gray));
                    white.setVisibility(View.VISIBLE);

                } else if (!checkfive && !checkfour && !checktheree && checkTwo && checkOne) {
                    dine.setBackgroundColor(mContext.getResources().getColor(R.color.tv_gray));
                    white.setBackgroundColor(mContext.getResources().getColor(R.color.green));
                    white.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (!checkfive && !checkfour && !checktheree && checkTwo && checkOne) {
                    white.setBackgroundColor(mContext.getResources().getColor(R.color.tv_gray));
                    white.setVisibility(View.VISIBLE);
                } else if (!checkfive && !checkfour && checktheree && checkTwo && checkOne) {
                    dine.setBackgroundColor(mContext.getResources().getColor(R.color.tv_gray));
                    white.setBackgroundColor(mContext.getResources().getColor(R.color.green));
                    white.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (!checkfive && !checkfour && checktheree && checkTwo && checkOne) {
                    white.setBackgroundColor(mContext.getResources().getColor(R.color.tv_gray));
                    white.setVisibility(View.VISIBLE);
                } else if (!checkfive && checkfour && checktheree && checkTwo && checkOne) {
                    dine.setBackgroundColor(mContext.getResources().getColor(R.color.tv_gray));
                    white.setBackgroundColor(mContext.getResources().getColor(R.color.green));
                    white.setVisibility(View.VISIBLE);
                }
                break;
            // The last step's edge block turns grey unless all five steps are checked, which
            // overrides the green set for the last position above.
            case 4:
                if (!checkfive || !checkfour || !checktheree || !checkTwo || !checkOne) {
                    white.setBackgroundColor(mContext.getResources().getColor(R.color.tv_gray));
                }
                break;
        }
    }
}
