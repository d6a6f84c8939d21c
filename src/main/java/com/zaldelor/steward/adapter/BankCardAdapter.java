/*
 * Binds BankCardListBena.ListBean entries to rows showing account name and number, with a check
 * mark for entries whose check flag is set.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.BankCardListBena;

import java.util.List;

public class BankCardAdapter extends BaseListAdapter<BankCardListBena.ListBean> {
    public BankCardAdapter(Context context, List<BankCardListBena.ListBean> datas) {
        super(context, datas);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_bank_card;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder helper, int position) {

        BankCardListBena.ListBean listBena = mDataList.get(position);
        TextView accountName = helper.getView(R.id.accountName);
        ImageView checkBox = helper.getView(R.id.checkBox);
        TextView accountNo = helper.getView(R.id.accountNo);
        accountName.setText(listBena.getAccountName());
        accountNo.setText(listBena.getAccountNo());
        // GONE rather than INVISIBLE, so an unchecked row keeps no space for the mark; both states
        // are set because rows are recycled.
        if (listBena.isCheck()) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }
}
