/*
 * Lists items waiting to enter the factory, showing the station name and phone, a number, a count
 * or product line and a formatted take time. The constructor's enterType decides which fields fill
 * the row. Type 1 uses the batch code, the logistics-worker time and the code icon. Type 2 uses
 * the order number, the creation time and the order icon. Type 3 uses the order number, the status
 * time, the product name and the scan code, with the garment icon. The status text is fixed to
 * 未到店.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.EnterFactoryBean;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.MyDateUtils;

import java.util.List;

/*
 *@Describe 等待进厂列表页
 */

public class LeverFactoryAdapter extends BaseListAdapter<EnterFactoryBean.ListBean> {
    /**
     * Fixed for each adapter instance; it drives the switch in onBindItemHolder for every row.
     */
    private int enterType;

    public LeverFactoryAdapter(Context context, List<EnterFactoryBean.ListBean> mDataList, int enterType) {
        super(context, mDataList);
        this.enterType = enterType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_lever_factory;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        TextView name = (TextView) holder.getView(R.id.name);
        TextView status = (TextView) holder.getView(R.id.status);
        TextView nub = (TextView) holder.getView(R.id.nub);
        TextView clothing_type = (TextView) holder.getView(R.id.clothing_type);
        TextView takeDate = (TextView) holder.getView(R.id.takeDate);
        TextView clothing_cnt = (TextView) holder.getView(R.id.clothing_cnt);
        TextView takePhone = (TextView) holder.getView(R.id.takePhone);
        ImageView daihao_iv = (ImageView) holder.getView(R.id.daihao_iv);
        ImageView order_iv = (ImageView) holder.getView(R.id.order_iv);
        ImageView yiwu_iv = (ImageView) holder.getView(R.id.yiwu_iv);
        TextView clothingNo = (TextView) holder.getView(R.id.clothing_no);
        EnterFactoryBean.ListBean item = mDataList.get(position);
        name.setText(CheckUtils.isEmptyString(item.getStoreName()));
        // Stays 0 when enterType is not 1, 2 or 3, and that 0 is then passed to the date
        // formatter.
        long times = 0;
        // Tapping the phone dials the station number only when it is non-empty; the listener
        // captures this row's bean.
        takePhone.setOnClickListener(view -> {
            if (!CheckUtils.isEmpty(item.getStoreTel())) {
                ActivityUtils.callActivity(mContext, item.getStoreTel());
            }
        });
        takePhone.setText(item.getStoreTel());
        status.setText("未到店");
        switch (enterType) {
            case 1:
                times = item.getLogisticsWorkTime();
                nub.setText(item.getCode());
                daihao_iv.setVisibility(View.VISIBLE);
                // With numeric counts the sum comes first, e.g. 4 clothes and 1 attachment give "5
                // (衣物4件, 附件1件)".
                clothing_cnt.setText(item.getProductCnt() + item.getAnnexCnt() + " (衣物" + item.getProductCnt() + "件, 附件" + item.getAnnexCnt() + "件)");
                break;
            case 2:
                times = item.getCreateTime();
                nub.setText(item.getOrderNo());
                order_iv.setVisibility(View.VISIBLE);
                clothing_cnt.setText(item.getProductCnt() + item.getAnnexCnt() + " (衣物" + item.getProductCnt() + "件, 附件" + item.getAnnexCnt() + "件)");
                break;
            case 3:
                times = item.getStatusCreateTime();
                nub.setText(item.getOrderNo());
                // Type 2 marks an attachment; other types clear the label, so a recycled row does
                // not keep 附件.
                if (2 == item.getType()) {
                    clothing_type.setText("附件");
                } else {
                    clothing_type.setText("");
                }
                yiwu_iv.setVisibility(View.VISIBLE);
                // In this mode the count line carries the product name instead of the counts.
                clothing_cnt.setText(item.getProductName());
                clothingNo.setText(item.getScanCode());
                break;
        }
        takeDate.setText("提取时间 " + MyDateUtils.formatDataTime(times));
    }
}
