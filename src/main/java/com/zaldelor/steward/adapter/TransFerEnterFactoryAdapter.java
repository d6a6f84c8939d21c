/*
 * Lists items received into the factory, one TransFerEnterFactoryBean.ListBean per row. enterType
 * is fixed when the adapter is built and applies to every row. It picks one of three layouts: bag
 * number, order number or single garment. Each layout shows an icon and either the store block or
 * the customer block. Text fields common to all rows are filled first, the switch then adjusts the
 * layout, and the receive time is written last.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.TransFerEnterFactoryBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.MyDateUtils;

import java.util.List;

public class TransFerEnterFactoryAdapter extends BaseListAdapter<TransFerEnterFactoryBean.ListBean> {

    /**
     * Row mode for the whole list: 1 bag number, 2 order number, 3 garment. Any other value runs
     * only the shared fields and the receive time.
     */
    private int enterType;

    public TransFerEnterFactoryAdapter(Context context, List<TransFerEnterFactoryBean.ListBean> datas, int enterType) {
        super(context, datas);
        this.enterType = enterType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_enter_factory;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        TextView name = holder.getView(R.id.name);
        TextView status = holder.getView(R.id.status);
        TextView nub = holder.getView(R.id.nub);
        TextView typeCount = holder.getView(R.id.clothing_type);
        TextView takeDate = holder.getView(R.id.takeDate);
        TextView clothing_cnt = holder.getView(R.id.clothing_cnt);
        ImageView daihaoIv = holder.getView(R.id.daihao_iv);
        ImageView orderIv = holder.getView(R.id.order_iv);
        ImageView clothIv = holder.getView(R.id.yiwu_iv);
        RelativeLayout storeRl = holder.getView(R.id.store_rl);
        RelativeLayout userRl = holder.getView(R.id.user_rl);
        ImageView userImg = holder.getView(R.id.user_img);
        TextView userName = holder.getView(R.id.user_name);
        TextView phone = holder.getView(R.id.phone);
        TextView statusText = holder.getView(R.id.statusText);
        TextView clothingName = holder.getView(R.id.clothing_no);
        // Reads mDataList directly by position, so position must be within the list the base
        // adapter holds.
        TransFerEnterFactoryBean.ListBean bean = mDataList.get(position);

        name.setText("" + CheckUtils.isEmptyString(bean.getStoreName()));
        // Both status views are cleared on every bind, so they never show text.
        status.setText("");
        statusText.setText("");
        nub.setText("" + bean.getBizNo());
        userName.setText("" + bean.getName());
        phone.setText("" + bean.getPhone());
        // Loads the customer avatar into userImg, with default_img passed as the placeholder
        // image.
        ImageUtils.loadImage(mContext, bean.getHeadimg_path(), userImg, R.drawable.default_img);

        long time = bean.getCreateTime();
        switch (enterType) {
            case 1://袋号
                daihaoIv.setVisibility(View.VISIBLE);
                // Java evaluates this expression left to right. When both counts are numeric, they
                // are added before the text is appended. For example, 3 garments and 1 attachment
                // give "4 (衣物3件, 附件1件)".
                clothing_cnt.setText(bean.getProductCnt() + bean.getAnnexCnt() + " (衣物" +
                        bean.getProductCnt() + "件, 附件" + bean.getAnnexCnt() + "件)");
                // Bag rows show the store block and hide the customer block. Order and garment
                // rows do the reverse.
                storeRl.setVisibility(View.VISIBLE);
                userRl.setVisibility(View.GONE);
                break;
            case 2://订单号
                orderIv.setVisibility(View.VISIBLE);
                clothing_cnt.setText(bean.getProductCnt() + bean.getAnnexCnt() + " (衣物" +
                        bean.getProductCnt() + "件, 附件" + bean.getAnnexCnt() + "件)");
                storeRl.setVisibility(View.GONE);
                userRl.setVisibility(View.VISIBLE);
                break;
            case 3://衣物
                // In garment mode, the number field shows the order number, and the bag or
                // business number moves to clothingName.
                nub.setText("" + bean.getOrderNo());
                // A product type of 2 marks an attachment and shows the "附件" tag. Any other type
                // clears the tag.
                if (2 == bean.getProductType()) {
                    typeCount.setText("附件");
                } else {
                    typeCount.setText("");
                }
                clothIv.setVisibility(View.VISIBLE);
                clothing_cnt.setText(bean.getProductName());
                clothingName.setText(bean.getBizNo());
                storeRl.setVisibility(View.GONE);
                userRl.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Runs after the switch in every mode. It labels createTime as the receive time, formatted
        // by MyDateUtils.
        takeDate.setText("接收时间 " + MyDateUtils.formatDataTime(time));
    }
}
