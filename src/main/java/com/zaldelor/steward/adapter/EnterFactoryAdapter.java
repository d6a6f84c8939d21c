/*
 * Binds rows of EnterFactoryBean.ListBean items into the adapter_enter_factory layout, reading
 * each item from the base class's mDataList by position. The enterType fixed at construction
 * picks, for every row, which timestamp, which number field, which marker icon and what count text
 * are shown. The status view always gets the same literal text, whatever the variant.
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
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.MyDateUtils;

import java.util.List;

public class EnterFactoryAdapter extends BaseListAdapter<EnterFactoryBean.ListBean> {

    /**
     * Values 1, 2 or 3 choose the row variant in onBindItemHolder; there is no setter, so
     * switching variants needs a new adapter.
     */
    private int enterType;

    public EnterFactoryAdapter(Context context, List<EnterFactoryBean.ListBean> datas, int enterType) {
        super(context, datas);
        this.enterType = enterType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_enter_factory;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {

        TextView name = (TextView) holder.getView(R.id.name);
        TextView status = (TextView) holder.getView(R.id.status);
        TextView nub = (TextView) holder.getView(R.id.nub);
        TextView clothing_type = (TextView) holder.getView(R.id.clothing_type);
        TextView takeDate = (TextView) holder.getView(R.id.takeDate);
        TextView clothing_cnt = (TextView) holder.getView(R.id.clothing_cnt);
        ImageView daihao_iv = (ImageView) holder.getView(R.id.daihao_iv);
        ImageView order_iv = (ImageView) holder.getView(R.id.order_iv);
        ImageView yiwu_iv = (ImageView) holder.getView(R.id.yiwu_iv);
        TextView clothingNo = (TextView) holder.getView(R.id.clothing_no);

        EnterFactoryBean.ListBean listBean = mDataList.get(position);
        // Stays 0 when enterType is none of 1 to 3, and that 0 is still passed to formatDataTime
        // for the time line.
        long createTime = 0;
        name.setText(CheckUtils.isEmptyString(listBean.getStoreName()));
        status.setText("未入厂");
        switch (enterType) {
            case 1:
                createTime = listBean.getLogisticsWorkTime();
                nub.setText(listBean.getCode());
                daihao_iv.setVisibility(View.VISIBLE);
                // The first + adds two ints before any string joins in, because evaluation runs
                // left to right. Example: productCnt 3 and annexCnt 1 give a leading total of 4,
                // followed by 3 and 1 inside the bracketed text.
                clothing_cnt.setText(listBean.getProductCnt() + listBean.getAnnexCnt() + " (衣物" + listBean.getProductCnt() + "件, 附件" + listBean.getAnnexCnt() + "件)");
                break;

            case 2:
                createTime = listBean.getTakeTime();
                nub.setText(listBean.getOrderNo());
                order_iv.setVisibility(View.VISIBLE);
                clothing_cnt.setText(listBean.getProductCnt() + listBean.getAnnexCnt() + " (衣物" + listBean.getProductCnt() + "件, 附件" + listBean.getAnnexCnt() + "件)");
                break;

            case 3:
                createTime = listBean.getStatusCreateTime();
                nub.setText(listBean.getOrderNo());
                // Type 2 gets the literal label; any other type writes an empty string, so a
                // reused row does not keep label text from an earlier bind.
                if (2 == listBean.getType()) {
                    clothing_type.setText("附件");
                } else {
                    clothing_type.setText("");
                }
                yiwu_iv.setVisibility(View.VISIBLE);
                // In this variant the count view holds the product name instead of counts, and the
                // clothing number view holds the scan code.
                clothing_cnt.setText(listBean.getProductName());
                clothingNo.setText(listBean.getScanCode());
                break;

        }
        takeDate.setText("提取时间 " + MyDateUtils.formatDataTime(createTime));

    }

}
