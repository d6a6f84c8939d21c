/*
 * Binds orders whose items have not been handed over: avatar, customer name with a grade icon,
 * phone, order number, received time, station address, payment state and remarks. Washing services
 * arrive as a JSON array in the business field and are joined into one line with their count.
 * Structured remarks also arrive as JSON and feed a nested RecyclerView of RemarkAdater rows. A
 * plain remark shows whenever present; otherwise either that list or 无 appears. Tapping a remark
 * row opens this order's detail, and tapping the phone dials the customer.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.WaitingOrderBean;
import com.zaldelor.steward.bean.WashBean;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.GsonUtil;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.MyDateUtils;
import com.zaldelor.steward.widget.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

public class NotGivePartDataAdapter extends BaseListAdapter<WaitingOrderBean.ListBean> {

    public NotGivePartDataAdapter(Context context, List<WaitingOrderBean.ListBean> mHomeBean) {
        super(context, mHomeBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_not_give_part;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        TextView tvUserName = (TextView) holder.getView(R.id.tv_user_name);//用户名
        TextView tvUserPhone = (TextView) holder.getView(R.id.tv_user_phone); //手机号
        TextView tvUserRemark = (TextView) holder.getView(R.id.user_remark);  //用户备注
        TextView tvGoodsState = (TextView) holder.getView(R.id.tv_goods_state); //交件状态
        ShapedImageView headPortraitImg = (ShapedImageView) holder.getView(R.id.user_head_portrait_img);//头像
        TextView receivedTime = (TextView) holder.getView(R.id.receivedTime);
        TextView tvOrderNo = (TextView) holder.getView(R.id.tv_text_one);//订单号
        TextView tvStoreName = (TextView) holder.getView(R.id.tv_take_send_address); //站点名
        TextView tvDetailedAddress = (TextView) holder.getView(R.id.tv_detailed_address);//完整地址
        TextView tvWashingInfo = (TextView) holder.getView(R.id.tv_washing_info);//洗护信息
        TextView tvPayStatus = (TextView) holder.getView(R.id.tv_pay_status); //支付状态
        TextView tvPayMoney = (TextView) holder.getView(R.id.tv_pay_money); //金额
        LinearLayout address_name_address_ll = (LinearLayout) holder.getView(R.id.address_name_address_ll);
        // The shared Gson from GsonUtil parses the services; the remark list below is parsed with
        // a separate new Gson instance.
        Gson gson = GsonUtil.getInstance();
        WaitingOrderBean.ListBean item = mDataList.get(position);
        receivedTime.setText("收件时间：" + MyDateUtils.formatDataTime(item.getReceivedTime()));
        ImageUtils.loadImage(mContext, item.getHeadimgPath(), headPortraitImg, R.drawable.default_img);
        tvUserName.setText(CheckUtils.isEmptyString(item.getTakeName()));
        CheckUtils.setDrawableLeft(mContext, tvUserName, item.getGrade());
        tvUserPhone.setText(CheckUtils.isEmptyString(item.getTakePhone()));
        // Fixed label: every order in this list is in the not-handed-over state.
        tvGoodsState.setText("未交件");
        tvOrderNo.setText(item.getOrderNo());
        // Stays empty when there is no business JSON, which clears any text left by a recycled
        // row.
        String washInfo = "";
            if (!CheckUtils.isEmpty(item.getBusiness())) {
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds WashBean
                // objects rather than generic maps.
                List<WashBean> businessList = gson.fromJson(item.getBusiness(), new TypeToken<List<WashBean>>() {
                }.getType());
                StringBuffer mStringBuffer = new StringBuffer();
                // Names are joined with "/" but none is added after the last one, so services A, B
                // and C become "A/B/C", and the view then shows "A/B/C(3)".
                for (int i = 0; i < businessList.size(); i++) {
                    if (i != businessList.size() - 1) {
                        mStringBuffer.append(businessList.get(i).getName() + "/");
                    } else {
                        mStringBuffer.append(businessList.get(i).getName());
                    }
                }
                washInfo = mStringBuffer.toString();
                tvWashingInfo.setText(washInfo + "(" + businessList.size() + ")");
            } else {
                tvWashingInfo.setText(washInfo);
            }
            // TextUtils.isEmpty treats null and "" alike; without a station name the whole
            // name-and-address block is hidden.
            if (TextUtils.isEmpty(item.getStoreName())) { //站点名为空则隐藏地址
                address_name_address_ll.setVisibility(View.GONE);
            } else {
                address_name_address_ll.setVisibility(View.VISIBLE);
                tvStoreName.setText(CheckUtils.isEmptyString(item.getStoreName()));
                // The full address is the regional description followed directly by the street
                // description, with no separator.
                tvDetailedAddress.setText(CheckUtils.isEmptyString(item.getStoreRegionalDesc()) + CheckUtils.isEmptyString(item.getStoreAddrDesc()));
            }

            // Both branches show the same status text and amount; only the color differs, green
            // for paid and diluted red otherwise.
            if (item.getPayStatus()) {
                tvPayStatus.setText(item.getPayStatusText());
                tvPayStatus.setTextColor(getColors(R.color.green));
                tvPayMoney.setText("￥" + CheckUtils.isEmptyNumber(item.getPayablePrice()));
                tvPayMoney.setTextColor(getColors(R.color.green));
            } else {
                tvPayStatus.setText(item.getPayStatusText());
                tvPayStatus.setTextColor(getColors(R.color.diluted_red));
                tvPayMoney.setText("￥" + CheckUtils.isEmptyNumber(item.getPayablePrice()));
                tvPayMoney.setTextColor(getColors(R.color.diluted_red));
            }
            TextView glRemark = (TextView) holder.getView(R.id.glRemark);

            // A plain remark wins. When it is absent, this view hides if a structured remark list
            // exists, because the list below shows it, and otherwise displays 无.
            if (!TextUtils.isEmpty(item.getRemark())) {
                glRemark.setVisibility(View.VISIBLE);
                glRemark.setText(item.getRemark());
            } else {
                if (!TextUtils.isEmpty(item.getRemarkJson())) {
                    glRemark.setVisibility(View.GONE);
                    glRemark.setText("");
                } else {
                    glRemark.setText("无");
                    glRemark.setVisibility(View.VISIBLE);
                }

            }

            RecyclerView recyclerview = (RecyclerView) holder.getView(R.id.gl_recyclerView);
            // A new layout manager and, below, a new adapter are created on every bind, so the
            // nested list always reflects this row's remarks.
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            List<StringBean> mRemarkJson = new ArrayList<>();
            if (!TextUtils.isEmpty(item.getRemarkJson())) {
                recyclerview.setVisibility(View.VISIBLE);
                Gson mGson1 = new Gson();
                // Each StringBean becomes one row of the nested remark list.
                mRemarkJson = mGson1.fromJson(item.getRemarkJson(), new TypeToken<List<StringBean>>() {
                }.getType());
                RemarkAdater mAdapter = new RemarkAdater(mContext, mRemarkJson);
                recyclerview.setAdapter(mAdapter);
                // Any tap in the remark list opens this order's detail, using the id captured from
                // this row's bean.
                mAdapter.setOnItemClickListener((view) ->
                        mContext.startActivity(OrderdetailFragment_A.newInstance(mContext, item.getId()))
                );
            } else {
                recyclerview.setVisibility(View.GONE);
                // Clears child views left over from a previous order when the row is recycled for
                // an order without structured remarks.
                recyclerview.removeAllViews();
            }

            // Falls back to 无 when the customer left no remark.
            tvUserRemark.setText(!CheckUtils.isEmpty(item.getUserRemark()) ? item.getUserRemark() : "无");
            // 拨打电话
            tvUserPhone.setOnClickListener((view) -> {
                // Dials only when the phone is non-empty; otherwise the tap has no effect.
                if (!CheckUtils.isEmpty(item.getTakePhone())) {
                    ActivityUtils.callActivity(mContext, item.getTakePhone());
                }
            });
    }
}
