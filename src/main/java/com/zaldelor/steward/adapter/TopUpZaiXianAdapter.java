/*
 * Binds recharge packages into list rows, one row per RechargeBean. onBindItemHolder shows the
 * package name and price, and builds one gift line from up to three optional parts: gift amount,
 * points and a coupon. Each part starts with "+" only when an earlier part is already present, so
 * the line never begins with a joiner.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.RechargeBean;
import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

public class TopUpZaiXianAdapter extends BaseListAdapter<RechargeBean> {
    public TopUpZaiXianAdapter(Context context, List<RechargeBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_top_up_zaixian;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        TextView title = holder.getView(R.id.t_title);
        TextView context = holder.getView(R.id.t_context);
        TextView price = holder.getView(R.id.t_price);
        // The bean is taken from the base adapter's getItem for this position.
        RechargeBean bean = getItem(position);
        title.setText(bean.getName());
        String textAmount = ""; //赠送金额
        if (true == bean.isSendAmt()) {
            textAmount = "赠送金额" + checkNumber(bean.getGiftAmount()) + "元";
        }
        String textJiafeng = "";//赠送积分
        if (bean.isSendPoint() == true) {
            // The "+" depends only on whether an amount was added. For example, 50 points with no
            // gift amount gives "50积分" with no leading plus.
            textJiafeng = (TextUtils.isEmpty(textAmount) ? "" : "+")
                    + bean.getGiftPoint() + "积分";
        }
        String textCard = "";//赠送优惠券
        if (bean.isSendCard() == true) {
            // The coupon name gets a "+" if either earlier part is non-empty, so any combination
            // of the three flags joins cleanly.
            textCard = (TextUtils.isEmpty(textAmount) && TextUtils.isEmpty(textJiafeng) ? "" : "+")
                    + bean.getCardName();
        }
        context.setText(textAmount + textJiafeng + textCard);
        price.setText("￥" + checkNumber(bean.getAmount()));
    }

    /**
     * Both money fields pass through here so that the gift amount and the price are formatted by
     * CheckUtils.isEmptyNumber in the same way.
     */
    private String checkNumber(Integer bean) {
        return CheckUtils.isEmptyNumber(bean);
    }
}
