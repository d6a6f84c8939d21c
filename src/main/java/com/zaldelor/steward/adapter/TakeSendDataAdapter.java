/*
 * Builds each row of the pickup and delivery work order list from one list bean. Binding runs in a
 * fixed order. First come the remarks, either a plain remark or a JSON list of remark strings
 * shown in a nested RecyclerView. Then come the avatar, the wash items parsed from the business
 * JSON, and the payment status and amount, colored by whether payment status is 1. Last, a switch
 * on the status value picks the contact, time line, address and action button the row shows, and
 * writes a button flag back into the bean. The button's tag holds the row position, and one shared
 * listener passes that position to the inherited child-click listener.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.TakeSendPieceBean;
import com.zaldelor.steward.bean.WashBean;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.ui.address.AddresMapDetailsActivity;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.GsonUtil;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.MyDateUtils;
import com.zaldelor.steward.widget.ShapedImageView;
import com.zaldelor.steward.widget.StateButton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 工单创建显示适配器
 */

public class TakeSendDataAdapter extends BaseListAdapter<TakeSendPieceBean.ListBean>{

    public TakeSendDataAdapter(Context context, List<TakeSendPieceBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_take_send_data_layout;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        TextView user_name = holder.getView(R.id.tv_user_name);
        TextView user_phone = holder.getView(R.id.tv_user_phone);
        TextView tvUserRemark =  holder.getView(R.id.user_remark);
        TextView tv_goods_state = holder.getView(R.id.tv_goods_state);
        LinearLayout ll_one = holder.getView(R.id.ll_one);
        LinearLayout ll_two = holder.getView(R.id.ll_address_two);
        LinearLayout receivedTime_ll = holder.getView(R.id.receivedTime_ll);
        TextView receivedTime = holder.getView(R.id.receivedTime);
        View ll_line = holder.getView(R.id.horizontal_line_one);
        ShapedImageView user_head_portrait_img = holder.getView(R.id.user_head_portrait_img);
        ImageView iv_img = holder.getView(R.id.iv_img);
        ImageView address_img = holder.getView(R.id.address_img);
        TextView tv_text_one = holder.getView(R.id.tv_text_one);
        TextView tv_take_send_address = holder.getView(R.id.tv_take_send_address);
        TextView tv_detailed_address = holder.getView(R.id.tv_detailed_address);
        RelativeLayout take_send_address_rl = holder.getView(R.id.take_send_address_rl);
        TextView tv_washing_info = holder.getView(R.id.tv_washing_info);
        TextView tv_pay_status = holder.getView(R.id.tv_pay_status);
        TextView tv_pay_money = holder.getView(R.id.tv_pay_money);
        StateButton state_button = holder.getView(R.id.state_button);
        Gson gson = GsonUtil.getInstance();
        // The click lambdas below capture this bean, so each listener acts on the bean bound now,
        // not on whatever the row shows later.
        TakeSendPieceBean.ListBean sendBean = mDataList.get(position);
        TextView glRemark = holder.getView(R.id.glRemark);//后台备注
        // A plain remark takes priority. When it is empty, the label is hidden if the JSON remark
        // list will fill the nested list instead, and it shows 无 only when neither exists.
        if(!TextUtils.isEmpty(sendBean.getRemark())){
            glRemark.setVisibility(View.VISIBLE);
            glRemark.setText(sendBean.getRemark());
        }else{
            if(!TextUtils.isEmpty(sendBean.getRemarkJson())){
                glRemark.setVisibility(View.GONE);
                glRemark.setText("");
            }else{
                glRemark.setText("无");
                glRemark.setVisibility(View.VISIBLE);
            }
        }
        RecyclerView mRecyclerView = holder.getView(R.id.gl_recyclerView);
        RemarkAdater mAdapter ;
        // A fresh LinearLayoutManager is set on every bind, replacing the one a recycled row had.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<StringBean> mRemarkJson = new ArrayList<>();
        if(!TextUtils.isEmpty(sendBean.getRemarkJson())){
            mRecyclerView.setVisibility(View.VISIBLE);
            Gson mGson = new Gson();
            Type remarkType = new TypeToken<List<StringBean>>(){}.getType();
            // The TypeToken lets Gson build a List<StringBean> from the JSON array, replacing the
            // empty ArrayList created above. Malformed JSON makes fromJson throw
            // JsonSyntaxException, and nothing here catches it.
            mRemarkJson = mGson.fromJson(sendBean.getRemarkJson(), remarkType);
            // A new RemarkAdater is built on every bind. A tap on any remark line opens the order
            // detail for this bean's id, whichever line was tapped.
            mAdapter = new RemarkAdater(mContext,mRemarkJson);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(position1 -> {
                //跳转到详情界面
                mContext.startActivity(OrderdetailFragment_A.newInstance(mContext,String.valueOf(sendBean.getId())));
            });

        }else{
            // Without remark JSON the nested list is hidden and its child views removed, so a
            // recycled row shows no stale remarks.
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerView.removeAllViews();
        }
        ImageUtils.loadImage(mContext,sendBean.getHeadimgPath(),user_head_portrait_img,R.drawable.default_img);
        String washInfo = "";
        if(!CheckUtils.isEmpty(sendBean.getBusiness())){
            // The business field is a JSON array of wash items, parsed with the shared Gson
            // instance from GsonUtil.
            List<WashBean> wash_bean = gson.fromJson(sendBean.getBusiness(), new TypeToken<List<WashBean>>() {
            }.getType());
            StringBuffer stringBuffer = new StringBuffer();
            // Names are joined with "/" and the count is appended in brackets. Items A, B, C give
            // "A/B/C(3)", and an empty array gives "(0)".
            for(int i = 0 ;i< wash_bean.size(); i++){
                if(i != wash_bean.size()-1)
                    stringBuffer.append(wash_bean.get(i).getName() + "/");
                else
                    stringBuffer.append(wash_bean.get(i).getName());
            }
            washInfo = stringBuffer.toString();
            tv_washing_info.setText(washInfo+"("+wash_bean.size()+")");
        }else{
            // With no business data the text becomes the empty string, clearing whatever a
            // recycled row showed.
            tv_washing_info.setText(washInfo);
        }
        // Payment status 1 colors both the status text and the amount green, and every other value
        // uses diluted red. In both cases the amount is prefixed with the yuan sign after passing
        // through CheckUtils.isEmptyNumber.
        if(sendBean.getPayStatus() == 1){
            tv_pay_status.setText(sendBean.getPayStatusText());
            tv_pay_status.setTextColor(getColors(R.color.green));
            tv_pay_money.setText("￥"+ CheckUtils.isEmptyNumber(sendBean.getPaymentPrice()));
            tv_pay_money.setTextColor(getColors(R.color.green));
        }else{
            tv_pay_status.setText(sendBean.getPayStatusText());
            tv_pay_status.setTextColor(getColors(R.color.diluted_red));
            tv_pay_money.setText("￥"+CheckUtils.isEmptyNumber(sendBean.getPaymentPrice()));
            tv_pay_money.setTextColor(getColors(R.color.diluted_red));
        }
        tvUserRemark.setText(CheckUtils.isEmptyString(sendBean.getUserRemark())==""?"无":sendBean.getUserRemark());
        //根据会员等级添加标签
        CheckUtils.setDrawableLeft(mContext, user_name, sendBean.getGrade());
        // Only status values 3, 38, 41 and 5 are handled. Any other value changes none of the
        // views below and sets no button flag, so those views keep their earlier state.
        switch (sendBean.getStatusVal()){
            case 3: //已分配、待取件
                // In this branch the contact shown is the take name and phone, not the send ones.
                user_phone.setText(CheckUtils.isEmptyString(sendBean.getTakePhone()));
                user_name.setText(CheckUtils.isEmptyString(sendBean.getTakeName()));
                tv_goods_state.setText("未取件");
                if (TextUtils.isEmpty(sendBean.getTakeDate())) { //时间为空时隐藏整行
                    ll_one.setVisibility(View.GONE);
                    ll_line.setVisibility(View.GONE);
                } else {
                    ll_one.setVisibility(View.VISIBLE);
                    ll_line.setVisibility(View.VISIBLE);
                    iv_img.setImageResource(R.drawable.time_img);
                }
                // Take mode 1 shows the store as the address, with its regional and street
                // descriptions joined. It clears the address click listener so a recycled row
                // cannot open a map.
                if (1 == sendBean.getTakeMode()) { //快递类型
                    // This line shows only the start time, while the other mode shows a start-end
                    // range.
                    tv_text_one.setText("下单时间 " + sendBean.getTakeDate() + " " + CheckUtils.isEmptyString(sendBean.getTakeTimeStart()));
                    address_img.setImageResource(R.drawable.store_img);
                    if(ll_two.getVisibility() == View.GONE){
                        ll_two.setVisibility(View.VISIBLE);
                    }
                    tv_take_send_address.setText(sendBean.getStoreName());
                    tv_detailed_address.setText(CheckUtils.isEmptyString(sendBean.getStoreRegionalDesc())+CheckUtils.isEmptyString(sendBean.getStoreAddrDesc()));
                    take_send_address_rl.setOnClickListener(null);
                }  else {//非快递
                    tv_text_one.setText("取件时间 " + sendBean.getTakeDate() + " " + CheckUtils.isEmptyString(sendBean.getTakeTimeStart()) + "-" + CheckUtils.isEmptyString(sendBean.getTakeTimeEnd()));
                    // The end of the pickup window is built as "yyyy-MM-dd HH:mm" from the take
                    // date and end time, converted to milliseconds, and the current time is
                    // subtracted. A positive gap is shown as remaining time, and a negative one is
                    // negated and shown as expired. For example, an end of 10:00 with the clock at
                    // 09:30 gives 1,800,000 ms remaining.
                    try {
                        long nowTime = System.currentTimeMillis();//得到当前的时间戳(毫秒)
                        String allTime = sendBean.getTakeDate()+" "+sendBean.getTakeTimeEnd();
                        long chaTime = MyDateUtils.getTimes(allTime, "yyyy-MM-dd HH:mm");
                        long calculateTime = chaTime - nowTime;
                        if (calculateTime > 0) {
                            tv_goods_state.setText("未取件(" + MyDateUtils.getShengYuTimeFormatText(calculateTime, "剩余") + ")");
                        } else {
                            tv_goods_state.setText("未取件(" + MyDateUtils.getShengYuTimeFormatText(-calculateTime, "已过期") + ")");
                        }
                    } catch (Exception e) {
                        // Any exception in the block is only printed, so the state text stays the
                        // plain 未取件 set above.
                        e.printStackTrace();
                    }
                    address_img.setImageResource(R.drawable.wait_address);
                    // The second address line is hidden because the pickup address fits on a
                    // single line.
                    ll_two.setVisibility(View.GONE);
                    tv_take_send_address.setText(CheckUtils.isEmptyString(sendBean.getTakeAddress()));
                    take_send_address_rl.setOnClickListener(view -> {
                        // The map opens only when both the longitude and latitude strings are
                        // non-empty. Otherwise the tap does nothing.
                        if (!TextUtils.isEmpty(sendBean.getTakeLng()) && !TextUtils.isEmpty(sendBean.getTakeLat())) {
                            Intent intent;
                            intent = AddresMapDetailsActivity
                                    .newInstance(mContext,
                                            sendBean.getTakeLng(),
                                            sendBean.getTakeLat(),
                                            sendBean.getTakeAddress());
                            mContext.startActivity(intent);
                        }
                    });
                }
                // The button is shown again because a row recycled from status 38 or 5 may have
                // hidden it.
                if(state_button.getVisibility() == View.GONE){
                    state_button.setVisibility(View.VISIBLE);
                }
                state_button.setText("录运单号");
                // Each branch stores its own button flag on the bean: 1 here, 2 for 38, and 3 or 4
                // for 41. Status 5 sets none.
                sendBean.setBtnFlag(1);
                state_button.setNormalBackgroundColor(getColors(R.color.tab_zhu_color));
                state_button.setPressedBackgroundColor(getColors(R.color.pressed_blue_btn));
                receivedTime_ll.setVisibility(View.GONE);
                break;
            // Status 38 shows the send contact, puts the order number on the first line and uses
            // the store as the address.
            case 38:
                user_name.setText(CheckUtils.isEmptyString(sendBean.getSendName()));
                user_phone.setText(CheckUtils.isEmptyString(sendBean.getSendPhone()));
                tv_goods_state.setText("未取件");
                ll_one.setVisibility(View.VISIBLE); //待收件
                ll_line.setVisibility(View.VISIBLE);
                iv_img.setImageResource(R.drawable.me_order);
                tv_text_one.setText(sendBean.getOrderNo());
                address_img.setImageResource(R.drawable.store_img);
                if(ll_two.getVisibility() == View.GONE){
                    ll_two.setVisibility(View.VISIBLE);
                }
                tv_take_send_address.setText(sendBean.getStoreName());
                tv_detailed_address.setText(CheckUtils.isEmptyString(sendBean.getStoreRegionalDesc())+CheckUtils.isEmptyString(sendBean.getStoreAddrDesc()));
                // Unlike status 41, this branch leaves the button hidden when the mode is 0 and
                // does not force it visible later.
                if(SaveParamets.getSendNotGiveMode() == 0){
                    state_button.setVisibility(View.GONE);//卖家是否提供派件服务
                }else{
                    state_button.setVisibility(View.VISIBLE);
                }
                state_button.setText("接收");
                sendBean.setBtnFlag(2);
                state_button.setNormalBackgroundColor(getColors(R.color.sen_color));
                state_button.setPressedBackgroundColor(getColors(R.color.press_sen_color));
                take_send_address_rl.setOnClickListener(null);
                receivedTime_ll.setVisibility(View.GONE);
                break;
            // For status 41 the contact is the send name and phone, and the address is the send
            // address, which opens a map when its coordinates exist.
            case 41:
                tv_goods_state.setText("未送件");
                user_name.setText(CheckUtils.isEmptyString(sendBean.getSendName()));
                user_phone.setText(CheckUtils.isEmptyString(sendBean.getSendPhone()));
                if (TextUtils.isEmpty(sendBean.getSendDate())) { //时间为空时隐藏整行
                    ll_one.setVisibility(View.GONE);
                    ll_line.setVisibility(View.GONE);
                } else {
                    ll_one.setVisibility(View.VISIBLE);
                    ll_line.setVisibility(View.VISIBLE);
                    iv_img.setImageResource(R.drawable.time_img);
                    tv_text_one.setText("送件时间 " + sendBean.getSendDate()+ " " + CheckUtils.isEmptyString(sendBean.getSendTimeStart()) + "-" +CheckUtils.isEmptyString(sendBean.getSendTimeEnd()));
                }
                // A paid order stores flag 3 with the 签收 label, and any other payment status
                // stores flag 4 with the 收款 label.
                if(sendBean.getPayStatus() == 1){
                    state_button.setText("签收");
                    sendBean.setBtnFlag(3);
                }else{
                    state_button.setText("收款");
                    sendBean.setBtnFlag(4);
                }
                address_img.setImageResource(R.drawable.wait_address);
                ll_two.setVisibility(View.GONE);
                tv_take_send_address.setText(CheckUtils.isEmptyString(sendBean.getSendAddress()));
                state_button.setNormalBackgroundColor(getColors(R.color.sen_color));
                state_button.setPressedBackgroundColor(getColors(R.color.press_sen_color));
                take_send_address_rl.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(sendBean.getSendLng()) && !TextUtils.isEmpty(sendBean.getSendLat())) {
                        Intent intent;
                        intent = AddresMapDetailsActivity.newInstance(mContext,sendBean.getSendLng(),sendBean.getSendLat(),sendBean.getSendAddress());
                        mContext.startActivity(intent);
                    }
                });
                receivedTime_ll.setVisibility(View.GONE);
                // This check runs last in the branch, so the button always ends visible in a
                // status-41 row.
                if(state_button.getVisibility() == View.GONE){
                    state_button.setVisibility(View.VISIBLE);
                }
                break;
            // Status 5 hides the action button and sets no flag. It is the only branch that shows
            // the received-time row.
            case 5:
                tv_goods_state.setText("未交件");
                user_name.setText(CheckUtils.isEmptyString(sendBean.getTakeName()));
                user_phone.setText(CheckUtils.isEmptyString(sendBean.getTakePhone()));
                ll_one.setVisibility(View.VISIBLE);
                ll_line.setVisibility(View.VISIBLE);
                iv_img.setImageResource(R.drawable.me_order);
                tv_text_one.setText(sendBean.getOrderNo());
                address_img.setImageResource(R.drawable.store_img);
                if(ll_two.getVisibility() == View.GONE){
                    ll_two.setVisibility(View.VISIBLE);
                }
                tv_take_send_address.setText(sendBean.getStoreName());
                tv_detailed_address.setText(CheckUtils.isEmptyString(sendBean.getStoreRegionalDesc())+CheckUtils.isEmptyString(sendBean.getStoreAddrDesc()));
                state_button.setVisibility(View.GONE);
                take_send_address_rl.setOnClickListener(null);
                receivedTime_ll.setVisibility(View.VISIBLE);
                receivedTime.setText("收件时间：" + MyDateUtils.formatDataTime(sendBean.getReceivedTime()));
                break;
        }
        //点击电话号码拨打电话
        user_phone.setOnClickListener(view -> {
            // The number is read from the TextView at click time, so it dials whatever phone the
            // branch above displayed. An empty text does nothing.
            if (!CheckUtils.isEmpty(user_phone.getText().toString())) {
                ActivityUtils.callActivity(mContext,user_phone.getText().toString());
            }
        });
        // Storing the position as the tag lets the single shared listener below serve every row.
        state_button.setTag(position);
        state_button.setOnClickListener(onClickListener);
    }
    //状态按钮的点击监听事件
    View.OnClickListener onClickListener = v -> {
        // The tag is unboxed to int, which relies on binding having stored an Integer. The report
        // is skipped when no child-click listener is set. It passes the view id and position, with
        // null as the third argument.
        int position = (int) v.getTag();
        if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onChildItemClick(v.getId(), position,null);
        }
    };

}
