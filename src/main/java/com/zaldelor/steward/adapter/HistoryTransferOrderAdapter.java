/*
 * Binds transfer history rows of TransFerHistoryBean.ListBean into the same
 * adapter_logistics_history_order layout that HistoryLogisticsOrderAdapter uses. bizType picks the
 * marker icon, the number shown and whether the clothing block is visible. It also picks whether
 * the store block or the user block (avatar, name, phone) is shown. type only gates the date
 * lines: for 1 or 2, every branch writes the creation time as the start line and the parsed update
 * time as the end line. The update time arrives as a string and is turned into a long by
 * changerUpdateTime before formatting.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.TransFerHistoryBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.MyDateUtils;

import java.util.List;

public class HistoryTransferOrderAdapter extends BaseListAdapter<TransFerHistoryBean.ListBean> {

    /**
     * Values 1, 2 or 3 choose the row variant and can be changed through setBizType, while type is
     * fixed at construction.
     */
    private int bizType;
    private int type;

    /**
     * The new value shows only on rows bound after the call.
     */
    public void setBizType(int bizType) {
        this.bizType = bizType;
    }


    public HistoryTransferOrderAdapter(Context context, List<TransFerHistoryBean.ListBean> datas, int bizType, int type) {
        super(context, datas);
        this.bizType = bizType;
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_logistics_history_order;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {

        TextView storeName = (TextView) holder.getView(R.id.storeName);
        TextView takePhone = (TextView) holder.getView(R.id.takePhone);
        TextView status = (TextView) holder.getView(R.id.status);
        ImageView daihao_iv = (ImageView) holder.getView(R.id.daihao_iv);
        ImageView order_iv = (ImageView) holder.getView(R.id.order_iv);
        ImageView yiwu_iv = (ImageView) holder.getView(R.id.yiwu_iv);
        TextView nub = (TextView) holder.getView(R.id.nub);
        TextView startDate = (TextView) holder.getView(R.id.startDate);
        TextView factoryName = (TextView) holder.getView(R.id.factoryName);
        TextView endDate = (TextView) holder.getView(R.id.endDate);
        LinearLayout clothing_rl = (LinearLayout) holder.getView(R.id.clothing_rl);
        TextView clothing_cnt = (TextView) holder.getView(R.id.clothing_cnt);
        TextView clothingNo = (TextView) holder.getView(R.id.clothing_no);
        TextView clothing_type = (TextView) holder.getView(R.id.clothing_type);
        RelativeLayout storeRl = (RelativeLayout) holder.getView(R.id.store_rl);
        RelativeLayout userRl = (RelativeLayout) holder.getView(R.id.user_rl);
        ImageView userImg = (ImageView) holder.getView(R.id.user_img);
        TextView userName = (TextView) holder.getView(R.id.user_name);
        TextView phone = (TextView) holder.getView(R.id.phone);
        TextView statusText = (TextView) holder.getView(R.id.statusText);

        TransFerHistoryBean.ListBean listBean = mDataList.get(position);
        // Appending "" turns a null name or phone into the text null instead of passing null to
        // setText.
        userName.setText(listBean.getName() + "");
        phone.setText(listBean.getPhone() + "");
        statusText.setText(CheckUtils.isEmptyString(listBean.getStatusText()));
        ImageUtils.loadImage(mContext, listBean.getHeadimg_path(), userImg, R.drawable.default_img);
        // BizType 1 shows the store block, while 2 and 3 show the user block. A value outside 1 to
        // 3 leaves all these views as an earlier bind left them.
        if (bizType == 1) {
            daihao_iv.setVisibility(View.VISIBLE);
            order_iv.setVisibility(View.GONE);
            yiwu_iv.setVisibility(View.GONE);
            clothing_rl.setVisibility(View.GONE);
            nub.setText(listBean.getBizNo());
            storeRl.setVisibility(View.VISIBLE);
            userRl.setVisibility(View.GONE);

        } else if (bizType == 2) {
            daihao_iv.setVisibility(View.GONE);
            order_iv.setVisibility(View.VISIBLE);
            yiwu_iv.setVisibility(View.GONE);
            nub.setText(listBean.getBizNo());
            clothing_rl.setVisibility(View.GONE);
            storeRl.setVisibility(View.GONE);
            userRl.setVisibility(View.VISIBLE);


        } else if (bizType == 3) {
            daihao_iv.setVisibility(View.GONE);
            order_iv.setVisibility(View.GONE);
            yiwu_iv.setVisibility(View.VISIBLE);
            // Unlike the other variants, the number view gets the order number here, and the
            // business number moves into the clothing number view.
            nub.setText(listBean.getOrderNo());
            clothing_rl.setVisibility(View.VISIBLE);
            clothing_cnt.setText(listBean.getProductName());
            clothingNo.setText(listBean.getBizNo());
            storeRl.setVisibility(View.GONE);
            userRl.setVisibility(View.VISIBLE);
            // Product type 2 gets the literal label; any other value clears it for reused rows.
            if (2 == listBean.getProductType()) {
                clothing_type.setText("附件");
            } else {
                clothing_type.setText("");
            }
        }

        // The same status field is written both here and into statusText above.
        status.setText(CheckUtils.isEmptyString(listBean.getStatusText()));
        factoryName.setText(CheckUtils.isEmptyString(listBean.getTransferName()));
        storeName.setText(CheckUtils.isEmptyString(listBean.getStoreName()));

        // For type 1 and type 2, all three bizType branches produce identical text. Type values
        // other than 1 or 2 write no date lines.
        if (type == 1) {//已入厂
            if (bizType == 3) {
                startDate.setText("接收时间 " + MyDateUtils.formatDataTime(listBean.getCreateTime()));
                endDate.setText("出站时间 " + changerUpdateTime(listBean.getUpdateTime()));
            } else if (bizType == 2) {
                startDate.setText("接收时间 " + MyDateUtils.formatDataTime(listBean.getCreateTime()));
                endDate.setText("出站时间 " + changerUpdateTime(listBean.getUpdateTime()));
            } else {
                startDate.setText("接收时间 " + MyDateUtils.formatDataTime(listBean.getCreateTime()));
                endDate.setText("出站时间 " + changerUpdateTime(listBean.getUpdateTime()));
            }
        } else if (type == 2) {//已出厂
            if (bizType == 3) {
                startDate.setText("接收时间 " + MyDateUtils.formatDataTime(listBean.getCreateTime()));
                endDate.setText("出站时间 " + changerUpdateTime(listBean.getUpdateTime()));
            } else if (bizType == 2) {
                startDate.setText("接收时间 " + MyDateUtils.formatDataTime(listBean.getCreateTime()));
                endDate.setText("出站时间 " + changerUpdateTime(listBean.getUpdateTime()));
            } else {
                startDate.setText("接收时间 " + MyDateUtils.formatDataTime(listBean.getCreateTime()));
                endDate.setText("出站时间 " + changerUpdateTime(listBean.getUpdateTime()));
            }

        }
    }

    /**
     * Returns "" for null or empty input, so the end line shows only its prefix. Otherwise the
     * string must be a decimal long, such as "1000". A non-numeric value makes Long.valueOf throw
     * NumberFormatException during binding.
     */
    private String changerUpdateTime(String updateTime) {
        if (TextUtils.isEmpty(updateTime)) {
            return "";
        }
        return MyDateUtils.formatDataTime(Long.valueOf(updateTime));
    }
}
