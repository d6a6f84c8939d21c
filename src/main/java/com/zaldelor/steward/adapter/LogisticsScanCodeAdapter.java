/*
 * Shows scanned logistics entries with the station name, business number, status and a count line,
 * and marks the business type with one of three icons. Business type 3 is a single garment: it
 * gets an attachment label when its product type is 2, and its count line is hidden. The row at
 * position 0 is painted with the scan highlight color, so whichever item sits first in the data
 * list stands out.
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
import com.zaldelor.steward.bean.ScanFactoryBean;

import java.util.List;

/*
 * @Describe 物流列表页
 */

public class LogisticsScanCodeAdapter extends BaseListAdapter<ScanFactoryBean.ListBean> {

    public LogisticsScanCodeAdapter(Context context, List<ScanFactoryBean.ListBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_logistics_scan;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        TextView name = (TextView) holder.getView(R.id.name);
        TextView status = (TextView) holder.getView(R.id.status);
        TextView nub = (TextView) holder.getView(R.id.nub);
        TextView clothing_type = (TextView) holder.getView(R.id.clothing_type);//附件类型
        TextView clothing_cnt = (TextView) holder.getView(R.id.clothing_cnt);//数量
        ImageView daihao_iv = (ImageView) holder.getView(R.id.daihao_iv);//代号
        ImageView order_iv = (ImageView) holder.getView(R.id.order_iv);  //订单
        ImageView yiwu_iv = (ImageView) holder.getView(R.id.yiwu_iv);    //衣物
        LinearLayout scan_bg_ll = (LinearLayout) holder.getView(R.id.scan_bg_ll);//背景色
        ScanFactoryBean.ListBean item = getItem(position);
        name.setText(item.getStoreName());//站点名称
        nub.setText(item.getBizNo());//编号
        // Each of the three known types shows exactly one icon and hides the other two, replacing
        // whatever a recycled row showed; other values leave the icons as they were.
        switch (item.getBizType()) {//业务类型
            case 1:
                daihao_iv.setVisibility(View.VISIBLE);
                order_iv.setVisibility(View.GONE);
                yiwu_iv.setVisibility(View.GONE);
                break;
            case 2:
                daihao_iv.setVisibility(View.GONE);
                order_iv.setVisibility(View.VISIBLE);
                yiwu_iv.setVisibility(View.GONE);
                break;
            case 3:
                daihao_iv.setVisibility(View.GONE);
                order_iv.setVisibility(View.GONE);
                yiwu_iv.setVisibility(View.VISIBLE);
                break;
        }
        // The else branch clears the label so that a recycled row which last showed a type-3
        // attachment does not keep 附件.
        if (3 == item.getBizType()) {
            if (2 == item.getProType()) {//衣物类型  2 附件
                clothing_type.setText("附件");
            } else {
                clothing_type.setText("");
            }
            clothing_cnt.setVisibility(View.GONE);
        } else {
            clothing_type.setText("");
            clothing_cnt.setVisibility(View.VISIBLE);
        }
        // The text is set even when the line is hidden; with numeric counts, 4 garments and 1
        // attachment read "5 (衣物4件, 附件1件)".
        clothing_cnt.setText(item.getProCnt() + item.getAnnexCnt() + " (衣物" + item.getProCnt() + "件, 附件" + item.getAnnexCnt() + "件)");//数量

        status.setText(item.getStatusText());//状态
        // Both branches set a color, because a recycled row would otherwise keep the highlight.
        if (position == 0) {//当前背景色
            scan_bg_ll.setBackgroundColor(getColors(R.color.scan_bg_color));
        } else {
            scan_bg_ll.setBackgroundColor(getColors(R.color.white));
        }
    }
}
