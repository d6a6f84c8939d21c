/*
 * Shows the scan results of a transfer, one ScanFactoryBean.ListBean per row. Unlike the factory
 * lists, each row picks its layout from its own bizType: 1 bag, 2 order, 3 garment. Each branch
 * sets all five toggled views, so a recycled row loses its old state. A second check on bizType
 * chooses between the garment name and the count summary. Row 0 gets a highlight background and
 * every other row is white.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.ScanFactoryBean;
import com.zaldelor.steward.util.ImageUtils;

import java.util.List;

public class TransFerScanCodeAdapter extends BaseListAdapter<ScanFactoryBean.ListBean> {

    public TransFerScanCodeAdapter(Context context, List<ScanFactoryBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_transfer_scan;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        RelativeLayout storeRl = holder.getView(R.id.store_rl);
        RelativeLayout userRl = holder.getView(R.id.user_rl);
        ImageView userImg = holder.getView(R.id.user_img);
        TextView userName = holder.getView(R.id.user_name);
        TextView phone = holder.getView(R.id.phone);
        TextView statusText = holder.getView(R.id.statusText);

        TextView clothingName = holder.getView(R.id.clothing_name);
        TextView name = holder.getView(R.id.name);
        TextView status = holder.getView(R.id.status);
        TextView nub = holder.getView(R.id.nub);
        TextView typeCount = holder.getView(R.id.clothing_type);
        TextView clothingCnt = holder.getView(R.id.clothing_cnt);
        ImageView daihaoIv = holder.getView(R.id.daihao_iv);
        ImageView orderIv = holder.getView(R.id.order_iv);
        ImageView clothIv = holder.getView(R.id.yiwu_iv);
        LinearLayout linearLayout = holder.getView(R.id.scan_bg_ll);
        // Rows are read through the base adapter's getItem.
        ScanFactoryBean.ListBean bean = getItem(position);
        //店铺名
        name.setText("" + bean.getStoreName());
        nub.setText("" + bean.getBizNo());
        //用户信息
        userName.setText("" + bean.getName());
        phone.setText("" + bean.getPhone());
        ImageUtils.loadImage(mContext, bean.getHeadimg_path(), userImg, R.drawable.default_img);

        //1代号,2订单,3衣物
        switch (bean.getBizType()) {
            case 1:
                daihaoIv.setVisibility(View.VISIBLE);
                orderIv.setVisibility(View.GONE);
                clothIv.setVisibility(View.GONE);
                storeRl.setVisibility(View.VISIBLE);
                userRl.setVisibility(View.GONE);
                break;
            case 2:
                daihaoIv.setVisibility(View.GONE);
                orderIv.setVisibility(View.VISIBLE);
                clothIv.setVisibility(View.GONE);
                storeRl.setVisibility(View.GONE);
                userRl.setVisibility(View.VISIBLE);
                break;
            case 3:
                daihaoIv.setVisibility(View.GONE);
                orderIv.setVisibility(View.GONE);
                clothIv.setVisibility(View.VISIBLE);
                storeRl.setVisibility(View.GONE);
                userRl.setVisibility(View.VISIBLE);
                break;

        }
        // Garment rows hide the count line and show the product name. All other rows clear and
        // hide the name and the tag and show the count. This runs in both branches, so recycled
        // views stay consistent.
        if (3 == bean.getBizType()) {//衣物
            // A product type of 2 marks an attachment and shows "附件".
            if (2 == bean.getProductType()) {
                typeCount.setText("附件");
            } else {
                typeCount.setText("");
            }
            clothingCnt.setVisibility(View.GONE);
            clothingName.setVisibility(View.VISIBLE);
            clothingName.setText(bean.getProductName());
        } else {
            clothingName.setText("");
            typeCount.setText("");
            clothingName.setVisibility(View.GONE);
            clothingCnt.setVisibility(View.VISIBLE);
        }
        // Always filled, even when hidden for garments. When both counts are numeric, they are
        // added first: 5 garments and 0 attachments give "5 (衣物5件, 附件0件)".
        clothingCnt.setText(bean.getProCnt() + bean.getAnnexCnt() + " (衣物" +
                bean.getProCnt() + "件, 附件" + bean.getAnnexCnt() + "件)");

        //扫码背景色
        if (position == 0) {
            linearLayout.setBackgroundColor(getColors(R.color.scan_bg_color));
        } else {
            linearLayout.setBackgroundColor(getColors(R.color.white));
        }
    }
}
