/*
 * Lists scanned orders as rows showing the taker's avatar, name and phone, the order number and a
 * status label. The row at position 0 gets a highlight background and every other row is white, so
 * the first entry stands out.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.TakeSendPieceBean;
import com.zaldelor.steward.util.ImageUtils;

import java.util.List;

/**
 * 描述:扫件适配器
 */
public class SendScanReceiveAdapter extends BaseListAdapter<TakeSendPieceBean.ListBean> {


    public SendScanReceiveAdapter(Context context, List<TakeSendPieceBean.ListBean> mDataList) {
        super(context, mDataList);

    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_send_scan_reciver;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        ImageView img = holder.getView(R.id.user_img);
        TextView name = holder.getView(R.id.tv_user_name);
        TextView phone = holder.getView(R.id.tv_user_phone);
        TextView status = holder.getView(R.id.status);
        TextView no = holder.getView(R.id.search_no);
        LinearLayout scan_bg_ll = holder.getView(R.id.scan_bg_ll);

        TakeSendPieceBean.ListBean item = getItem(position);
        status.setText(item.getPayStatusText());
        // ImageUtils loads the avatar, with the default image passed as the fallback resource.
        ImageUtils.loadImage(mContext, item.getHeadimgPath(), img, R.drawable.default_img);
        name.setText(item.getTakeName());
        phone.setText(item.getTakePhone());
        status.setText("已接收");
        no.setText(item.getOrderNo());

        // Non-first positions are set back to white, so a recycled row that was once at position 0
        // loses the highlight.
        if (position==0){
            scan_bg_ll.setBackgroundColor(getColors( R.color.scan_bg_color));
        }else {
            scan_bg_ll.setBackgroundColor(getColors( R.color.white));
        }

    }
}
