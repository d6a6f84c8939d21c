/*
 * Binds cupboard return orders: sender name, phone and avatar, order number, cupboard name and
 * address, and clothing names parsed from the business JSON. It also shows payment status, paid
 * amount and return time. The status time feeds both the relative status text and the formatted
 * return-time line, and the payment text decides the color of both the status and amount labels.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.CupboardBackOrderBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.MyDateUtils;

import java.util.List;

public class CupboardBackOrderListAdapter extends BaseListAdapter<CupboardBackOrderBean> {

    public CupboardBackOrderListAdapter(Context context, List<CupboardBackOrderBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_cupboard_order_list;
    }

    @Override
    public void onBindItemHolder(final BaseViewHolder holder, final int position) {
        ImageView user_img = (ImageView) holder.getView(R.id.user_img);
        TextView takeName = (TextView) holder.getView(R.id.tv_user_name);
        TextView takePhone = (TextView) holder.getView(R.id.tv_user_phone);
        TextView status_text = (TextView) holder.getView(R.id.status_text);
        TextView orderNo = (TextView) holder.getView(R.id.orderNo);
        TextView payStatus = (TextView) holder.getView(R.id.tv_pay_status);
        TextView clothingCnt = (TextView) holder.getView(R.id.clothing_cnt);
        TextView totalAmountxt = (TextView) holder.getView(R.id.totalAmount);
        TextView back_time = (TextView) holder.getView(R.id.back_time);
        TextView takeStoreName = (TextView) holder.getView(R.id.takeStoreName);
        TextView takeAddress = (TextView) holder.getView(R.id.tv_address);
        CupboardBackOrderBean backOrderBean = getDataList().get(position);
        takeName.setText(CheckUtils.isEmptyString(backOrderBean.getSendName()));
        takePhone.setText(CheckUtils.isEmptyString(backOrderBean.getSendPhone()));
        // The avatar path passes through the empty check first, and default_img is handed to the
        // loader as the fallback resource.
        ImageUtils.loadImage(mContext,CheckUtils.isEmptyString(backOrderBean.getHeadimgPath()),user_img,R.drawable.default_img);
        status_text.setText(MyDateUtils.getTimeFormatNewText(backOrderBean.getStatusTime()));
        orderNo.setText(CheckUtils.isEmptyString(backOrderBean.getOrderNo()));
        takeStoreName.setText(CheckUtils.isEmptyString(backOrderBean.getSendCupboardName()));
        takeAddress.setText(CheckUtils.isEmptyString(backOrderBean.getSendAddress()));
        // The business field holds a JSON array that Gson turns into StringBean items. Their names
        // are joined with "/" and followed by the item count; for example, items named A and B
        // give "A/B (2)".
        String proPriceDesc = backOrderBean.getBusiness();
        if (!CheckUtils.isEmpty(proPriceDesc)) {
            Gson mGson = new Gson();
            List<StringBean> mproPriceDesc = mGson.fromJson(proPriceDesc, new TypeToken<List<StringBean>>() {}.getType());
            // The count is the number of parsed entries, not a sum of their quantities.
            int totalCnt = mproPriceDesc.size();
            String names = "";
            for (StringBean stringBean : mproPriceDesc) {
                names += CheckUtils.isEmptyString(stringBean.getName()) + "/";
            }
            // drop the trailing "/" separator
            clothingCnt.setText((names.isEmpty() ? names : names.substring(0, names.length() - 1)) + " (" + totalCnt + ")");
        } else {
            clothingCnt.setText("");
        }
        // Only the exact unpaid literal gives red. Any other text, including empty, makes both
        // labels green.
        if ("未支付".equals(CheckUtils.isEmptyString(backOrderBean.getPayStatusText()))) {
            payStatus.setTextColor(getColors(R.color.red));
            totalAmountxt.setTextColor(getColors(R.color.red));
        } else {
            payStatus.setTextColor(getColors(R.color.green));
            totalAmountxt.setTextColor(getColors(R.color.green));
        }
        payStatus.setText(CheckUtils.isEmptyString(backOrderBean.getPayStatusText()));
        // The paid price goes through the number check before the currency sign is prefixed.
        totalAmountxt.setText("￥" + CheckUtils.isEmptyNumber(backOrderBean.getPaidPrice()));
        back_time.setText("回柜时间 " + MyDateUtils.formatDataTime(backOrderBean.getStatusTime()));
    }
}
