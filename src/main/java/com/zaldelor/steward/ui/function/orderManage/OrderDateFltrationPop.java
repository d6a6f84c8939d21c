/*
 * Drop-down popup for filtering orders by date. It offers preset choices in a grid and a custom
 * start/end range picked with a DateTimePicker. bulidView assembles the layout and wires every
 * listener, and selectTimeMode decides which of the two date fields the picker writes into. A grid
 * tap reports the chosen FltrationBean and type through fltratiOnDataBack, while the confirm
 * button reports both date strings through fltratiOnSelfDataBack; each path then dismisses the
 * popup. Grid entries come from selectDatas, which setDatas can replace later.
 */
package com.zaldelor.steward.ui.function.orderManage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.bean.FltrationBean;
import com.zaldelor.steward.listener.OrderFltrationListener;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.DateTimePicker;
import com.zaldelor.steward.widget.GridViewNoScroll;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 订单时间筛选
 */

public class OrderDateFltrationPop extends PopupWindow{
    private GridViewNoScroll itemPopOtherGv;
    private List<FltrationBean> selectDatas;
    private Context context;
    private SelectDialogAdapter adapter;
    /**
     * Id of the current preset. The grid highlights the entry with this id and ignores taps on it.
     */
    private String selectValue;
    private OrderFltrationListener listener;
    /**
     * Returned unchanged with each preset choice, so the listener can tell which filter the choice
     * belongs to.
     */
    private int type;
    private TextView tv_startTime, tv_endTime;
    /**
     * One Calendar reused for every picker change. Only year, month and day are set on it, so the
     * time-of-day fields keep whatever they held.
     */
    private Calendar mDate;
    /**
     * Stays -1 until a date field is tapped, and picker changes are ignored while it is -1.
     */
    private int selectTimeMode = -1;//0-开始，1-结束


    private DateTimePicker mDateTimePicker;
    /**
     * Opens with both date fields blank.
     */
    public OrderDateFltrationPop(Context context, List<FltrationBean> selectDatas, String selectValue, OrderFltrationListener listener, int type){
        this.context = context;
        this.selectDatas = selectDatas;
        this.selectValue = selectValue;
        this.listener = listener;
        this.type = type;
        bulidView("","");
    }

    /**
     * Fills the two date fields with the given strings, for example a range chosen earlier.
     */
    public OrderDateFltrationPop(Context context, List<FltrationBean> selectDatas, String selectValue, OrderFltrationListener listener, int type, String startTime, String endTime){
        this.context = context;
        this.selectDatas = selectDatas;
        this.selectValue = selectValue;
        this.listener = listener;
        this.type = type;
        bulidView(startTime,endTime);
    }
    private void bulidView(String startTime, String endTime) {
        View view = View.inflate(context, R.layout.item_pop_date, null);
        itemPopOtherGv = (GridViewNoScroll) view.findViewById(R.id.item_pop_other_gv);
        tv_startTime = (TextView) view.findViewById(R.id.item_pop_start_time);
        tv_endTime = (TextView) view.findViewById(R.id.item_pop_end_time);

        ImageView popRemove = (ImageView) view.findViewById(R.id.item_pop_remove);

        view.findViewById(R.id.item_pop_enpty).setOnClickListener(v -> {
            dismiss();
        });
        LinearLayout pop_ll = (LinearLayout) view.findViewById(R.id.pop_ll);

        //设置一个时间选择器view
        View startTimeView = view.findViewById(R.id.item_pop_start_time_view);
        View endTimeView = view.findViewById(R.id.item_pop_end_time_view);
        // The picker starts at the current time and is added to pop_ll before the confirm button
        // row, so the button sits below the picker.
        mDateTimePicker = new DateTimePicker(context, System.currentTimeMillis());
        pop_ll.addView(mDateTimePicker);

        //设置确定按钮view
        View bt_view = View.inflate(context, R.layout.item_pop_date_button, null);
        Button item_pop_sure_btn = (Button) bt_view.findViewById(R.id.item_pop_sure_btn);
        pop_ll.addView(bt_view);


        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(000000000);
        // 000000000 is an octal literal equal to 0, which gives a fully transparent background
        // colour.
        this.setBackgroundDrawable(dw);

        adapter = new SelectDialogAdapter();

        //获取时间
        mDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA);


