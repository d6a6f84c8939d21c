/*
 * Binds each sub-card entry to one row of the sub_card_items layout, filling name, validity
 * period, use count and code from the bean. A card that is usable or currently checked is drawn
 * fully opaque, with its selection mark shown only when checked. Any other card is dimmed to half
 * opacity and shows the overdue image. The cover is either a plain background color or a loaded
 * picture, both read from the same image path field.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.SubCardBean;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.MyDateUtils;

import java.util.List;

/**
 * 次卡的适配器
 */
public class SubCardAdapter extends BaseListAdapter<SubCardBean> {
    public SubCardAdapter(Context context, List<SubCardBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sub_card_items;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        CardView bg_cika = holder.getView(R.id.cika_cv);
        ImageView image_bg = holder.getView(R.id.image_bg);
        TextView card_name = holder.getView(R.id.sub_card_name);
        TextView sub_card_cnt = holder.getView(R.id.sub_card_cnt);
        TextView sub_card_code = holder.getView(R.id.sub_card_code);
        TextView sub_card_time =holder.getView(R.id.sub_card_time);
        ImageView paySelect = holder.getView(R.id.pay_select);
        ImageView iamgePastdue =holder.getView(R.id.iamge_pastdue);// 逾期
        // setValue
        SubCardBean sub = mDataList.get(position);
        card_name.setText(sub.getCardName());
        sub_card_time.setText(MyDateUtils.getSubCardTimeStr(sub.getTimeStart(), sub.getTimeEnd()));
        sub_card_cnt.setText(sub.getUseCnt() + "");
        sub_card_code.setText(sub.getCode());
        // Being checked wins over usability, so a card the user has selected stays opaque and
        // marked even when it is no longer usable.
        if(sub.getEnableUse() || sub.isCheck()){
            holder.itemView.setAlpha(1);
            iamgePastdue.setVisibility(View.GONE);
            paySelect.setVisibility(sub.isCheck() ? View.VISIBLE : View.GONE);
        }else{
            paySelect.setVisibility(View.GONE);
            iamgePastdue.setVisibility(View.VISIBLE);
            holder.itemView.setAlpha(0.5f);
        }
        // Cover type 1 treats the image path as a color string for Color.parseColor, which throws
        // IllegalArgumentException on text it cannot parse.
        if (1 == sub.getCoverType()){
            bg_cika.setCardBackgroundColor(Color.parseColor(sub.getImgPath()));
            image_bg.setVisibility(View.GONE);
        }else{
            // A color of 0 is fully transparent, so a recycled row drops any color it kept from a
            // color-cover card.
            bg_cika.setCardBackgroundColor(0);
            image_bg.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(mContext, sub.getImgPath(), image_bg, R.drawable.coupons_valid);
        }
    }
}
