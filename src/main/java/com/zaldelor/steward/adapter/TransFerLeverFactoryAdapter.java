/*
 * Lists items leaving the factory, one TransFerEnterFactoryBean.ListBean per row. It uses the same
 * three enterType layouts as the entry list: bag, order and garment. It adds a pickup-point phone
 * field that dials the store when tapped. Shared text, the phone handler and the avatar are set
 * first. The switch then picks the icon and which of the store and customer blocks is shown, and
 * the receive time is written last.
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
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.MyDateUtils;

import java.util.List;

public class TransFerLeverFactoryAdapter extends BaseListAdapter<TransFerEnterFactoryBean.ListBean> {

    /**
     * Set once per adapter: 1 bag number, 2 order number, 3 garment. The switch has no default
     * branch, so any other value leaves icon and block visibility as they are in the view.
     */
    private int enterType;

    public TransFerLeverFactoryAdapter(Context context, List<TransFerEnterFactoryBean.ListBean> datas, int enterType) {
        super(context, datas);
        this.enterType = enterType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_lever_factory;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        TextView name = holder.getView(R.id.name);
        TextView status = holder.getView(R.id.status);
        TextView nub = holder.getView(R.id.nub);
        TextView type = holder.getView(R.id.clothing_type);
        TextView takeDate = holder.getView(R.id.takeDate);
        TextView clothingCnt = holder.getView(R.id.clothing_cnt);
        TextView takePhone = holder.getView(R.id.takePhone);
        ImageView daihaoIv = holder.getView(R.id.daihao_iv);
        ImageView orderIv = holder.getView(R.id.order_iv);
        ImageView clothIv = holder.getView(R.id.yiwu_iv);
        TextView clothingName = holder.getView(R.id.clothing_no);
        RelativeLayout storeRl = holder.getView(R.id.store_rl);
        RelativeLayout userRl = holder.getView(R.id.user_rl);
        ImageView userImg = holder.getView(R.id.user_img);
        TextView userName = holder.getView(R.id.user_name);
        TextView phone = holder.getView(R.id.phone);
        TextView statusText = holder.getView(R.id.statusText);
        TransFerEnterFactoryBean.ListBean bean = mDataList.get(position);

        // Unlike the entry list, no "" is prepended here, so the text is whatever
        // CheckUtils.isEmptyString returns.
        name.setText(CheckUtils.isEmptyString(bean.getStoreName()));
        // A new listener replaces the previous one on each bind, and it captures this row's bean.
        // A recycled row therefore dials the number of the item it now shows.
        takePhone.setOnClickListener(v -> { //取货点电话
            // The call screen opens only when CheckUtils.isEmpty reports a store phone number. A
            // tap on an empty field does nothing.
            if (!CheckUtils.isEmpty(bean.getStoreTel())) {
                ActivityUtils.callActivity(mContext, bean.getStoreTel());
            }
        });
        takePhone.setText(bean.getStoreTel());
        status.setText("");
        statusText.setText("");
        nub.setText("" + bean.getBizNo());
        // createTime is read before the switch and is shown after it as the receive time.
        long time = bean.getCreateTime();
        userName.setText("" + bean.getName());
        phone.setText("" + bean.getPhone());
        ImageUtils.loadImage(mContext, bean.getHeadimg_path(), userImg, R.drawable.default_img);

        switch (enterType) {
            case 1:
                daihaoIv.setVisibility(View.VISIBLE);
                // When both counts are numeric, Java adds them before the text is appended. For
                // example, 2 garments and 2 attachments give "4 (衣物2件, 附件2件)".
                clothingCnt.setText(bean.getProductCnt() + bean.getAnnexCnt() + " (衣物" +
                        bean.getProductCnt() + "件, 附件" + bean.getAnnexCnt() + "件)");
                storeRl.setVisibility(View.VISIBLE);
                userRl.setVisibility(View.GONE);
                break;
            case 2:
                orderIv.setVisibility(View.VISIBLE);
                clothingCnt.setText(bean.getProductCnt() + bean.getAnnexCnt() + " (衣物" +
                        bean.getProductCnt() + "件, 附件" + bean.getAnnexCnt() + "件)");
                storeRl.setVisibility(View.GONE);
                userRl.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Garment rows show the order number in the number field and move the business
                // number to clothingName.
                nub.setText(bean.getOrderNo());
                // A product type of 2 marks an attachment. Any other type clears the tag.
                if (2 == bean.getProductType()) {
                    type.setText("附件");
                } else {
                    type.setText("");
                }
                clothIv.setVisibility(View.VISIBLE);
                clothingCnt.setText(bean.getProductName());
                clothingName.setText(bean.getBizNo());
                storeRl.setVisibility(View.GONE);
                userRl.setVisibility(View.VISIBLE);
                break;
        }
        // Written in every mode, with the time formatted by MyDateUtils.
        takeDate.setText("接收时间 " + MyDateUtils.formatDataTime(time));
    }
}
