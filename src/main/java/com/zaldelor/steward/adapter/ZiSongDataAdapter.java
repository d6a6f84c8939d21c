/*
 * Fills one order row for a list where an order is either picked up at the customer's address or
 * brought to a store. The row's layout switches on whether the item has a pickup address. With an
 * address, it shows the pickup time and the address, and tapping the address opens a map. Without
 * one, it shows the order number and the store's name and address. Business JSON is turned into
 * joined service names with an entry count, and pay status sets the colors. The add button is
 * hidden for the whole adapter when the constructor flag is 1; otherwise its taps are forwarded to
 * the child-click listener.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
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
import com.zaldelor.steward.bean.WaitingOrderBean;
import com.zaldelor.steward.bean.WashBean;
import com.zaldelor.steward.ui.address.AddresMapDetailsActivity;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.GsonUtil;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.widget.ShapedImageView;
import com.zaldelor.steward.widget.StateButton;

import java.util.List;

public class ZiSongDataAdapter extends BaseListAdapter<WaitingOrderBean.ListBean> {

    /**
     * This flag is fixed at construction. When it is 1, every row hides the add button.
     */
    private int hasTransNo;

    public ZiSongDataAdapter(Context context, List<WaitingOrderBean.ListBean> mHomeBean, int hasTransNo) {
        super(context, mHomeBean);
        this.hasTransNo = hasTransNo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_not_take_part;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        TextView tvUserName, tvUserPhone, tvUserRemark, tvGoodsState;//名字，电话 备注 状态
        ShapedImageView headPortraitImg;//头像
        ImageView iv_img; //图标
        TextView tvTextOne, tvTakeSendAddress, tvWashingInfo;//洗涤信息
        TextView tvPayStatus, tvPayMoney;//支付状态， 支付金额
        StateButton stateButton;//添加按钮
        RelativeLayout address_take_rl;//地址父布局
        TextView tvDetaileAddress;//下面门店地址
        LinearLayout addressLayoutTwo;//下面门店地址父布局
        ImageView addressImg;//图标

        tvUserName = (TextView) holder.getView(R.id.tv_user_name);//用户名字
        tvUserPhone = (TextView) holder.getView(R.id.tv_user_phone);//用户电话
        tvUserRemark = (TextView) holder.getView(R.id.user_remark);//备注
        tvGoodsState = (TextView) holder.getView(R.id.tv_goods_state);//状态
        headPortraitImg = (ShapedImageView) holder.getView(R.id.user_head_portrait_img);//头像

        iv_img = (ImageView) holder.getView(R.id.iv_img);//图标

        tvTextOne = (TextView) holder.getView(R.id.tv_text_one);//取件时间或业务号
        tvTakeSendAddress = (TextView) holder.getView(R.id.tv_take_send_address);//上面门店地址

        tvWashingInfo = (TextView) holder.getView(R.id.tv_washing_info);//清洗信息
        tvPayStatus = (TextView) holder.getView(R.id.tv_pay_status);//支付状态
        tvPayMoney = (TextView) holder.getView(R.id.tv_pay_money);//支付金额
        stateButton = (StateButton) holder.getView(R.id.sb_add_waybill);//添加按钮

        address_take_rl = (RelativeLayout) holder.getView(R.id.address_take_rl);//地址父布局
        tvDetaileAddress = (TextView) holder.getView(R.id.tv_detailed_address);//下面门店地址
        addressLayoutTwo = (LinearLayout) holder.getView(R.id.ll_address_two);//下面门店地址父布局
        addressImg = (ImageView) holder.getView(R.id.address_img);//图标

        if (1 == hasTransNo) {
            stateButton.setVisibility(View.GONE);
        }
        Gson gson = GsonUtil.getInstance();
        final WaitingOrderBean.ListBean item = mDataList.get(position);

        ImageUtils.loadImage(mContext, item.getHeadimgPath(), headPortraitImg, R.drawable.default_img);
        tvUserName.setText(CheckUtils.isEmptyString(item.getTakeName()));
        CheckUtils.setDrawableLeft(mContext, tvUserName, item.getGrade());
        tvUserPhone.setText(CheckUtils.isEmptyString(item.getTakePhone()));
        /**状态*/
        tvGoodsState.setText(item.getStatusText());
        // The status text is always green here, whatever the status.
        tvGoodsState.setTextColor(mContext.getResources().getColor(R.color.green));
        /**洗涤信息*/
        String washInfo = "";
        // The count in brackets is the number of service entries, not item quantities. For
        // example, entries X and Y give "X/Y(2)".
        if (!CheckUtils.isEmpty(item.getBusiness())) {
            List<WashBean> businessList = gson.fromJson(item.getBusiness(),
                    new TypeToken<List<WashBean>>() {
                    }.getType());
            StringBuffer mStringBuffer = new StringBuffer();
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
        /**支付状态*/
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

        /**根据有无取件地址显示不同界面*/
        if (TextUtils.isEmpty(item.getTakeAddress())) {
            iv_img.setImageResource(R.drawable.waybill_img);
            /**业务号*/
            tvTextOne.setText(item.getOrderNo());
            /**地址*/
            addressImg.setImageResource(R.drawable.store_img);
            // The lower address row may have been hidden by an earlier bind of this recycled view
            // in the address branch, so it is shown again here.
            if (addressLayoutTwo.getVisibility() == View.GONE) {
                addressLayoutTwo.setVisibility(View.VISIBLE);
            }
            tvTakeSendAddress.setText(item.getStoreName());//门店
            tvDetaileAddress.setText(CheckUtils.isEmptyString(item.getStoreRegionalDesc()) + CheckUtils.isEmptyString(item.getStoreAddrDesc()));
            // This clears any map listener set while the recycled row showed an address order, so
            // taps on a store address do nothing.
            address_take_rl.setOnClickListener(null);
        } else {
            /**地址*/
            /**取件时间*/
            tvTextOne.setText("取件时间 " + item.getTakeDate() + " " + CheckUtils.isEmptyString(item.getTakeTimeStart()) + "-" + CheckUtils.isEmptyString(item.getTakeTimeEnd()));
            addressImg.setImageResource(R.drawable.wait_address);
            addressLayoutTwo.setVisibility(View.GONE);
            tvTakeSendAddress.setText(CheckUtils.isEmptyString(item.getTakeAddress()));
            address_take_rl.setOnClickListener((View view) -> {
                // A tap is ignored unless both longitude and latitude are present, because the map
                // screen is opened with those coordinates.
                if (TextUtils.isEmpty(item.getTakeLng()) || TextUtils.isEmpty(item.getTakeLat())) {
                    return;
                }
                mContext.startActivity(AddresMapDetailsActivity.newInstance(mContext, item.getTakeLng(), item.getTakeLat(), item.getTakeAddress()));
            });
        }


        tvUserPhone.setOnClickListener(view -> {
            //调起拨号盘
            if (!CheckUtils.isEmpty(item.getTakePhone()))
                ActivityUtils.callActivity(mContext, item.getTakePhone());
        });
        // The child-click listener is null-checked, so rows still bind and tap safely when no
        // listener is set.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaitingOrderBean.ListBean items = mDataList.get(position);
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onChildItemClick(v.getId(), position, items);
                }
            }
        };
        /**用户备注*/
        tvUserRemark.setText(CheckUtils.isEmpty(item.getUserRemark()) ? "无" : item.getUserRemark());
        // Only the add button uses this forwarding listener. The phone has its own dial handler
        // above.
        stateButton.setOnClickListener(onClickListener);
    }


}
