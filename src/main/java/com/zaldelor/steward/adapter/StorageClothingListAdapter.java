/*
 * Binds one order-detail line per ProductListBean: name, quantity, unit or member price, discount,
 * subtotal and bind state. The bind button forwards taps to the child-click listener. isVip is set
 * after construction through setIsVip and starts at 0, so rows show regular prices until it is
 * set.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.ProductListBean;
import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

/**
 * 下单详细列表详细
 */
public class StorageClothingListAdapter extends BaseListAdapter<ProductListBean> {


    private int isVip;
    public StorageClothingListAdapter(Context mContext, List<ProductListBean> datas) {
        super(mContext, datas);
    }

    /**
     * Only stores the flag; rows already on screen change on their next bind, because this setter
     * triggers no rebind.
     */
    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_storage_clothing_list;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, final int position) {
        TextView price = (TextView) holder.getView(R.id.price);
        TextView totalPrice = (TextView) holder.getView(R.id.total_price);
        TextView cnt = (TextView) holder.getView(R.id.cnt);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView discount = (TextView) holder.getView(R.id.discount);
        Button mbingBtn = (Button) holder.getView(R.id.bing_btn);
        TextView bindCode = (TextView) holder.getView(R.id.bindCode);
        final LinearLayout huiyuan_ll = (LinearLayout) holder.getView(R.id.huiyuan_ll);
        final TextView huiyuan_pice = (TextView) holder.getView(R.id.huiyuan_pice);
        ProductListBean item = mDataList.get(position);
        name.setText(CheckUtils.isEmptyString(item.getProductName()));
        // Division binds tighter than concatenation, so the count is divided by 100 before "x" is
        // put in front; a count of 300 shows "x3".
        cnt.setText("x" + item.getCount() / 100);

        // Non-members see the regular price, and so do members when the item has no VIP amount;
        // otherwise the member row replaces it.
        if (isVip == 0 || (isVip == 1 && TextUtils.isEmpty(item.getVipServiceAmt()))){
            price.setVisibility(View.VISIBLE);
            huiyuan_ll.setVisibility(View.GONE);
            price.setText("￥"+CheckUtils.isEmptyNumber(item.getServiceAmt()));
        }else {
            price.setVisibility(View.GONE);
            huiyuan_ll.setVisibility(View.VISIBLE);
            huiyuan_pice.setText("￥"+CheckUtils.isEmptyStr(item.getVipServiceAmt()));
        }
        // An empty result from CheckUtils.isDiscount means no discount; otherwise "折" is appended,
        // so "8" shows as "8折".
        String discounts = CheckUtils.isDiscount(item.getDiscount());
        // The background, visibility, code text and label are all set on every bind, so a reused
        // row reflects the current bind code.
        if (!CheckUtils.isEmpty(item.getBindCode())) {
            mbingBtn.setBackgroundResource(R.drawable.green_bt_selector);
        }else {
            mbingBtn.setBackgroundResource(R.drawable.blue_bt_selector);
        }
        mbingBtn.setVisibility(item.isEnableBindCode() ? View.VISIBLE : View.GONE);
        bindCode.setText(CheckUtils.isEmptyString(item.getBindCode()));
        if (CheckUtils.isEmpty(item.getBindCode())) {
            mbingBtn.setText(R.string.tie_the);
        } else {
            mbingBtn.setText(R.string.has_been_tied);
        }
        if (CheckUtils.isEmpty(discounts)) {
            discount.setText("无折扣");
        } else {
            discount.setText(discounts+"折");
        }
        totalPrice.setText("￥"+CheckUtils.isEmptyNumber(item.getSubtotal()));
        mbingBtn.setOnClickListener(v -> {
            if (mOnItemChildClickListener!=null){
                // The id passed is always R.id.bing_btn, and the item comes from
                // getItem(position).
                mOnItemChildClickListener.onChildItemClick(R.id.bing_btn,position,getItem(position));
            }
        });
    }
}