        itemPopOtherGv.setAdapter(adapter);
        // A tap on the preset that is already selected does nothing and leaves the popup open. Any
        // other tap reports the choice and closes.
        itemPopOtherGv.setOnItemClickListener((adapterView,view1,i,l)-> {

            if (selectDatas.get(i).getId().equals(selectValue)) {
                return;
            }
            listener.fltratiOnDataBack(selectDatas.get(i), type);
            dismiss();
        });
        tv_startTime.setText(startTime);
        tv_endTime.setText(endTime);
        // Tapping a field makes it the picker's target, colouring it tab_zhu_color and greying the
        // other field.
        tv_startTime.setOnClickListener(v->{
            //开始时间
            selectTimeMode = 0;
            startTimeView.setBackgroundColor(context.getResources().getColor(R.color.tab_zhu_color));
            tv_startTime.setTextColor(context.getResources().getColor(R.color.tab_zhu_color));
            endTimeView.setBackgroundColor(context.getResources().getColor(R.color.tv_gray));
            tv_endTime.setTextColor(context.getResources().getColor(R.color.tv_gray));
        });
        tv_endTime.setOnClickListener(v->{
            //结束时间
            selectTimeMode = 1;
            endTimeView.setBackgroundColor(context.getResources().getColor(R.color.tab_zhu_color));
            tv_endTime.setTextColor(context.getResources().getColor(R.color.tab_zhu_color));
            startTimeView.setBackgroundColor(context.getResources().getColor(R.color.tv_gray));
            tv_startTime.setTextColor(context.getResources().getColor(R.color.tv_gray));
        });
        // Clear only empties the text. selectTimeMode is unchanged, so the next picker change
        // refills the active field.
        popRemove.setOnClickListener(v->{
            tv_startTime.setText("");
            tv_endTime.setText("");
        });
        // Both fields must be non-empty; a missing one shows a toast and keeps the popup open. The
        // strings are sent as shown: yyyy-MM-dd from the picker, or whatever the constructor was
        // given.
        item_pop_sure_btn.setOnClickListener(v->{
            //确定
            if(TextUtils.isEmpty(tv_startTime.getText().toString())){
                T.show("请选择开始时间");
                return;
            }
            if(TextUtils.isEmpty(tv_endTime.getText().toString())){
                T.show("请选择结束时间");
                return;
            }
            listener.fltratiOnSelfDataBack(tv_startTime.getText().toString(), tv_endTime.getText().toString());
            dismiss();
        });

        //时间监听
        mDateTimePicker.setOnDateTimeChangedListener((timePicker,year,month,day)->{
            mDate.set(Calendar.YEAR, year);
            // Calendar.MONTH is zero-based, so a picker month of 3 is stored as 2 and formatted
            // back as "03".
            mDate.set(Calendar.MONTH, month - 1);
            mDate.set(Calendar.DAY_OF_MONTH, day);
            // The formatter uses the calendar's GMT+8 zone, so the printed day matches the fields
            // just set whatever the device zone is.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateFormat.setTimeZone(mDate.getTimeZone());
            if(selectTimeMode==0){
                //选择开始时间
                tv_startTime.setText(dateFormat.format(new Date(mDate.getTimeInMillis())));
            }else if(selectTimeMode==1){
                //选择结束时间
                tv_endTime.setText(dateFormat.format(new Date(mDate.getTimeInMillis())));
            }



        });
    }

    /**
     * 设置数据
     *
     * @param selectDatas
     */
    public void setDatas(List<FltrationBean> selectDatas) {
        // Replaces the list that the adapter and the grid click listener both read, then redraws
        // the grid.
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
     * Reads the outer selectDatas and selectValue directly, with no copy, so it follows setDatas.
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
            // Reuses a recycled cell when one is given. Colours are set in both branches, so a
            // reused cell never keeps an old highlight.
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
