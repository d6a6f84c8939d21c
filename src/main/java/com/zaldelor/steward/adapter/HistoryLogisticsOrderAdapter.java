/*
 * Binds history rows of logistics records into the adapter_logistics_history_order layout.
 * itemType decides which of three marker icons shows, which number goes in the number view and
 * whether the clothing block is visible. statusType decides which pair of timestamps fills the
 * start and end date lines, and with which prefixes. Both can be changed through setters after
 * construction. Each itemType branch sets every icon and block visibility explicitly, so a
 * recycled row does not keep another variant's icons.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.EnterFactoryBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.MyDateUtils;

import java.util.List;

public class HistoryLogisticsOrderAdapter extends BaseListAdapter<EnterFactoryBean.ListBean> {

    private int itemType;
    private int statusType;

    /**
     * Only stores the value; rows already on screen change only when they are bound again.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public HistoryLogisticsOrderAdapter(Context context, List<EnterFactoryBean.ListBean> datas, int itemType, int statusType) {
        super(context, datas);
        this.itemType = itemType;
        this.statusType = statusType;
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

        EnterFactoryBean.ListBean listBean = mDataList.get(position);

        // An itemType outside 1 to 3 touches none of the icons, the number or the clothing block,
        // so those views keep whatever an earlier bind left in them.
        if (itemType == 1) {
            daihao_iv.setVisibility(View.VISIBLE);
            order_iv.setVisibility(View.GONE);
            yiwu_iv.setVisibility(View.GONE);
            clothing_rl.setVisibility(View.GONE);
            nub.setText(listBean.getCode());
        } else if (itemType == 2) {
            daihao_iv.setVisibility(View.GONE);
            order_iv.setVisibility(View.VISIBLE);
            yiwu_iv.setVisibility(View.GONE);
            nub.setText(listBean.getOrderNo());
            clothing_rl.setVisibility(View.GONE);
        } else if (itemType == 3) {
            daihao_iv.setVisibility(View.GONE);
            order_iv.setVisibility(View.GONE);
            yiwu_iv.setVisibility(View.VISIBLE);
            nub.setText(listBean.getOrderNo());
            clothing_rl.setVisibility(View.VISIBLE);
            clothing_cnt.setText(listBean.getProductName());
            clothingNo.setText(listBean.getScanCode());
            // Any product type other than 2 writes an empty label, clearing text left in a reused
            // row.
            if (2 == listBean.getType()) {
                clothing_type.setText("附件");
            } else {
                clothing_type.setText("");
            }
        }

        factoryName.setText(CheckUtils.isEmptyString(listBean.getFactoryName()));
        storeName.setText(CheckUtils.isEmptyString(listBean.getStoreName()));

        // Here itemTypes 2 and 3 read the same take and reach times, while 1 and any other value
        // read the logistics and factory work times. A statusType other than 1 or 2 writes neither
        // date line.
        if (statusType == 1) {//已入厂
            if (itemType == 3) {
                startDate.setText("提取时间 " + MyDateUtils.formatDataTime(listBean.getTakeTime()));
                endDate.setText("到厂时间 " + MyDateUtils.formatDataTime(listBean.getReachTime()));
            } else if (itemType == 2) {
                startDate.setText("提取时间 " + MyDateUtils.formatDataTime(listBean.getTakeTime()));
                endDate.setText("到厂时间 " + MyDateUtils.formatDataTime(listBean.getReachTime()));
            } else {
                startDate.setText("提取时间 " + MyDateUtils.formatDataTime(listBean.getLogisticsWorkTime()));
                endDate.setText("到厂时间 " + MyDateUtils.formatDataTime(listBean.getFactoryWorkTime()));
            }
        } else if (statusType == 2) {//已出厂
            if (itemType == 3) {
                startDate.setText("到店时间 " + MyDateUtils.formatDataTime(listBean.getReachTime()));
                endDate.setText("提取时间 " + MyDateUtils.formatDataTime(listBean.getTakeTime()));
            } else if (itemType == 2) {
                startDate.setText("到店时间 " + MyDateUtils.formatDataTime(listBean.getReachTime()));
                endDate.setText("提取时间 " + MyDateUtils.formatDataTime(listBean.getTakeTime()));
            } else {
                startDate.setText("到店时间 " + MyDateUtils.formatDataTime(listBean.getStoreWorkTime()));
                endDate.setText("提取时间 " + MyDateUtils.formatDataTime(listBean.getLogisticsWorkTime()));
            }

        }
    }
}
