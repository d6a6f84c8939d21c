/*
 * Binds coupon rows: amount panel width, validity range, usage scope, balance rule, minimum spend,
 * name and amount. It then styles each row by whether the coupon is enabled or selected. Those
 * rows get full opacity, colored text, the valid background and a selection mark when checked.
 * Other rows are only dimmed to half opacity with the mark hidden.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.Coupons;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DensityUtils;
import com.zaldelor.steward.util.MyDateUtils;

import java.util.List;

/**
 * 我的优惠券列表的adapter
 */
public class CouponsAdapter extends BaseListAdapter<Coupons> {

    public CouponsAdapter(Context context, List<Coupons> mDataList) {
        super(context, mDataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.coupons_items;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder viewHolder, int position) {
        Resources mResources = mContext.getResources();
        LinearLayout moueyLayout = (LinearLayout) viewHolder.getView(R.id.mouey_layout);
        TextView credits = (TextView) viewHolder.getView(R.id.coupons_credits_tv);
        TextView availableCondition = (TextView) viewHolder.getView(R.id.coupons_available_condition_tv);
        TextView name = (TextView) viewHolder.getView(R.id.coupons_name_tv);
        TextView type = (TextView) viewHolder.getView(R.id.coupons_type_tv);
        TextView validDate = (TextView) viewHolder.getView(R.id.coupons_valid_date_tv);
        LinearLayout iamgeBackgroud = (LinearLayout) viewHolder.getView(R.id.iamge_backgroud);
        ImageView iamgePastdue = (ImageView) viewHolder.getView(R.id.iamge_pastdue);
        TextView mouey = (TextView) viewHolder.getView(R.id.mouey);
        ImageView paySelect = (ImageView) viewHolder.getView(R.id.pay_select);
        TextView useBalance = (TextView) viewHolder.getView(R.id.use_balance_tv);
        ViewGroup.LayoutParams mParams = moueyLayout.getLayoutParams();
        // The amount panel takes 37% of the screen width minus 20 dp. For example, 1080 px with 20
        // dp = 60 px gives (1080 − 60) × 0.37 = 377.4, truncated by the cast to 377 px.
        mParams.width = (int) ((DensityUtils.getScreenW() - DensityUtils.dip2px(20)) *(0.37));
        moueyLayout.setLayoutParams(mParams);

        Coupons coupons = mDataList.get(position);
        validDate.setText(MyDateUtils.formatDate(coupons.getTimeStart()) + "至" + MyDateUtils.formatDate(coupons.getTimeEnd()));
        // A rule name equal to the general literal is shown as is. Any other name, including an
        // empty one, is wrapped in the "only for … use" phrasing.
        if("通用".equals(CheckUtils.isEmptyString(coupons.getCouponRuleName()))) {
            type.setText(CheckUtils.isEmptyString(coupons.getCouponRuleName()));
        } else {
            type.setText("仅用于" + CheckUtils.isEmptyString(coupons.getCouponRuleName()) + "使用");
        }
        // A useBalance of 0 shows the warning that the coupon cannot be combined with the balance.
        // Any other value clears the text, which also resets reused rows.
        if(coupons.getUseBalance() == 0) {
            useBalance.setText("不能与余额同时使用");
        } else {
            useBalance.setText("");
        }
        name.setText(coupons.getName());
        // fullAmount is read through the field, not the getter. An integer part of 0 shows the
        // no-limit label, so an amount such as 0.5 also counts as unlimited.
        availableCondition.setText(coupons.fullAmount.intValue() == 0 ? "无限制" : "满" + CheckUtils.isEmptyNumber(coupons.getFullAmount()) + "可使用");
        credits.setText(CheckUtils.isEmptyNumber(coupons.getAmount()));
        // A selected coupon gets the active style even when it is not enabled. The other branch
        // sets only alpha and the mark, so the row keeps whatever colors, background and overdue
        // image its view already has.
        if(coupons.getEnableUse() || coupons.isCheck()) {
            viewHolder.itemView.setAlpha(1f);
            credits.setTextColor(mResources.getColor(R.color.orange));
            mouey.setTextColor(mResources.getColor(R.color.orange));
            availableCondition.setTextColor(mResources.getColor(R.color.black_gray));
            name.setTextColor(mResources.getColor(R.color.black));
            type.setTextColor(mResources.getColor(R.color.black_gray));
            validDate.setTextColor(mResources.getColor(R.color.black_gray));
            iamgeBackgroud.setBackgroundResource(R.drawable.coupons_valid);
            iamgePastdue.setVisibility(View.GONE);
            paySelect.setVisibility(coupons.isCheck() ? View.VISIBLE : View.GONE);
        } else {
            paySelect.setVisibility(View.GONE);
            viewHolder.itemView.setAlpha(0.5f);
        }
    }
}
