/*
 * Binds each WaitingOrderBean.ListBean to a card in the not-yet-picked-up list. Each card gets the
 * sender's details, order number, a service summary parsed from JSON, the store address, remarks,
 * the sender address and the payment state. Remarks arrive either as plain text or as a JSON list;
 * the list is parsed into a nested RecyclerView run by RemarkAdater. Clicks are handled per row:
 * the receive button goes to the child-click listener, the address opens a map, the phone starts a
 * call, and a remark row opens order detail.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.WaitingOrderBean;
import com.zaldelor.steward.bean.WashBean;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.ui.address.AddresMapDetailsActivity;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.GsonUtil;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.widget.ShapedImageView;
import com.zaldelor.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 : 未揽件 adapter
 */

public class SendNotTakeDataAdapter extends BaseListAdapter<WaitingOrderBean.ListBean> {

    public SendNotTakeDataAdapter(Context context, List<WaitingOrderBean.ListBean> mHomeBean) {
        super(context, mHomeBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_send_not_take_part;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        TextView tvUserName = (TextView) holder.getView(R.id.tv_user_name);
        TextView tvUserPhone = (TextView) holder.getView(R.id.tv_user_phone);
        TextView tvUserRemark = (TextView) holder.getView(R.id.user_remark);
        TextView tvGoodsState = (TextView) holder.getView(R.id.tv_goods_state);
        ShapedImageView headPortraitImg = (ShapedImageView) holder.getView(R.id.user_head_portrait_img);
        TextView tvTextOne = (TextView) holder.getView(R.id.tv_text_one);
        TextView tvTakeSendAddress = (TextView) holder.getView(R.id.tv_take_send_s_address);
        TextView tvDetailedAddress = (TextView) holder.getView(R.id.tv_detailed_s_address);
        TextView tvWashingInfo = (TextView) holder.getView(R.id.tv_washing_info);
        TextView tvPayStatus = (TextView) holder.getView(R.id.tv_pay_status);
        TextView tvPayMoney = (TextView) holder.getView(R.id.tv_pay_money);
        LinearLayout address_name_address_ll = (LinearLayout) holder.getView(R.id.address_name_address_ll);
        StateButton stateButton = (StateButton) holder.getView(R.id.sb_receive);
        RelativeLayout address_take_rl = (RelativeLayout) holder.getView(R.id.address_take_rl);
        TextView tvTakeSendAddress_s = (TextView) holder.getView(R.id.tv_take_send_address);

        Gson gson = GsonUtil.getInstance();
        WaitingOrderBean.ListBean item = mDataList.get(position);


        // 未揽件按钮按操作模式显示，模式为0时隐藏
        if (SaveParamets.getSendNotGiveMode()==0){
            stateButton.setVisibility(View.GONE);
        }else {
            stateButton.setVisibility(View.VISIBLE);
        }

        // Without an avatar path, the drawable is cleared first so the view shows no earlier
        // image. The default image is then set as the background.
        if (TextUtils.isEmpty(item.getHeadimgPath())) {
            headPortraitImg.setImageDrawable(null);
            headPortraitImg.setBackgroundResource(R.drawable.default_img);
        } else {
            ImageUtils.loadHeadImage(mContext, item.getHeadimgPath(), headPortraitImg);
        }
        tvUserName.setText(CheckUtils.isEmptyString(item.getSendName()));
        CheckUtils.setDrawableLeft(mContext,tvUserName,item.getGrade());
        tvUserPhone.setText(CheckUtils.isEmptyString(item.getSendPhone()));
        tvGoodsState.setText("未取件");



        tvTextOne.setText(CheckUtils.isEmptyString(item.getOrderNo()));

        // The business field holds a JSON array of WashBean. Their names are joined with slashes,
        // followed by the count in brackets: names A, B, C give A/B/C(3). An empty field leaves
        // the text blank.
        if (!CheckUtils.isEmpty((item.getBusiness()))) {
            List<WashBean> businessList = gson.fromJson(item.getBusiness(), new TypeToken<List<WashBean>>() {
            }.getType());

            StringBuffer mStringBuffer = new StringBuffer();
            for (int i = 0; i < businessList.size(); i++) {
                //组装服务项目
                if (i != businessList.size() - 1) {
                    mStringBuffer.append(businessList.get(i).getName() + "/");
                } else {
                    mStringBuffer.append(businessList.get(i).getName());
                }
            }
            String washInfo = mStringBuffer.toString();
            tvWashingInfo.setText(washInfo + "(" + businessList.size() + ")");
        } else {
            tvWashingInfo.setText("");
        }




        // The store block is hidden when there is no store name. Otherwise the regional
        // description and the street address are joined with no separator.
        if (TextUtils.isEmpty(item.getStoreName())) {
            address_name_address_ll.setVisibility(View.GONE);
        } else {
            address_name_address_ll.setVisibility(View.VISIBLE);
            tvTakeSendAddress.setText(CheckUtils.isEmptyString(item.getStoreName()));
            tvDetailedAddress.setText(CheckUtils.isEmptyString(item.getStoreRegionalDesc()) + CheckUtils.isEmptyString(item.getStoreAddrDesc()));

        }

        TextView glRemark = (TextView) holder.getView(R.id.glRemark);
        // Plain remark text is shown as is. With no text and no JSON remarks, a fixed placeholder
        // is shown. With only JSON remarks, this view is hidden and the nested list shows them.
        if (!TextUtils.isEmpty(item.getRemark())){
            glRemark.setVisibility(View.VISIBLE);
            glRemark.setText(item.getRemark());
        }else {
            if (TextUtils.isEmpty(item.getRemarkJson())) {
                glRemark.setText("无");
                glRemark.setVisibility(View.VISIBLE);
            }else {
                glRemark.setVisibility(View.GONE);
                glRemark.setText("");
            }
        }
        RecyclerView recyclerview = (RecyclerView) holder.getView(R.id.gl_recyclerView);
        //设置布局管理器
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        List<StringBean> mRemarkJson1 = new ArrayList<>();
        // 判空
        if (!TextUtils.isEmpty(item.getRemarkJson()) ) {
            recyclerview.setVisibility(View.VISIBLE);
            Gson mGson1 = new Gson();
            List<StringBean> mRemarkJson = mGson1.fromJson(item.getRemarkJson(), new TypeToken<List<StringBean>>() {
            }.getType());

            RemarkAdater mAdapter = new RemarkAdater(mContext, mRemarkJson);
            recyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(position1 -> {
                mContext.startActivity(OrderdetailFragment_A.newInstance(mContext, item.getId()));
            });
        } else {
            recyclerview.setVisibility(View.GONE);
            recyclerview.removeAllViews();
        }

        tvTakeSendAddress_s.setText(CheckUtils.isEmptyString(item.getSendAddress()));
        // The map screen opens only when both longitude and latitude are non-empty; otherwise the
        // tap does nothing.
        address_take_rl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getSendLng()) && !TextUtils.isEmpty(item.getSendLat())) {
                mContext.startActivity(AddresMapDetailsActivity.newInstance(mContext, item.getSendLng(), item.getSendLat(), item.getSendAddress()));
            }
        });
        // 支付状态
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


        // Forwards the clicked view's id, the position captured at bind time and the item at that
        // position to the child-click listener, when one is set.
        View.OnClickListener onClickListener = v -> {
            WaitingOrderBean.ListBean items = mDataList.get(position);
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onChildItemClick(v.getId(), position, items);
            }
        };

        // An empty user remark shows the same placeholder as the remark view above.
        tvUserRemark.setText(!CheckUtils.isEmpty(item.getUserRemark()) ? item.getUserRemark() : "无");
        stateButton.setOnClickListener(onClickListener);
        // A call is started through ActivityUtils only when a send phone is present.
        tvUserPhone.setOnClickListener(view -> { //打电话
            if(!CheckUtils.isEmpty(item.getSendPhone())) {
                ActivityUtils.callActivity(mContext, item.getSendPhone());
            }
        });

    }
}
