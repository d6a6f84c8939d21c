/*
 * Binds IncomeDetailbBean.ListBean records to balance rows in one of three modes fixed by
 * adapterType at construction. The mode picks the layout in getLayoutId and which order fields
 * onBindItemHolder fills. Every mode then shows the creation time and a signed amount: red with a
 * minus for expenditure, green with a plus for income.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.IncomeDetailbBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.MyDateUtils;

import java.util.List;

public class BalanceAdapter extends BaseListAdapter<IncomeDetailbBean.ListBean> {

    /**
     * Modes 0 and 2 use the income layout; 1 and any other value use adapter_balance_layout.
     */
    int adapterType = 0;

    public BalanceAdapter(Context context, List<IncomeDetailbBean.ListBean> mDataList, int adapterType) {
        super(context, mDataList);
        this.adapterType = adapterType;
    }

    @Override
    public int getLayoutId() {
        if (adapterType == 0) {
            return R.layout.adapter_balance_layout_income;
        } else if (adapterType == 2) {
            return R.layout.adapter_balance_layout_income;
        }
        return R.layout.adapter_balance_layout;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder helper, int position) {
        IncomeDetailbBean.ListBean mListBean = mDataList.get(position);
        TextView orderCreateTime = null;
        switch (adapterType) {
            // default falls through into case 1, so any value other than 0 or 2 only sets
            // tradeTypeText, matching the layout getLayoutId returns for it.
            default:
            case 1:
                TextView tradeTypeText = helper.getView(R.id.tradeTypeText);
                tradeTypeText.setText(CheckUtils.isEmptyString(mListBean.getTradeTypeText()));
                break;
            case 2:
                LinearLayout orderNoLayout = helper.getView(R.id.orderNo_layout);
                TextView seq1 = helper.getView(R.id.seq);
                // Mode 2 shares the income layout with mode 0 but hides its order number row.
                orderNoLayout.setVisibility(View.GONE);
                orderCreateTime = helper.getView(R.id.orderCreateTime);
                seq1.setText(CheckUtils.isEmptyString(mListBean.getSeq()));
                break;
            case 0:
                TextView orderNo = helper.getView(R.id.orderNo);
                orderCreateTime = helper.getView(R.id.orderCreateTime);
                TextView seq = helper.getView(R.id.seq);
                orderNo.setText(CheckUtils.isEmptyString(mListBean.getOrderNo()));
                seq.setText(CheckUtils.isEmptyString(mListBean.getSeq()));
                break;
        }
        // Only modes 0 and 2 look up orderCreateTime; in the other modes it stays null and is
        // skipped.
        if (orderCreateTime != null) {
            orderCreateTime.setText(MyDateUtils.formatDataTime(mListBean.getOrderCreateTime()));
        }

        TextView createTime = helper.getView(R.id.createTime);
        TextView income = helper.getView(R.id.income);
        createTime.setText(MyDateUtils.formatDataTime(mListBean.getCreateTime()));
        int expenditure = mListBean.getExpenditure();
        // Only a positive expenditure shows the red minus amount; zero or a negative value falls
        // to the income branch, e.g. expenditure 0 shows the income in green with a plus.
        if (!CheckUtils.isNull(expenditure) && expenditure > 0) {
            income.setTextColor(getColors(R.color.red));
            income.setText("-" + CheckUtils.isEmptyNumber(mListBean.getExpenditure()));
        } else {
            income.setText("+" + CheckUtils.isEmptyNumber(mListBean.getIncome()));
            income.setTextColor(getColors(R.color.green));
        }


    }
}
