/*
 * Drop-down popup that lists order filter options in a grid and reports the one picked. The
 * constructor builds the layout and wires the grid. Tapping an option other than the current
 * selectValue sends it with type through fltratiOnDataBack, then dismisses the popup. type also
 * chooses the heading: 1 shows the payment-status title, 2 the order-status title, and any other
 * value keeps the layout's text.
 */
package com.zaldelor.steward.ui.function.orderManage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.bean.FltrationBean;
import com.zaldelor.steward.listener.OrderFltrationListener;
import com.zaldelor.steward.widget.GridViewNoScroll;

import java.util.List;

/**
 * 订单筛选
 */

public class OrderFltrationPop extends PopupWindow {

    private GridViewNoScroll itemPopOtherGv;
    private List<FltrationBean> selectDatas;
    private Context context;
    private SelectDialogAdapter adapter;
    private String selectValue;
    private OrderFltrationListener listener;
    private int type;
    public OrderFltrationPop(Context context, List<FltrationBean> selectDatas, String selectValue, OrderFltrationListener listener, int type) {
        this.context = context;
        this.selectDatas = selectDatas;
        View view = View.inflate(context, R.layout.item_pop_other, null);
        itemPopOtherGv = (GridViewNoScroll) view.findViewById(R.id.item_pop_other_gv);
        TextView item_pop_other_tv = (TextView) view.findViewById(R.id.item_pop_other_tv);

        // Tapping the empty area closes the popup.
        view.findViewById(R.id.item_pop_enpty).setOnClickListener(v -> {
            dismiss();
        });


        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(000000000);
        // 000000000 is an octal literal equal to 0, so the background is fully transparent.
        this.setBackgroundDrawable(dw);

        adapter = new SelectDialogAdapter();
        this.selectValue = selectValue;
        this.listener = listener;
        this.type = type;


        itemPopOtherGv.setAdapter(adapter);
        // A tap on the current selection is ignored and the popup stays open; any other tap
        // reports the option and closes it.
        itemPopOtherGv.setOnItemClickListener((adapterView,view1,i,l)->{

            if(selectDatas.get(i).getId().equals(selectValue)){
                return;
            }
            listener.fltratiOnDataBack(selectDatas.get(i),type);
            dismiss();

        });
        if(1==type){
            item_pop_other_tv.setText("支付状态");
        }else if(2==type){
            item_pop_other_tv.setText("订单状态");
        }

    }

    /**
     * 设置数据
     *
     * @param selectDatas
     */
    public void setDatas(List<FltrationBean> selectDatas) {
        // Replaces the list the grid adapter reads, then redraws the grid.
        this.selectDatas = selectDatas;
        adapter.notifyDataSetChanged();
    }


    public int getSize() {
        // A null list counts as 0 entries, so the grid shows empty.
        return selectDatas == null ? 0 : selectDatas.size();
    }

    public Object getItem(int i) {
        return selectDatas.get(i);
    }

    /**
     * Works as a toggle: shows the popup below the anchor, offset by half of its layout-params
     * width, or closes it if it is already open.
     */
    public void showPopupWindow(View view) {
        // 判断是否正在显示
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(view, view.getLayoutParams().width / 2, 1);
        } else {
            this.dismiss();
        }
    }

    /**
     * Reads the outer selectDatas and selectValue directly, so the highlight follows the value
     * given to the constructor.
     */
    private class SelectDialogAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return getSize();
        }

        @Override
        public Object getItem(int i) {
            return selectDatas.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses a recycled cell when one is given. Both branches set the colours, so a reused
            // cell never keeps an old highlight.
            if (view == null) {
                view = View.inflate(context, R.layout.item_order_other_normal_bg, null);
            }
            TextView select_tv = (TextView) view.findViewById(R.id.item_common_select_dialog);
            CardView cardView = (CardView) view.findViewById(R.id.id_cardview);
            FltrationBean item = selectDatas.get(i);
            select_tv.setText(item.getValue());

            if(item.getId().equals(selectValue)){
                cardView.setCardBackgroundColor(context.getResources().getColor(R.color.tab_zhu_color));
                select_tv.setTextColor(context.getResources().getColor(R.color.white));
            }else{
                cardView.setCardBackgroundColor(context.getResources().getColor(R.color.bg_gray));
                select_tv.setTextColor(context.getResources().getColor(R.color.text_black));
            }

            return view;
        }
    }


}
